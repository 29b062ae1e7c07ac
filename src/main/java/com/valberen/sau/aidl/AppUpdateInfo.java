/*
 * A parcelable update record that writes and reads its five fields in one fixed order: two ints, a
 * long, then two strings.
 */
package com.valberen.sau.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

/**
 * An app update as the system updater reports it: d is 1 for a forced update, f holds flags
 * (4: mobile network prompt), i the package size, l the title and m the description.
 */
public class AppUpdateInfo implements Parcelable {
    /**
     * A raw Creator that rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);
    public int d = 0;
    public int f = 0;
    public long i = 0;
    public String l = null;
    public String m = null;

    /**
     * These reads must mirror writeToParcel exactly; a new field has to go into both methods at
     * the same position.
     */
    public AppUpdateInfo(Parcel parcel) {
        this.d = parcel.readInt();
        this.f = parcel.readInt();
        this.i = parcel.readLong();
        this.l = parcel.readString();
        this.m = parcel.readString();
    }

    /**
     * Leaves the ints and the long at 0 and the strings null.
     */
    public AppUpdateInfo() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.d);
        parcel.writeInt(this.f);
        parcel.writeLong(this.i);
        parcel.writeString(this.l);
        parcel.writeString(this.m);
    }
}
