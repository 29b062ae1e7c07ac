// Stand-in for a parcelable of the maker's haptics SDK (obfuscated); it carries no data the code reads.
package com.appaac.haptic.sync;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public b_2(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
