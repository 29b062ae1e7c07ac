/*
 * Supplies config data. readLocalJson reads a bundled asset as a UTF-8 string, parseJsonObject
 * turns such text into a JsonObject, and loadRusData hands a context and config name to a new
 * background thread. Read and parse failures are logged and become "{}" or null rather than being
 * thrown.
 */
package app.rus;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.r0_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.travel.util.AppUtils;
import app.travel.util.TravelLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class RusUtil {
    /**
     * Parsed once, when the class loads.
     */
    public static final Uri providerUri = Uri.parse("content://com.oplus.romupdate.provider.db/update_list");

    public static String readLocalJson(Context context, String name) {
        String json;
        TravelLog.debug("RusUtil", "get local rus data: ".concat(name));
        try {
            // The asset name is the given name plus ".json"; for example,
            // "security_package_name_config" opens "security_package_name_config.json".
            InputStream open = context.getAssets().open(name.concat(".json"));
            Intrinsics.checkNotNullExpressionValue(open, "open(...)");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
            // Closing the reader closes the asset stream too, after a full read or a failed one.
            try (BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192)) {
                StringWriter stringWriter = new StringWriter();
                char[] buffer = new char[8192];
                // Copies up to 8192 chars per read until read returns −1, writing only the count
                // actually read, so a short final chunk adds no stale characters.
                for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                    stringWriter.write(buffer, 0, read);
                }
                json = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            }
        } catch (Exception e) {
            // Catches any Exception, including a missing asset or a read error partway through.
            TravelLog.errorWithException("RusUtil", "read local " + name + ".json error.", e);
            // Fall back to an empty JSON object when the asset can't be read
            json = "{}";
        }
        return json;
    }

    public static JsonObject parseJsonObject(String json) {
        // Stays null on failure, so callers must handle a null result.
        JsonObject jsonObject = null;
        try {
            JsonElement parsedElement = AppUtils.parseJsonFromString(json);
            if (parsedElement instanceof JsonObject) {
                JsonObject parsedObject = (JsonObject) parsedElement;
                jsonObject = parsedObject;
            } else {
                // Arrays, primitives and JSON null end up here. The throw is caught just below and
                // logged, and the method returns null.
                throw new IllegalStateException("Not a JSON Object: " + parsedElement);
            }
        } catch (Exception e) {
            TravelLog.errorWithException("RusUtil", "parse rus data fail.", e);
        }
        return jsonObject;
    }

    public static final void loadRusData(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        TravelLog.debug("RusUtil", "read " + name + "'s rus data");
        // Returns at once. Each call starts a new thread, so loads from repeated broadcasts may
        // overlap.
        new Thread(new r0_2(context, 7, name)).start();
    }
}
