/*
 * Carries a QR code URL and its expiry time, which Gson fills from expireTime and qrCodeUrl; the
 * setters let callers build one directly.
 */
package com.oplus.travelengine.travelcloud.entity;

import com.google.gson.annotations.SerializedName;

public class QrCodeResult {
    /**
     * Boxed Integer, so it stays null when the JSON has no expireTime.
     */
    @SerializedName("expireTime")
    private Integer expireTime;
    @SerializedName("qrCodeUrl")
    private String qrCodeUrl;

    public Integer getExpireTime() {
        return this.expireTime;
    }

    public String getQrCodeUrl() {
        return this.qrCodeUrl;
    }

    public void setExpireTime(Integer num) {
        this.expireTime = num;
    }

    public void setQrCodeUrl(String str) {
        this.qrCodeUrl = str;
    }
}
