/*
 * Parcelable content record: a timestamp, title, subtitle, description and intent string, a list
 * of image strings, suggested Actions, one final Action and a free-form extras map. The parcel
 * constructor and readFromParcel read the fields in the order writeToParcel writes them, so adding
 * a field means changing all three. Nested Actions use their own parcel format, with the list
 * written as a typed list and the single action as a Parcelable.
 */
package com.oplus.travelengine.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Notion implements Parcelable {
    /**
     * The parcel constructor is public so the creator can build instances from a Parcel.
     */
    public static final Creator<Notion> CREATOR = new ParcelCreator(16);

    /**
     * 时间戳
     */
    private long createdDate;

    private String title;

    private String subTitle;

    private String description;

    private String intent;

    private List<String> images;

    /**
     * 建议动作
     */
    private List<Action> suggestActions;

    /**
     * 最终动作
     */
    private Action finalAction;

    /**
     * Values must be types Parcel.writeMap can write, otherwise writeToParcel throws at runtime.
     */
    private Map<String, Object> extras;

    public Notion() {
    }

    public Notion(Parcel in) {
        createdDate = in.readLong();
        title = in.readString();
        subTitle = in.readString();
        description = in.readString();
        intent = in.readString();
        images = in.createStringArrayList();
        // A typed list carries no class names per item, so Action.CREATOR rebuilds each element,
        // matching writeTypedList.
        suggestActions = in.createTypedArrayList(Action.CREATOR);
        // writeParcelable stores the class name, so reading needs a class loader. A null
        // finalAction comes back as null.
        finalAction = in.readParcelable(Action.class.getClassLoader());
        // A fresh map is filled on every read, so a parcel without extras still leaves a non-null,
        // empty map.
        extras = new HashMap<>();
        in.readMap(extras, this.getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Action getFinalAction() {
        return finalAction;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIntent() {
        return intent;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<Action> getSuggestActions() {
        return suggestActions;
    }

    public String getTitle() {
        return title;
    }

    public void readFromParcel(Parcel in) {
        createdDate = in.readLong();
        title = in.readString();
        subTitle = in.readString();
        description = in.readString();
        intent = in.readString();
        // A null images list was written as a null list and comes back as null, not empty.
        images = in.createStringArrayList();
        suggestActions = in.createTypedArrayList(Action.CREATOR);
        finalAction = in.readParcelable((Action.class.getClassLoader()));
        extras = new HashMap<>();
        // Replaces any earlier extras map rather than merging into it.
        in.readMap(extras, this.getClass().getClassLoader());
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setFinalAction(Action finalAction) {
        this.finalAction = finalAction;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSuggestActions(List<Action> suggestActions) {
        this.suggestActions = suggestActions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createdDate);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(description);
        dest.writeString(intent);
        // A null list is written with a marker, which createStringArrayList turns back into null.
        dest.writeStringList(images);
        dest.writeTypedList(suggestActions);
        dest.writeParcelable(finalAction, flags);
        // Always written last, because readers fill the map only after every other field.
        dest.writeMap(extras);
    }
}
