/*
 * An immutable parcelable pairing a package name with a list of page strings. Gson fills it from
 * the imNotificationConfig JSON through AppKeys.getImNotificationList.
 */
package com.oplus.travelengine.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

import java.util.ArrayList;

/** An IM app whose location messages go to the car (an item of the rus imNotificationConfig). */
public final class ImNotification implements Parcelable {
    public static final Creator<ImNotification> CREATOR = new ParcelCreator(13);
    private final String packageName;
    private final ArrayList<String> pages;

    public ImNotification(String packageName, ArrayList<String> pages) {
        this.packageName = packageName;
        this.pages = pages;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Read back by ParcelCreator(13). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The package comes first, then the page list, and the reader depends on this order.
        // writeStringList records a null list as length -1.
        dest.writeString(packageName);
        dest.writeStringList(pages);
    }
}
