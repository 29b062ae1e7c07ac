/*
 * Parcelable carrier for an app-enter event. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order (intent, targetName, multiApp, firstStart, launchedFromPackage, extension),
 * because a parcel is read back by position. Booleans travel as ints, 1 for true and 0 for false.
 */
package com.oplus.travelengine.common.entity

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class EngineAppEnterInfo(
    var intent: Intent? = null,
    var targetName: String? = null,
    var multiApp: Boolean = false,
    var firstStart: Boolean = false,
    var launchedFromPackage: String? = null,
    var extension: Bundle? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeParcelable(intent, flag)
        out.writeString(targetName)
        out.writeInt(if (multiApp) 1 else 0)
        out.writeInt(if (firstStart) 1 else 0)
        out.writeString(launchedFromPackage)
        out.writeBundle(extension)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EngineAppEnterInfo> =
            object : Parcelable.Creator<EngineAppEnterInfo> {
                override fun createFromParcel(parcel: Parcel): EngineAppEnterInfo {
                    // The Intent class loader lets the nested Parcelable be instantiated; a null
                    // intent that was written reads back as null.
                    val intent = parcel.readParcelable<Intent?>(Intent::class.java.classLoader)
                    val targetName = parcel.readString()
                    // Only an int of exactly 1 decodes as true, so any other value becomes false.
                    val multiApp = parcel.readInt() == 1
                    val firstStart = parcel.readInt() == 1
                    val launchedFromPackage = parcel.readString()
                    // The bundle is read inside the argument list. Arguments evaluate left to
                    // right, so the bundle is still read last, matching its position as the last
                    // write.
                    return EngineAppEnterInfo(
                        intent,
                        targetName,
                        multiApp,
                        firstStart,
                        launchedFromPackage,
                        parcel.readBundle(EngineAppEnterInfo::class.java.classLoader)
                    )
                }

                // Required by the Parcelable.Creator contract for typed arrays; every entry starts
                // as null.
                override fun newArray(size: Int): Array<EngineAppEnterInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
