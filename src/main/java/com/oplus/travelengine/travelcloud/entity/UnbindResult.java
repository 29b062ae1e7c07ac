/*
 * Exposes, as sdkId, the value Gson reads from the JSON field ilink_im_sdk_id.
 */
package com.oplus.travelengine.travelcloud.entity;

import com.google.gson.annotations.SerializedName;

public class UnbindResult {
    @SerializedName("ilink_im_sdk_id")
    private String sdkId;

    public String getSdkId() {
        return this.sdkId;
    }
}
