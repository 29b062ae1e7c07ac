/*
 * Sends tagged messages to the Android log under one fixed tag, prefixing each with the caller's
 * tag and the current thread name, as in "[Net](main)started". Debug output is gated on a system
 * property, while info, warn and error are always written. Loading the class logs a build
 * information line once.
 */
package app.travel.util;

import android.util.Log;

import kotlin.text.StringsKt;

public abstract class TravelLog {

   public static final int baseline;

   static {
      baseline = 0;

      info("TravelEngine", "version: 15.0.22_7af78f6_202603031100 build time: 202603031100 build type: release commit: 7af78f6");
   }

   public static void debug(String tag, String message) {
      // The property is read on every debug call, so changing it takes effect without a restart.
      if (!isEnabled()) {
         return;
      }
      Log.d("TravelEngine", "[" + tag + "](" + Thread.currentThread().getName() + ")" + message);
   }

   public static void debugWithException(String tag, String message, Exception tr) {
      if (!isEnabled()) {
         return;
      }
      Log.d("TravelEngine", "[" + tag + "](" + Thread.currentThread().getName() + ")" + message, tr);
   }

   public static void error(String tag, String message) {
      Log.e("TravelEngine", "[" + tag + "](" + Thread.currentThread().getName() + ")" + message);
   }

   public static void errorWithException(String tag, String message, Exception tr) {
      Log.e("TravelEngine", "[" + tag + "](" + Thread.currentThread().getName() + ")" + message, tr);
   }

   public static void info(String tag, String message) {
      Log.i("TravelEngine", "[" + tag + "](" + Thread.currentThread().getName() + ")" + message);
   }

   public static boolean isEnabled() {
       try {
           // Debug output follows the persist.sys.assert.panic system property
           return StringsKt.equals(SystemPropertyReader.getProperty("persist.sys.assert.panic", "false"), "true", true);
       } catch (Throwable e) {
           Log.e("TravelEngine", "isEnable: ", e);
           // A failed property read is logged and treated as enabled, so debug output stays on
           // rather than silently vanishing.
           return true;
       }
   }

   public static void warn(String tag, String message) {
      Log.w("TravelEngine", "[" + tag + "](" + Thread.currentThread().getName() + ")" + message);
   }
}
