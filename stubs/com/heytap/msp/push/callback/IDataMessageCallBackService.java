package com.heytap.msp.push.callback;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

/** Stands in for the push SDK's receiver of data messages. */
public interface IDataMessageCallBackService {
    void processMessage(Context context, DataMessage message);
}
