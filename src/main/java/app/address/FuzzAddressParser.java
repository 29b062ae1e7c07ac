package app.address;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.AddressInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/** Fuzz address parser */
public final class FuzzAddressParser extends AddressParser {

    /**
     * Inclusive bounds used by isInChinaRange: latitude 3.86 to 53.55, longitude 73.66 to 135.05.
     */
    public static final Double[] latRange = {Double.valueOf(3.86d), Double.valueOf(53.55d)};
    public static final Double[] lngRange = {Double.valueOf(73.66d), Double.valueOf(135.05d)};
    public static final ArrayList sourceCoordKeys = CollectionsKt.arrayListOf(new String[]{"sourcelat", "sourcelng"});

    /**
     * Writes plain values as "key=value&" and nested bundles as "key:{...}". For example, {a=1,
     * b={c=2}} gives "a=1&b:{c=2&}". Keys follow keySet order.
     */
    public static String flattenBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();

        Iterable keySet = bundle.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "keySet(...)");
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            try {
                Object obj = bundle.get(key);
                if (obj instanceof Bundle) {
                    sb.append(key + ":{");
                    Bundle nested = bundle.getBundle(key);
                    Intrinsics.checkNotNull(nested);
                    sb.append(flattenBundle(nested));
                    sb.append("}");
                } else {
                    sb.append(key);
                    sb.append("=");
                    sb.append(String.valueOf(bundle.get(key)));
                    sb.append("&");
                }
            } catch (Exception e) {
                // A key whose value cannot be read is skipped, and the remaining keys are still
                // written.
                e.printStackTrace();
                TravelLog.warn("FuzzAddressCollectParser", "flatBundle key:" + key + " => exception:" + e.getMessage());
            }
        }
        return sb.toString();
    }

    /**
     * Both ends are inclusive. A 0 from a failed parse is always below both lower bounds, so it
     * fails here.
     */
    public static boolean isInChinaRange(double latitude, double longitude) {
        boolean checkRange = false;
        if (latitude >= latRange[0].doubleValue() && latitude <= latRange[1].doubleValue() && longitude >= lngRange[0].doubleValue() && longitude <= lngRange[1].doubleValue()) {
            checkRange = true;
        }

        return checkRange;
    }

    public static double parseLatitude(String text) {
        // Takes the first number with integer part 3 to 53 and one to seven decimals. For example,
        // "lat=39.9087" gives 39.9087. Whole numbers, and numbers with more decimals, never match.
        // Returns 0 when nothing matches.
        Matcher matcher = Pattern.compile("\\b([3-9]|[1-4][0-9]|5[0-3])([.][0-9]{1,7})\\b").matcher(text);
        double d = 0.0d;
        if (matcher.find()) {
            Double parsed = null;
            try {
                String group = matcher.group(0);
                if (group != null) {
                    parsed = Double.parseDouble(group);
                }
            } catch (Exception e) {
                parsed = Double.valueOf(0.0d);
            }
            if (parsed != null) {
                d = parsed.doubleValue();
            }
        }
        return d;
    }

    public static double parseLongitude(String text) {
        // Same as parseLatitude, with integer part 73 to 135. For example, "116.3975" matches but
        // "136.1" does not.
        Matcher matcher = Pattern.compile("\\b((7[3-9])|([8-9][0-9])|(1[0-2][0-9])|(13[0-5]))([.][0-9]{1,7})\\b").matcher(text);
        double d = 0.0d;
        if (matcher.find()) {
            Double parsed = null;
            try {
                String group = matcher.group(0);
                if (group != null) {
                    parsed = Double.parseDouble(group);
                }
            } catch (Exception e) {
                parsed = Double.valueOf(0.0d);
            }
            if (parsed != null) {
                d = parsed.doubleValue();
            }
        }
        return d;
    }

    /** Removes the source coordinate parameters so they are not taken as the destination. */
    public static String stripCoordParams(String str) {
        String result = str;
        Iterator it = sourceCoordKeys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // Covers the query form "&sourcelat=..." and the JSON form ",\"sourcelat\":...". For
            // example, "a=1&sourcelat=30.5&lat=31.2" becomes "a=1&lat=31.2".
            String pattern = "(&?" + key + "=[^&]*)|(,\"" + key + "\":[^,]*)";
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Pattern pattern2 = Pattern.compile(pattern);
            Intrinsics.checkNotNullExpressionValue(pattern2, "compile(...)");
            Matcher matcher = pattern2.matcher(result);
            result = matcher.replaceAll("");
            Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
        }
        return result;
    }

    @Override
    public AddressInfo parseAddress(String packageName, String pageName, Intent intent) {
        AddressInfo addressInfo;
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Uri data = intent != null ? intent.getData() : null;
        Objects.toString(data);
        int baseline = TravelLog.baseline;
        if (data != null) {
            // Decodes before scanning so that percent-encoded separators and digits can match the
            // patterns.
            String decoded = Uri.decode(data.toString());
            Intrinsics.checkNotNull(decoded);
            String str = stripCoordParams(decoded);
            double latitude = parseLatitude(str);
            double longitude = parseLongitude(str);
            AddressInfo uriInfo = null;
            // A coordinate that was not found is 0 and fails the range check, so both must be
            // present.
            if (isInChinaRange(latitude, longitude)) {
                AddressInfo created = new AddressInfo();
                created.setLatitude(String.valueOf(latitude));
                created.setLongitude(String.valueOf(longitude));
                created.setCoordType("gcj02");
                uriInfo = created;
            }
            addressInfo = uriInfo;
        } else {
            addressInfo = null;
        }
        if (addressInfo != null) {
            return addressInfo;
        }
        Bundle extras = intent != null ? intent.getExtras() : null;
        Objects.toString(extras);
        if (extras != null) {
            // Extras are flattened to text so the same strip-and-scan rules apply as for the URI.
            String bundle = flattenBundle(extras);
            String str = stripCoordParams(bundle);
            double latitude = parseLatitude(str);
            double longitude = parseLongitude(str);
            AddressInfo extrasInfo = null;
            if (isInChinaRange(latitude, longitude)) {
                AddressInfo created = new AddressInfo();
                created.setLatitude(String.valueOf(latitude));
                created.setLongitude(String.valueOf(longitude));
                created.setCoordType("gcj02");
                extrasInfo = created;
            }
            addressInfo = extrasInfo;
        } else {
            addressInfo = null;
        }
        return addressInfo;
    }
}
