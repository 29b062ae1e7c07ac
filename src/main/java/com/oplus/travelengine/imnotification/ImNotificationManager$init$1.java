/*
 * Forwards each IM location result code, with its details, to the listener that OcarBinder holds,
 * if there is one.
 */
package com.oplus.travelengine.imnotification;

import app.registry2.OcarBinder;
import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.ImNaviMessageDetails;

import ipc.IImNaviMessageListener;

/** ImNotificationManager's listener: passes each IM location result on to the car's registered listener. */
public final class ImNotificationManager$init$1 {

    public final void onImNaviMessage(int code, ImNaviMessageDetails details) {
        // The listener is read once into a local, so the null check and the call see the same
        // object even if the field changes in between.
        IImNaviMessageListener listener = OcarBinder.imNaviMessageListener;
        TravelLog.debug("ImNotificationManager", "onImNaviMessage. code: " + code + ", listener: " + listener);
        if (listener != null) {
            try {
                listener.onMessage(code, details);
            } catch (Exception e) {
                TravelLog.errorWithException("ImNotificationManager", "onImNaviMessage error.", e);
            }
        }
    }
}
