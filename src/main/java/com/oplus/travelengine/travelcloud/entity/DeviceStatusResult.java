package com.oplus.travelengine.travelcloud.entity;

import com.google.gson.annotations.SerializedName;

public class DeviceStatusResult {
    @SerializedName("bindStatus")
    private boolean bindStatus;
    /**
     * No SerializedName here, unlike bindStatus, and no setter; unset, it reads false.
     */
    private boolean travelEngineFeature;

    public boolean getBindStatus() {
        return this.bindStatus;
    }

    public boolean isTravelEngineFeature() {
        return this.travelEngineFeature;
    }
}
