/*
 * Parcelable address record holding the address text, latitude and longitude as strings, a
 * coordinate type and a POI name. Equality and hashing cover all five fields, so instances work as
 * set or map keys. The parcel constructor, readFromParcel and writeToParcel share one field order.
 * filterAddress trims truncated addresses, and latLngInvalid flags coordinates that are too short.
 */
package com.oplus.travelengine.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

import java.util.Objects;

public class AddressInfo implements Parcelable {
    public static final Creator<AddressInfo> CREATOR = new ParcelCreator(9);

    String address;
    String latitude;
    String longitude;
    /**
     * This default applies only to the no-argument constructor. Parcel reads overwrite it with
     * whatever was written, which can be null.
     */
    String coordType = "gcj02";
    String poiName;

    public AddressInfo() {
    }

    public AddressInfo(Parcel in) {
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        coordType = in.readString();
        poiName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(
            Object obj
    ) {
        boolean ret = false;

        // A null or non-AddressInfo argument yields false. Null fields equal each other through
        // Objects.equals.
        if (obj instanceof AddressInfo) {
            AddressInfo info = (AddressInfo) obj;
            ret = Objects.equals(address, info.address) &&
                    Objects.equals(latitude, info.latitude) &&
                    Objects.equals(longitude, info.longitude) &&
                    Objects.equals(coordType, info.coordType) &&
                    Objects.equals(poiName, info.poiName);
        }

        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the two consistent.
        return Objects.hash(address, latitude, longitude, coordType, poiName);
    }

    public void filterAddress() {
        // Trims only when the text contains both an ellipsis and a full-width opening parenthesis.
        // For example, "Main St（Gate 2…" becomes "Main St", while "Main St（Gate 2）" is left
        // unchanged.
        if (address != null && address.contains(("…"))) {
            if (address.contains(("（"))) {
                address = address.substring(0, address.indexOf(("（")));
            }
        }
    }

    public String getAddress() {
        return address;
    }

    public String getCoordType() {
        return coordType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public boolean latLngInvalid() {
        // Both coordinates must be non-null. A string of five characters or fewer counts as
        // invalid, so "39.9" fails and "39.908" passes.
        return latitude.length() <= 5 || longitude.length() <= 5;
    }

    public void readFromParcel(Parcel in) {
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        coordType = in.readString();
        poiName = in.readString();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    @Override
    public String toString() {
        return "AddressInfo{" +
                "address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", coordType='" + coordType + '\'' +
                ", poiName='" + poiName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order used by the parcel constructor and
        // readFromParcel.
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(coordType);
        dest.writeString(poiName);
    }
}
