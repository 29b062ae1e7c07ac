/*
 * A parcelable wrapper for the list of IM app entries, built by AppKeys.getImNotificationConfig
 * from the parsed config.
 */
package com.oplus.travelengine.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

import java.util.List;

/** The IM apps whose location messages go to the car, as the car app asks for them. */
public final class ImNotificationConfig implements Parcelable {
    public static final Creator<ImNotificationConfig> CREATOR = new ParcelCreator(14);
    public final List<ImNotification> notifications;

    public ImNotificationConfig(List<ImNotification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Read back by ParcelCreator(14): a present marker, the count, then each ImNotification. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a single 0, so the reader can restore null rather than an
        // empty list.
        if (notifications == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        dest.writeInt(notifications.size());
        // Each entry is written inline through its own writeToParcel, with no class name before
        // it. For example, two entries give 1, 2, then the first entry's package and pages, then
        // the second's.
        for (ImNotification notification : notifications) {
            notification.writeToParcel(dest, flags);
        }
    }
}
