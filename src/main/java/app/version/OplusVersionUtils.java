package app.version;

import android.util.Log;

import com.oplus.os.OplusBuild;

public abstract class OplusVersionUtils {
    /**
     * Computed once when the class loads. Any reflection failure yields false rather than an
     * exception.
     */
    public static final boolean isOs113 = checkOs113();

    public static boolean checkOs113() {
        try {
            // The constant is looked up by reflection because older builds do not define it.
            int i = (Integer) Class.forName("com.oplus.os.OplusBuild").getField("ValbeRen_11_3").get(null);
            if (OplusBuild.getOplusOSVERSION() >= i) {
                return true;
            }
        } catch (Exception e) {
            Log.w("OplusVersionUtils", "isOsVersion_11_3: " + e.toString());
        }
        // Also reached when the running version is below the constant.
        return false;
    }
}
