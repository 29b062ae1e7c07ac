/*
 * Holds the ticket string that Gson reads from the JSON field named ticket.
 */
package com.oplus.travelengine.travelcloud.entity;

import com.google.gson.annotations.SerializedName;

public class BindResult {
    @SerializedName("ticket")
    private String ticket;

    public String getTicket() {
        return this.ticket;
    }
}
