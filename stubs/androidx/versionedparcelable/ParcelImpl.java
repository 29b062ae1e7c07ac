// Stand-in for androidx.versionedparcelable.ParcelImpl: the bundle a versioned parcelable was written as.
package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelImpl {
    private final Bundle contents;

    public ParcelImpl(Parcel in) {
        // Reads a bundle; the library reads a versioned parcelable.
        this.contents = in.readBundle(ParcelImpl.class.getClassLoader());
    }
}
