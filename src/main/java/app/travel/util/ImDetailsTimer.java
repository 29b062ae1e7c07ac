/*
 * Alternates a single named timestamp entry: one call stores the current time under "GET IM
 * DETAILS" and the next call removes it, so calls pair up as start and stop.
 */
package app.travel.util;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ImDetailsTimer {

   public static final ImDetailsTimer instance = new ImDetailsTimer();
   public static final HashMap timestamps = new HashMap();

   public final synchronized void toggleTimestamp() {

		HashMap hashMap = timestamps;
		if (hashMap.containsKey("GET IM DETAILS")) {
			System.currentTimeMillis();
			Object obj = hashMap.get("GET IM DETAILS");
			// The value is always a Long put by the else branch, so it is non-null while the key
			// is present.
			Intrinsics.checkNotNull(obj);
			((Number) obj).longValue();
			hashMap.remove("GET IM DETAILS");
			int i = TravelLog.baseline;
		} else {
			hashMap.put("GET IM DETAILS", Long.valueOf(System.currentTimeMillis()));
		}
	}
}
