/*
 * Models a pushed message. Gson maps ilink_trace_id to the trace id and the params object to a
 * WxStdSendPoiReq, while timestamp and topic use their own field names as JSON keys. Getters and
 * setters read and replace each field.
 */
package com.oplus.travelengine.weixinagnet.entity;

import com.google.gson.annotations.SerializedName;

public class PushContent {
    /**
     * Package-private, unlike the other fields, so classes in this package can read it without the
     * getter.
     */
    @SerializedName("ilink_trace_id")
    String ilinkTraceId;
    /**
     * timestamp and topic carry no SerializedName; unset, timestamp reads 0.
     */
    private long timestamp;
    private String topic;
    /**
     * The JSON key params comes from this annotation, so renaming the field keeps the mapping.
     */
    @SerializedName("params")
    private WxStdSendPoiReq wxStdSendPoiReq;

    public String getIlinkTraceId() {
        return this.ilinkTraceId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getTopic() {
        return this.topic;
    }

    public WxStdSendPoiReq getWxStdSendPoiReq() {
        return this.wxStdSendPoiReq;
    }

    public void setIlinkTraceId(String str) {
        this.ilinkTraceId = str;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setTopic(String str) {
        this.topic = str;
    }

    public void setWxStdSendPoiReq(WxStdSendPoiReq wxStdSendPoiReq) {
        this.wxStdSendPoiReq = wxStdSendPoiReq;
    }
}
