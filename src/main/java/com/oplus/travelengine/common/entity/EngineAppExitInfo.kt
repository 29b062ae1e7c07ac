/*
 * Parcelable carrier for an app-exit event. Like the enter info, it writes and reads its fields in
 * one fixed order and encodes booleans as the ints 1 and 0.
 */
package com.oplus.travelengine.common.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class EngineAppExitInfo(
    var hasResumingActivity: Boolean = false,
    var targetName: String? = null,
    var resumingPackageName: String? = null,
    var resumingActivityName: String? = null,
    var isResumingMultiApp: Boolean = false,
    var isResumingFirstStart: Boolean = false,
    var extension: Bundle? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The boolean is written as an int; on reading, only 1 decodes back as true.
        out.writeInt(if (hasResumingActivity) 1 else 0)
        out.writeString(targetName)
        out.writeString(resumingPackageName)
        out.writeString(resumingActivityName)
        out.writeInt(if (isResumingMultiApp) 1 else 0)
        out.writeInt(if (isResumingFirstStart) 1 else 0)
        out.writeBundle(extension)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EngineAppExitInfo> =
            object : Parcelable.Creator<EngineAppExitInfo> {

                // Arguments evaluate left to right, so the reads consume the parcel in the order
                // writeToParcel wrote it. Reordering either the constructor parameters or the
                // writes would shift every later field. For example, swapping the two middle
                // strings would silently swap the package name and the activity name.
                override fun createFromParcel(parcel: Parcel): EngineAppExitInfo {
                    return EngineAppExitInfo(
                        parcel.readInt() == 1,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 1,
                        parcel.readInt() == 1,
                        parcel.readBundle(EngineAppExitInfo::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<EngineAppExitInfo?> = arrayOfNulls(size)
            }
    }
}
