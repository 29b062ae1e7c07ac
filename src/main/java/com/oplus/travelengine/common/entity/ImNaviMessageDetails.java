/*
 * A parcelable carrier for one IM location message bound for the car app. The sender's package,
 * icon and nick are set when the message is picked up. The coordinates, address, place name and
 * coordinate type are filled in later through setters by the address collector listener.
 * writeToParcel writes the fields in a fixed order that the creator reads back in the same order.
 * The two coordinates each carry a presence int, so a null Double survives the trip.
 */
package com.oplus.travelengine.common.entity;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** An IM location message as the car app gets it: sender app, icon and nick, and the place once read. */
public final class ImNaviMessageDetails implements Parcelable {
    /**
     * Rebuilds instances from a parcel; its read order must match writeToParcel exactly.
     */
    public static final Creator<ImNaviMessageDetails> CREATOR = new ParcelCreator(12);
    private String packageName;
    /**
     * Boxed, so an unknown coordinate stays null instead of becoming 0.0.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    private String poiAddress;
    private String coordinateType;
    private Icon icon;
    private String nick;
    /**
     * Written with writeParcelable, like icon, so it travels with its class name.
     */
    private Bitmap bitmap;

    public ImNaviMessageDetails(String packageName, Double latitude, Double longitude, String address, String poiAddress,
            String coordinateType, Icon icon, String nick, Bitmap bitmap) {
        this.packageName = packageName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.poiAddress = poiAddress;
        this.coordinateType = coordinateType;
        this.icon = icon;
        this.nick = nick;
        this.bitmap = bitmap;
    }

    /** Kotlin's defaults constructor: every field left out (a bit of mask) is null. */
    public ImNaviMessageDetails(String packageName, Double latitude, Double longitude, String address, String poiAddress,
            String coordinateType, Icon icon, String nick, Bitmap bitmap, int mask, DefaultConstructorMarker marker) {
        this(packageName, latitude, longitude, address, poiAddress, coordinateType, icon, nick, bitmap);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public String getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Read back by ParcelCreator(12): each Double after a presence int. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: packageName, latitude, longitude, address, poiAddress,
        // coordinateType, icon, nick, bitmap. Reordering or inserting a field breaks the reader.
        dest.writeString(packageName);
        writeDouble(dest, latitude);
        writeDouble(dest, longitude);
        dest.writeString(address);
        dest.writeString(poiAddress);
        dest.writeString(coordinateType);
        dest.writeParcelable(icon, flags);
        dest.writeString(nick);
        dest.writeParcelable(bitmap, flags);
    }

    /**
     * Writes 0 for null, or 1 followed by the value. For example, latitude 31.2 becomes the int 1
     * then the double 31.2, while a null latitude becomes just 0, so the reader must check the
     * flag before it reads a double.
     */
    private static void writeDouble(Parcel dest, Double value) {
        dest.writeInt(value == null ? 0 : 1);
        if (value != null) {
            dest.writeDouble(value);
        }
    }
}
