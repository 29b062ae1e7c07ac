/*
 * Turns an Intent into an AddressInfo by following configured parse paths. parseIntent tries each
 * comma-separated path in turn, reaching a nested JSON object, a URI, a map-derived JSON object or
 * a Bundle; MIX paths instead use a chain of String reads through resolveMixValue. Each source
 * goes to parseAddress, and the first non-null result wins; if none is found, the Intent's own
 * extras are tried. parseAddress reads latitude, longitude, POI name and address through
 * readString and readDouble, which put the four source kinds behind one key lookup. Keys carry a
 * two-character suffix that getValueType maps to a value type through the lazily built typeMap.
 */
package app.address2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.configdata.data.ParseConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.travel.util.TravelLog;

import org.json.JSONException;
import org.json.JSONObject;

import policy.DefaultPolicy;

import kotlin.text.StringsKt;

/**
 * 意图地址解析实用工具类 (IntentAddressParser)。
 * <p>
 * 模块职责 (Module Responsibility):
 * 从动态的意图 (Intent)、URI 或 JSON 结构中提取、解码并解析地址和位置数据（纬度、经度、POI 等）。
 */
public abstract class IntentAddressParser {

    /**
     * 两位类型后缀到取值类型（如 "String"、"Double"、"Uri"、"Json"）的映射，延迟初始化。
     */
    public static final Lazy<Map<String, String>> typeMap$delegate = LazyKt.lazy(DefaultPolicy.typeMapInitializer);

    /**
     * Returns null for a null source and whenever no usable latitude or longitude is found; POI
     * name and address never decide whether a result exists.
     */
    public static final AddressInfo parseAddress(Object obj, ParseConfig parseConfig) {
        if (obj == null) {
            return null;
        }
        // Each key list comes from splitComma, so a null config entry skips that loop and leaves
        // the coordinate empty.
        List latKeys = splitComma(parseConfig.getLatKeyName());
        List lonKeys = splitComma(parseConfig.getLonKeyName());
        String address = "";
        // 依次尝试各个纬度键，取第一个非空且不为 "0.0"/"NaN" 的值
        String latitude = "";
        if (latKeys != null) {
            Iterator it = latKeys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // A String suffix reads the key as text and a Double suffix reads it through
                // readDouble; any other suffix yields null, so that key is passed over.
                String valueType = getValueType(key);
                String name = stripTypeSuffix(key);
                String value;
                if (Intrinsics.areEqual(valueType, "String")) {
                    value = readString(obj, name);
                } else {
                    value = Intrinsics.areEqual(valueType, "Double") ? String.valueOf(readDouble(obj, name)) : null;
                }
                // "0.0" and "NaN" are rejected because readDouble returns 0.0 for most missing
                // values and JSONObject.optDouble returns NaN, so an absent field is not taken as
                // a coordinate.
                if (value != null && value.length() != 0 && !Intrinsics.areEqual(value, "0.0") && !Intrinsics.areEqual(value, "NaN")) {
                    latitude = value;
                    break;
                }
            }
        }
        String longitude = "";
        if (lonKeys != null) {
            Iterator it = lonKeys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                String valueType = getValueType(key);
                String name = stripTypeSuffix(key);
                String value;
                if (Intrinsics.areEqual(valueType, "String")) {
                    value = readString(obj, name);
                } else {
                    value = Intrinsics.areEqual(valueType, "Double") ? String.valueOf(readDouble(obj, name)) : null;
                }
                if (value != null && value.length() != 0 && !Intrinsics.areEqual(value, "0.0") && !Intrinsics.areEqual(value, "NaN")) {
                    longitude = value;
                    break;
                }
            }
        }
        // 纬度值形如 "经度,纬度" 时拆分为两部分
        if (latitude != null && StringsKt.contains(latitude, ",", false)) {
            List split = latitude != null ? StringsKt.split(latitude, new String[]{","}, false, 0) : null;
            // A combined value overrides any longitude found above; for example, latitude
            // "116.4,39.9" becomes longitude "116.4" and latitude "39.9". A value with more than
            // two parts is kept as is.
            if (split != null && split.size() == 2) {
                longitude = (String) split.get(0);
                latitude = (String) split.get(1);
            }
        }
        // Both coordinates must be non-empty; otherwise the rest of the method still runs, but its
        // results are discarded.
        AddressInfo addressInfo = !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) ? new AddressInfo() : null;
        if (addressInfo != null) {
            addressInfo.setLatitude(latitude);
            addressInfo.setLongitude(longitude);
        }
        String coordinateType = parseConfig.getCoordinateType();
        if (coordinateType == null) {
            // The coordinate type falls back to "gcj02" when the config leaves it null.
            coordinateType = "gcj02";
        }
        String poiName = "";
        if (!TextUtils.isEmpty(parseConfig.getPoiKeyName())) {
            List poiKeys = splitComma(parseConfig.getPoiKeyName());
            if (poiKeys != null) {
                Iterator it = poiKeys.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // POI keys are read as strings by their full name, with no type suffix
                    // stripped. The first non-empty value wins; if every key is empty, poiName
                    // keeps the last value read, which may be null.
                    poiName = readString(obj, (String) it.next());
                    if (!TextUtils.isEmpty(poiName)) {
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(parseConfig.getAddressKeyName())) {
            List addressKeys = splitComma(parseConfig.getAddressKeyName());
            if (addressKeys != null) {
                Iterator it = addressKeys.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Same first-non-empty rule as the POI keys, again with no suffix stripping.
                    address = readString(obj, (String) it.next());
                    if (!TextUtils.isEmpty(address)) {
                        break;
                    }
                }
            }
        }
        if (addressInfo != null) {
            addressInfo.setCoordType(coordinateType);
            addressInfo.setPoiName(poiName);
            addressInfo.setAddress(address);
        }
        return addressInfo;
    }

    /**
     * An unhandled source kind, a missing Uri query parameter or a thrown exception (such as a
     * non-numeric query parameter) gives 0.0; a missing JSON key gives NaN instead.
     */
    public static final double readDouble(Object obj, String key) {
        try {
            if (obj instanceof Intent) {
                return ((Intent) obj).getDoubleExtra(key, 0.0d);
            }
            if (obj instanceof Uri) {
                String queryParameter = ((Uri) obj).getQueryParameter(key);
                if (queryParameter != null) {
                    return Double.parseDouble(queryParameter);
                }
                return 0.0d;
            } else if (obj instanceof Bundle) {
                return ((Bundle) obj).getDouble(key);
            } else {
                if (obj instanceof JSONObject) {
                    return ((JSONObject) obj).optDouble(key);
                }
                return 0.0d;
            }
        } catch (Exception e) {
            TravelLog.debugWithException("parseIntent", "getDouble from source error :" + e.getMessage(), e);
            return 0.0d;
        }
    }

    /**
     * 使用属性路径递归地解析对象属性链。
     */
    public static final Object resolveMixValue(Object obj, ArrayList<String> path, int index) {
        // Each call consumes path[index] and recurses with index + 1. Once the index passes the
        // last segment, the current object is returned, and a null object ends the chain with
        // null.
        Object result = obj;
        if (result == null) {
            return null;
        }
        if (path.size() > index) {
            String segment = path.get(index);
            // A segment is a name followed by two two-character codes. The first code, just before
            // the last two characters, says how to read from the current object, and only "String"
            // is handled. A segment of four characters or fewer gets no read type and so resolves
            // to null.
            String valueType = segment.length() == 0 ? "" : segment.length() > 4 ? typeMap$delegate.getValue().get(segment.substring(segment.length() - 4, segment.length() - 2)) : "";
            if (valueType == null) {
                valueType = "";
            }
            result = null;
            if (Intrinsics.areEqual(valueType, "String")) {
                // Drops both codes; for example, a 10-character segment yields its first 6
                // characters as the lookup name.
                String name = segment.substring(0, segment.length() - 4);
                String rawValue = readString(obj, name);
                // The last two characters choose the wrapping: "Uri" parses the text as a Uri and
                // "Json" as a JSONObject, so the next segment can read from it. An empty value, a
                // JSON parse failure or any other type leaves the result null.
                String returnType = getValueType(segment);
                if (returnType == null) {
                    returnType = "";
                }
                TravelLog.debug("parseIntent", "typeWrapper. returnType: " + returnType);
                if (!(rawValue == null || rawValue.length() == 0)) {
                    if (Intrinsics.areEqual(returnType, "Uri")) {
                        result = Uri.parse(rawValue);
                    } else if (Intrinsics.areEqual(returnType, "Json")) {
                        try {
                            result = new JSONObject(rawValue);
                        } catch (JSONException e) {
                            TravelLog.debugWithException("parseIntent", "typeWrapper. change to JSON error.", e);
                        }
                    } else {
                        TravelLog.error("parseIntent", "typeWrapper. unknown type. returnType: " + returnType);
                    }
                }
            } else {
                TravelLog.error("parseIntent", "getMixValue. unknown source type.");
            }
            // Recursion runs even when result is null; the null check at the top then returns
            // null, so one failed step ends the whole chain.
            result = resolveMixValue(result, path, index + 1);
        }
        return result;
    }

    /**
     * Returns "" for a null, empty, or two-character-or-shorter key, and null when the last two
     * characters are not in typeMap; callers get both.
     */
    public static final String getValueType(String key) {
        if (key == null || key.length() == 0) {
            return "";
        }
        String valueType = "";
        if (key.length() > 2) {
            valueType = typeMap$delegate.getValue().get(key.substring(key.length() - 2));
        }
        return valueType;
    }

    /**
     * Removes exactly two characters; a key shorter than two characters throws
     * StringIndexOutOfBoundsException.
     */
    public static final String stripTypeSuffix(String key) {
        return key.substring(0, key.length() - 2);
    }

    /**
     * 支持多种数据包装格式
     */
    public static final String readString(Object obj, String key) {
        // Returns null for other source kinds and on any exception. For a JSONObject, a missing
        // key gives "" rather than null, because optString defaults to an empty string.
        try {
            if (obj instanceof Intent) {
                return ((Intent) obj).getStringExtra(key);
            }
            if (obj instanceof Uri) {
                return ((Uri) obj).getQueryParameter(key);
            }
            if (obj instanceof Bundle) {
                return ((Bundle) obj).getString(key);
            }
            if (obj instanceof JSONObject) {
                return ((JSONObject) obj).optString(key);
            }
            return null;
        } catch (Exception e) {
            TravelLog.debugWithException("parseIntent", "getString from source error :" + e.getMessage(), e);
            return null;
        }
    }

    /**
     * parseIntent函数使用Intent数据和ParseConfig解析地址数据
     */
    public static final AddressInfo parseIntent(Intent intent, ParseConfig parseConfig) throws UnsupportedEncodingException, JSONException {
        // A null parse-path setting skips the loop and goes straight to the fallback at the end.
        AddressInfo addressInfo = null;
        List parsePaths = splitComma(parseConfig.getParsePath());
        if (parsePaths != null) {
            Iterator it = parsePaths.iterator();
            while (it.hasNext()) {
                String parsePath = (String) it.next();
                if (StringsKt.startsWith(parsePath, "MIX/", false)) {
                    // The leading "MIX" segment is removed so resolveMixValue starts its chain at
                    // the first real key, reading from the Intent itself.
                    ArrayList segments = (ArrayList) CollectionsKt.toMutableList(splitSlash(parsePath));
                    segments.remove(0);
                    addressInfo = parseAddress(resolveMixValue(intent, segments, 0), parseConfig);
                } else {
                    String valueType = getValueType(parsePath);
                    // Paths with an unknown suffix are skipped; this null check also keeps the
                    // string switch from throwing.
                    if (valueType == null) {
                        continue;
                    }
                    switch (valueType) {
                        case "Json": {
                            // The first segment names a String extra holding JSON text. Each later
                            // segment descends into a child object, stopping at the first missing
                            // one and keeping the deepest object found; for example, "info/loc"
                            // parses extra "info", then moves into its "loc" child if present.
                            // Malformed JSON throws JSONException out of this method.
                            List keys = splitSlash(stripTypeSuffix(parsePath));
                            String jsonString = intent.getStringExtra((String) keys.get(0));
                            JSONObject jsonObject;
                            if (jsonString == null) {
                                jsonObject = null;
                            } else {
                                jsonObject = new JSONObject(jsonString);
                                if (keys.size() > 1) {
                                    int size = keys.size();
                                    int i = 1;
                                    while (i < size) {
                                        int next = i + 1;
                                        JSONObject child = jsonObject.optJSONObject((String) keys.get(i));
                                        if (child == null) {
                                            break;
                                        }
                                        i = next;
                                        jsonObject = child;
                                    }
                                }
                            }
                            addressInfo = parseAddress(jsonObject, parseConfig);
                            break;
                        }
                        case "Uri": {
                            String uriPath = stripTypeSuffix(parsePath);
                            List keys = splitSlash(uriPath);
                            String url = null;
                            Uri uri = null;
                            // A single segment uses the Intent's data Uri. With two segments, the
                            // second names a String extra holding the URL and the first is not
                            // read; more than two is logged and yields no Uri. The text is
                            // URL-decoded as UTF-8 before parsing, and a null Uri makes
                            // parseAddress return null.
                            if (keys.size() <= 1) {
                                Uri data = intent.getData();
                                if (data != null) {
                                    url = data.toString();
                                }
                                if (url != null) {
                                    String decode = URLDecoder.decode(url, "UTF-8");
                                    uri = Uri.parse(decode);
                                }
                            } else {
                                if (keys.size() > 2) {
                                    TravelLog.warn("parseIntent", "this path: " + uriPath + " not support");
                                } else {
                                    url = intent.getStringExtra((String) keys.get(1));
                                }
                                if (url == null) {
                                    TravelLog.warn("parseIntent", "can't get the url value,maybe the key is wrong!");
                                } else {
                                    String decode = URLDecoder.decode(url, "UTF-8");
                                    uri = Uri.parse(decode);
                                }
                            }
                            addressInfo = parseAddress(uri, parseConfig);
                            break;
                        }
                        case "Uri_Json": {
                            List keys = splitSlash(stripTypeSuffix(parsePath));
                            JSONObject jsonObject = null;
                            // Needs exactly two segments: the first names the extra, and the
                            // second names the query parameter or map entry to turn into JSON.
                            if (keys.size() != 2) {
                                TravelLog.warn("parseIntent", "can't get the json value from url ");
                            } else {
                                String url = intent.getStringExtra((String) keys.get(0));
                                if (TextUtils.isEmpty(url)) {
                                    // 没有字符串时，尝试从序列化的 HashMap 中取出对应的 Map
                                    Map map = (HashMap) intent.getSerializableExtra((String) keys.get(0), HashMap.class);
                                    if (map != null) {
                                        // Only an entry that is itself a Map becomes a JSONObject;
                                        // anything else leaves jsonObject null.
                                        Object value = map.get(keys.get(1));
                                        if (value != null && value instanceof Map) {
                                            HashMap valueMap = (HashMap) value;
                                            jsonObject = new JSONObject(valueMap);
                                        }
                                    }
                                } else {
                                    // A missing query parameter falls back to "{}", an empty
                                    // object with no coordinates, so parseAddress returns null for
                                    // it.
                                    String json = "{}";
                                    String queryParameter = Uri.parse(URLDecoder.decode(url, "UTF-8")).getQueryParameter((String) keys.get(1));
                                    if (queryParameter != null) {
                                        json = queryParameter;
                                    }
                                    jsonObject = new JSONObject(json);
                                }
                            }
                            addressInfo = parseAddress(jsonObject, parseConfig);
                            break;
                        }
                        case "Bundle": {
                            String bundlePath = stripTypeSuffix(parsePath);
                            // Each segment steps into a nested Bundle until one is missing, so the
                            // deepest Bundle reached is parsed; with no extras at all, the source
                            // is null.
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                Iterator keyIterator = splitSlash(bundlePath).iterator();
                                while (true) {
                                    if (!keyIterator.hasNext()) {
                                        break;
                                    }
                                    Bundle bundle = extras.getBundle((String) keyIterator.next());
                                    if (bundle == null) {
                                        break;
                                    }
                                    extras = bundle;
                                }
                            } else {
                                extras = null;
                            }
                            addressInfo = parseAddress(extras, parseConfig);
                            break;
                        }
                        default:
                            // Any other type value skips this path without touching the result.
                            continue;
                    }
                }
                // The first path that yields an AddressInfo stops the search; a null result moves
                // on to the next path.
                if (addressInfo != null) {
                    break;
                }
            }
        }
        // Falls back to reading coordinates directly from the Intent's extras only when every path
        // failed and extras exist.
        if (addressInfo != null || intent.getExtras() == null) {
            return addressInfo;
        }
        return parseAddress(intent, parseConfig);
    }

    /**
     * Null input gives null; otherwise parts are not trimmed and empty ones are kept, for example
     * "a,,b" gives ["a", "", "b"].
     */
    public static final List<String> splitComma(String value) {
        if (value != null) {
            return StringsKt.split(value, new String[]{","}, false, 0);
        }
        return null;
    }

    /**
     * Split the path with '/'
     */
    public static final List<String> splitSlash(String path) {
        // Same splitting on "/"; the path must not be null.
        return StringsKt.split(path, new String[]{"/"}, false, 0);
    }
}
