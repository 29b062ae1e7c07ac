package app.address;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.AddressInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/** Key table address parser */
public final class KeyTableAddressParser extends AddressParser {

    /**
     * Key names in priority order. The bundle path takes the first one present, and the URI path
     * takes the first one that is non-zero.
     */
    public static final List latKeys = CollectionsKt.listOf(new String[]{"lat", "latitude", "destlat", "end_lat"});
    public static final List lngKeys = CollectionsKt.listOf(new String[]{"lng", "longitude", "destlng", "end_lng"});

    /** Reads the value of the first key from the list that the bundle contains. */
    public static Double readCoordFromBundle(List list, Bundle bundle) {
        Set<String> bundleKeys = bundle.keySet();
        Intrinsics.checkNotNull(bundleKeys);

        Intrinsics.checkNotNullParameter(list, "<this>");
        // LinkedHashSet keeps the list order, so after retainAll the first element is the
        // highest-priority key in the bundle.
        Set matchingKeys = new LinkedHashSet(list);
        matchingKeys.retainAll(bundleKeys);

        List matches = CollectionsKt.toList(matchingKeys);
        String str = null;
        if (!matches.isEmpty()) {
            str = (String) matches.get(0);
        }

        if (str == null) {
            return null;
        }

        Double parsed = null;
        try {
            Object obj = bundle.get(str);
            if (obj != null) {
                String string = obj.toString();
                if (string != null) {
                    parsed = Double.valueOf(Double.parseDouble(string));
                }
            }
        } catch (Exception e) {
            // A value that is present but not numeric becomes 0, which parseAddress then rejects.
            parsed = Double.valueOf(0.0d);
        }
        return parsed;
    }

    /** Returns the first non-zero value among the query parameters named in the list. */
    public static double readCoordFromUri(Uri uri, List list) {
        // The whole URI is decoded and parsed again so that encoded query parameters can be read
        // by name.
        Uri uriParse = Uri.parse(Uri.decode(uri.toString()));
        double d = 0.0d;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String queryParameter = uriParse.getQueryParameter((String) it.next());
            if (queryParameter != null) {
                Double parsed = null;
                try {
                    parsed = Double.valueOf(Double.parseDouble(queryParameter));
                } catch (Exception e) {
                    parsed = 0.0d;
                }
                d = Double.valueOf(parsed.doubleValue()).doubleValue();
            } else {
                d = 0.0d;
            }
            // A missing or unparseable parameter gives 0 and the next name is tried. Returns 0 if
            // every name fails.
            if (d != 0.0d) {
                break;
            }
        }
        return d;
    }

    @Override
    public AddressInfo parseAddress(String packageName, String pageName, Intent intent) {
        AddressInfo addressInfo;
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Uri data = intent != null ? intent.getData() : null;
        if (data != null) {
            data.toString();
            int baseline = TravelLog.baseline;
            double lat = readCoordFromUri(data, latKeys);
            double lng = readCoordFromUri(data, lngKeys);
            AddressInfo uriInfo = null;
            // Zero counts as absent, so a point exactly on the equator or the prime meridian is
            // rejected.
            if (lat != 0.0d && lng != 0.0d) {
                AddressInfo created = new AddressInfo();
                created.setLatitude(String.valueOf(lat));
                created.setLongitude(String.valueOf(lng));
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
        // Extras are read only when the URI produced no usable pair.
        Bundle extras = intent != null ? intent.getExtras() : null;
        TravelLog.debug("KeyTableParser", "keyTable parserBundle:" + extras);
        if (extras != null) {
            AddressInfo extrasInfo = null;
            Double latValue = readCoordFromBundle(latKeys, extras);
            if (latValue != null) {
                double lat = latValue.doubleValue();
                Double lngValue = readCoordFromBundle(lngKeys, extras);
                if (lngValue != null) {
                    double lng = lngValue.doubleValue();
                    // Both values must be present and non-zero, as on the URI path.
                    if (lat != 0.0d && lng != 0.0d) {
                        AddressInfo created = new AddressInfo();
                        created.setLatitude(String.valueOf(lat));
                        created.setLongitude(String.valueOf(lng));
                        created.setCoordType("gcj02");
                        extrasInfo = created;
                    }
                    addressInfo = extrasInfo;
                } else {
                    addressInfo = null;
                }
            } else {
                addressInfo = null;
            }
        } else {
            addressInfo = null;
        }
        return addressInfo;
    }
}
