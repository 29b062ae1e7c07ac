package com.oplus.travelengine.travelcloud.entity;

import json.JsonName;

/**
 * Only the ticket value is read from a bind result.
 */
public class BindResult {
    @JsonName("ticket")
    private String ticket;

    public String getTicket() {
        return this.ticket;
    }
}
