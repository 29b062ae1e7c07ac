/*
 * A parcelable map from package name to its page names, built by AppKeys.getFeatureState from
 * PackageRegistry.
 */
package com.oplus.travelengine.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelCreator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The pages the scene service is asked to report enters and exits of, by package. */
public final class IntelligenceAbilityConfig implements Parcelable {
    public static final Creator<IntelligenceAbilityConfig> CREATOR = new ParcelCreator(15);
    /**
     * A LinkedHashMap keeps insertion order, so entries reach the parcel in the order they were
     * added.
     */
    public final LinkedHashMap<String, List<String>> pages;

    public IntelligenceAbilityConfig(LinkedHashMap<String, List<String>> pages) {
        this.pages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Read back by android.support.v4.os.ParcelCreator(15): a present marker, the count, then each package and its pages. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map is written as a lone 0, which keeps it distinct from an empty map, written as
        // 1, 0.
        if (pages == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        dest.writeInt(pages.size());
        // Each entry is its key followed by its string list. For example, {a: [x, y]} becomes 1,
        // 1, "a", then the list [x, y].
        for (Map.Entry<String, List<String>> entry : pages.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
    }
}
