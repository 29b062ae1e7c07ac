package com.oplus.travelengine.travelcloud.entity;

import json.JsonName;

public class QrCodeResult {
    @JsonName("expireTime")
    private Integer expireTime;
    @JsonName("qrCodeUrl")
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
