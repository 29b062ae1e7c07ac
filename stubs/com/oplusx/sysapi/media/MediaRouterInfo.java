// Stand-in for the platform's media route wrapper (com.oplusx.sysapi): only the parcel constructor that android.support.v4.os.ParcelCreator calls.
package com.oplusx.sysapi.media;

import android.os.Parcel;

public class MediaRouterInfo {
    public MediaRouterInfo(Parcel parcel) {
    }
}
