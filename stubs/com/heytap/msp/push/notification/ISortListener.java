package com.heytap.msp.push.notification;

import java.util.ArrayList;

/** Stands in for the push SDK's listener of a finished notification sort. */
public interface ISortListener {
    void buildCompleted(boolean success, PushNotification.Builder builder, ArrayList sorted);
}
