// Stand-in for androidx.activity.result.ActivityResult: a result code and its data.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * No CREATOR field, unlike the library class, so Parcel.readParcelable cannot rebuild it.
 */
public final class ActivityResult implements Parcelable {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel in) {
        this(in.readInt(), in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in));
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) data.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
