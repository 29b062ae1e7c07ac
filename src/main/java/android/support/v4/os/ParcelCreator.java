/*
 * Single Parcelable.Creator shared by many parcelable types, each identified by a kind code fixed
 * at construction, so one instance always builds one type. For most codes, createFromParcel passes
 * the parcel to the type's own Parcel constructor. For the entity types with codes 10 to 15, it
 * reads the fields itself in the writer's order and calls the full constructor. newArray returns a
 * typed array for the same code. A new type needs the same code added to both switches, because an
 * unknown code falls through to MediaRouterInfo in each of them.
 */
package android.support.v4.os;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.garberex.appcompat.searchview.COUISearchBar;
import com.garberex.appcompat.searchview.COUISearchViewAnimate;
import com.google.android.material.badge.BadgeState;
import com.oplus.travelengine.common.entity.Action;
import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.common.entity.EngineAppEnterInfo;
import com.oplus.travelengine.common.entity.EngineAppExitInfo;
import com.oplus.travelengine.common.entity.ImNaviMessageDetails;
import com.oplus.travelengine.common.entity.ImNotification;
import com.oplus.travelengine.common.entity.ImNotificationConfig;
import com.oplus.travelengine.common.entity.IntelligenceAbilityConfig;
import com.oplus.travelengine.common.entity.Notion;
import com.valberen.sau.aidl.AppUpdateInfo;
import com.valberen.sau.aidl.DataresUpdateInfo;
import com.oplusx.sysapi.app.TaskSnapshotNative;
import com.oplusx.sysapi.media.MediaRouterInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One creator serves many parcelable types. The code given at construction decides what
 * createFromParcel builds and what newArray allocates, so both switches must map each code to the
 * same type.
 */
public final class ParcelCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * No range check is made: any int is accepted, and every code outside 0 to 19 builds
     * MediaRouterInfo.
     */
    public ParcelCreator(int type) {
        kind = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = this.kind;
        // Only case 15 fills map and only case 14 fills list. Both stay null when the presence
        // flag read there is zero, and that null is passed to the constructor.
        LinkedHashMap<String, List<String>> map = null;
        ArrayList list = null;
        // Loop counter shared by cases 14 and 15. It starts at zero because each call runs at most
        // one loop.
        int i = 0;
        switch (type) {
            case 0:
                // Cases that pass the whole parcel leave the field order to that type's own Parcel
                // constructor.
                return new ResultReceiver(parcel);
            case 1:
                return new ActivityResult(parcel);
            case 2:
                // The Kotlin null check throws on a null parcel before any reading starts; the
                // other checkNotNullParameter calls below do the same.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new IntentSenderRequest(parcel);
            case 3:
                return new ParcelImpl(parcel);
            case 4:
                return new com.appaac.haptic.sync.b_2(parcel);
            case 5:
                return new COUISearchBar.COUISavedState(parcel);
            case 6:
                return new COUISearchViewAnimate.COUISavedState(parcel);
            case 7:
                return new BadgeState.State(parcel);
            case 8:
                return new Action(parcel);
            case 9:
                return new AddressInfo(parcel);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads must follow the writer's field order exactly. Each boolean travels as an
                // int, with nonzero meaning true. The entity's own class loader resolves the
                // Intent and the Bundle contents.
                return new EngineAppEnterInfo(
                        (Intent) parcel.readParcelable(EngineAppEnterInfo.class.getClassLoader()),
                        parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readString(), parcel.readBundle(EngineAppEnterInfo.class.getClassLoader()));
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The order is one int read as the leading boolean, three strings, two more
                // int-coded booleans, and then the Bundle. A wrong count earlier in the parcel
                // shifts every later read.
                return new EngineAppExitInfo(parcel.readInt() != 0, parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readBundle(EngineAppExitInfo.class.getClassLoader()));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each Double is preceded by a presence int. Zero means null and no double
                // follows; the two branches are written in opposite order but follow the same
                // rule.
                return new ImNaviMessageDetails(parcel.readString(),
                        parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()),
                        parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null,
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        (Icon) parcel.readParcelable(ImNaviMessageDetails.class.getClassLoader()),
                        parcel.readString(),
                        (Bitmap) parcel.readParcelable(ImNaviMessageDetails.class.getClassLoader()));
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // createStringArrayList reads a count and then that many strings, which matches a
                // writer using writeStringList.
                return new ImNotification(parcel.readString(), parcel.createStringArrayList());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A zero flag decodes to a null list, unlike flag 1 with count 0, which gives an
                // empty list. Elements are read one after another with ImNotification's creator.
                if (parcel.readInt() != 0) {
                    // For example, ints 1 and 2 followed by two notification records give a
                    // two-element list, while ints 1 and 0 give an empty list.
                    int count = parcel.readInt();
                    // A negative count makes the ArrayList constructor throw before the loop
                    // starts.
                    list = new ArrayList<>(count);
                    // The != test is equivalent to < here, because count is non-negative once the
                    // ArrayList constructor has accepted it.
                    for (; i != count; i++) {
                        // Each element is read in place, so the parcel position moves through
                        // every notification in turn, and the fields read after the list start
                        // where the last one ends.
                        list.add(ImNotification.CREATOR.createFromParcel(parcel));
                    }
                }
                return new ImNotificationConfig(list);
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    // For example, flag 1 and count 2 followed by key, list, key, list give a
                    // two-entry map in that order.
                    int count = parcel.readInt();
                    // LinkedHashMap keeps the keys in parcel order. A repeated key overwrites the
                    // earlier entry, and a negative count throws in the constructor.
                    map = new LinkedHashMap<>(count);
                    for (; i != count; i++) {
                        // Each key string is read before its list; the arguments are evaluated
                        // left to right, which keeps that order.
                        map.put(parcel.readString(), parcel.createStringArrayList());
                    }
                }
                return new IntelligenceAbilityConfig(map);
            case 16:
                return new Notion(parcel);
            case 17:
                return new AppUpdateInfo(parcel);
            case 18:
                return new DataresUpdateInfo(parcel);
            case 19:
                return new TaskSnapshotNative(parcel, 0);
            // Every code outside 0 to 19 lands here and builds MediaRouterInfo.
            default:
                return new MediaRouterInfo(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Each case returns the array class that matches the type createFromParcel builds for the
        // same code, so the created objects can be stored in it.
        switch (kind) {
            case 0:
                return new ResultReceiver[size];
            case 1:
                return new ActivityResult[size];
            case 2:
                return new IntentSenderRequest[size];
            case 3:
                return new ParcelImpl[size];
            case 4:
                return new com.appaac.haptic.sync.b_2[size];
            case 5:
                return new COUISearchBar.COUISavedState[size];
            case 6:
                return new COUISearchViewAnimate.COUISavedState[size];
            case 7:
                return new BadgeState.State[size];
            case 8:
                return new Action[size];
            case 9:
                return new AddressInfo[size];
            case 10:
                return new EngineAppEnterInfo[size];
            case 11:
                return new EngineAppExitInfo[size];
            case 12:
                return new ImNaviMessageDetails[size];
            case 13:
                return new ImNotification[size];
            case 14:
                return new ImNotificationConfig[size];
            case 15:
                return new IntelligenceAbilityConfig[size];
            case 16:
                return new Notion[size];
            case 17:
                return new AppUpdateInfo[size];
            case 18:
                return new DataresUpdateInfo[size];
            case 19:
                return new TaskSnapshotNative[size];
            // Must match the default branch of createFromParcel.
            default:
                return new MediaRouterInfo[size];
        }
    }
}
