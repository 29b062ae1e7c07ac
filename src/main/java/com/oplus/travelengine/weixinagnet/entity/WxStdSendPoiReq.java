/*
 * A read-only holder of a place name and its coordinates; the primitive doubles read 0.0 when
 * never set.
 */
package com.oplus.travelengine.weixinagnet.entity;

/** The place of an address push: its name and GCJ-02 coordinates. */
public class WxStdSendPoiReq {
    private String name;
    private double latitude;
    private double longitude;

    public String getName() {
        return this.name;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }
}
