package com.oplus.travelengine.travelcloud.entity;

import json.JsonName;

public class UnbindResult {
    /**
     * Bound through the JSON key ilink_im_sdk_id rather than the field name sdkId.
     */
    @JsonName("ilink_im_sdk_id")
    private String sdkId;

    public String getSdkId() {
        return this.sdkId;
    }
}
