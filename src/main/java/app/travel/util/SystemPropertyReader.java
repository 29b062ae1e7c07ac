/*
 * Reads a system property through the platform wrapper with a fallback default, and turns a null
 * result into an empty string.
 */
package app.travel.util;

import com.oplus.wrapper.os.SystemProperties;

public abstract class SystemPropertyReader {

   public static String getProperty(String key, String defaultValue) {
       String result = SystemProperties.get(key, defaultValue);
       return result == null ? "" : result;
   }

}
