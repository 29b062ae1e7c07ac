/*
 * Copies the place that the address collector found into the shared ImNotificationManager.details,
 * then reports the result code to the manager.
 */
package com.oplus.travelengine.imnotification;

import app.flow.AddressListener;
import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.common.entity.ImNaviMessageDetails;

/**
 * Hears the map page opened on the mirage display: its place goes into the details (code 0), a page
 * without one ends the task with -1; the page's exit (1) is not an answer.
 */
public final class ImNotificationManager$intentAddressCollectorListener$1 implements AddressListener {

    @Override
    public void onAddressCollected(int resultCode, String message, String pageName, AddressInfo info) {
        TravelLog.debug("ImNotificationManager", "onAddressCollected. code: " + resultCode + ", page: " + pageName);
        // Returns before reporting anything, so the running task and its timeout timers carry on.
        if (resultCode == 1) {
            return;
        }
        // Any other code, including 0 with a null info, is passed on unchanged and leaves details
        // alone.
        if (resultCode == 0 && info != null) {
            ImNaviMessageDetails details = ImNotificationManager.details;
            // A null coordinate from info is stored as null, not 0, which keeps the presence flag
            // at 0 when the details are parcelled.
            details.setLatitude(info.getLatitude() == null ? null : Double.valueOf(info.getLatitude()));
            details.setLongitude(info.getLongitude() == null ? null : Double.valueOf(info.getLongitude()));
            details.setAddress(info.getAddress());
            details.setPoiAddress(info.getPoiName());
            // A null or empty coordinate type keeps whatever type details already had.
            if (info.getCoordType() != null && !info.getCoordType().isEmpty()) {
                details.setCoordinateType(info.getCoordType());
            }
        }
        ImNotificationManager.instance.onImNaviMessage(resultCode);
    }
}
