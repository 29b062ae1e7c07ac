/*
 * Parcelable holding two strings, a description and an action, which Notion uses for its suggested
 * and final actions. The parcel constructor and readFromParcel read the fields in the order
 * writeToParcel writes them: description, then action. Reordering any one of the three misaligns
 * the values.
 */
package com.oplus.travelengine.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

public class Action implements Parcelable {

    public static final Creator<Action> CREATOR = new ParcelCreator(8);

    private String description;

    private String action;

    public Action() {
    }

    /**
     * Null strings written by writeToParcel come back as null.
     */
    public Action(Parcel in) {
        description = in.readString();
        action = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }

    public void readFromParcel(Parcel in) {

        description = in.readString();
        action = in.readString();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(action);
    }
}
