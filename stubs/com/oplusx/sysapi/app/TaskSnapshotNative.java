// Stand-in for the platform's task snapshot wrapper (com.oplusx.sysapi): only the parcel constructor that android.support.v4.os.ParcelCreator calls.
package com.oplusx.sysapi.app;

import android.os.Parcel;

public class TaskSnapshotNative {
    public TaskSnapshotNative(Parcel parcel, int flags) {
    }
}
