/*
 * Parses the ROM version into a list of integers: it reads a confidential version property, falls
 * back to the public one, strips a leading "V" and splits on dots. It also reports whether the
 * platform SDK level is at least 34.
 */
package app.travel.util;

import android.text.TextUtils;

import com.oplus.os.OplusBuild;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class SystemVersionUtil {

   public static final ArrayList getRomVersionParts() {

		String str = "";
		if (!TextUtils.isEmpty("ro.build.version.oplusrom.confidential") && !TextUtils.isEmpty("ro.build.version.oplusrom.confidential")) {
			try {
				str = SystemPropertyReader.getProperty("ro.build.version.oplusrom.confidential", "");
			} catch (Exception e) {
				TravelLog.errorWithException("SystemVersionUtil", "SystemProperties.get failed.", e);
			}
		}
		// An empty confidential value, whether unset or left by a failed read, sends the lookup to
		// the public property, whose default and failure value is "V1".
		if (TextUtils.isEmpty(str)) {
			boolean isEmpty = TextUtils.isEmpty("ro.build.version.oplusrom");
			str = "";
			if (!isEmpty) {
				try {
					str = SystemPropertyReader.getProperty("ro.build.version.oplusrom", "V1");
				} catch (Exception e2) {
					TravelLog.errorWithException("SystemVersionUtil", "SystemProperties.get failed.", e2);
					str = "V1";
				}
			}
		}
		int i = TravelLog.baseline;
		// The V prefix is dropped regardless of case, so "v13.1.0" becomes "13.1.0" and then [13,
		// 1, 0].
		String substring = str.substring(StringsKt.startsWith(str, "V", true) ? 1 : 0);

		Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
		ArrayList arrayList = new ArrayList();
		try {
			Iterable parts = StringsKt.split(substring, new String[]{"."}, false, 0);
			Iterator it = parts.iterator();
			ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
			while (it.hasNext()) {
				arrayList2.add(Integer.valueOf(Integer.parseInt((String) it.next())));
			}
			return arrayList2;
		} catch (Exception e3) {
			return arrayList;
		}
	}

	public static final boolean isAndroid14OrLater() {

      return OplusBuild.VERSION.SDK_VERSION >= 34;
   }
}
