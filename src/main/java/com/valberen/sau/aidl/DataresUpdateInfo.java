/*
 * Carries the state of a data-resource update across processes as a Parcelable: versions, byte
 * counts, speed, status and a flag. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them, so a new field has to sit at the same position in both. The copy
 * constructor copies all eight fields, and the no-argument constructor keeps the defaults below.
 */
package com.valberen.sau.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

public class DataresUpdateInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR field when rebuilding an instance from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
    public String busCode = null;
    public long currentSize = 0;
    public int currentVersion = 0;
    /**
     * Starts at -1, while the other numeric fields start at 0.
     */
    public int downloadStatus = -1;
    public long downloadSpeed = 0;
    public int flag = 0;
    public int newVersion = 0;
    public long totalSize = 0;

    public DataresUpdateInfo(DataresUpdateInfo dataresUpdateInfo) {
        this.busCode = dataresUpdateInfo.busCode;
        this.currentVersion = dataresUpdateInfo.currentVersion;
        this.newVersion = dataresUpdateInfo.newVersion;
        this.totalSize = dataresUpdateInfo.totalSize;
        this.currentSize = dataresUpdateInfo.currentSize;
        this.downloadSpeed = dataresUpdateInfo.downloadSpeed;
        this.downloadStatus = dataresUpdateInfo.downloadStatus;
        this.flag = dataresUpdateInfo.flag;
    }

    /**
     * Reads a string, two ints, three longs and two ints, in that order, matching writeToParcel;
     * currentSize comes before totalSize in both.
     */
    public DataresUpdateInfo(Parcel parcel) {
        this.busCode = parcel.readString();
        this.currentVersion = parcel.readInt();
        this.newVersion = parcel.readInt();
        this.currentSize = parcel.readLong();
        this.totalSize = parcel.readLong();
        this.downloadSpeed = parcel.readLong();
        this.downloadStatus = parcel.readInt();
        this.flag = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public String toString() {
        // The text lists all the fields except totalSize.
        return "busCode=" + this.busCode + ", currentVersion=" + this.currentVersion + ", newVersion=" + this.newVersion + ", currentSize=" + this.currentSize + ", downloadSpeed=" + this.downloadSpeed + ", downloadStatus=" + this.downloadStatus + ", flag=" + this.flag;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.busCode);
        parcel.writeInt(this.currentVersion);
        parcel.writeInt(this.newVersion);
        parcel.writeLong(this.currentSize);
        parcel.writeLong(this.totalSize);
        parcel.writeLong(this.downloadSpeed);
        parcel.writeInt(this.downloadStatus);
        parcel.writeInt(this.flag);
    }

    public DataresUpdateInfo() {
    }
}
