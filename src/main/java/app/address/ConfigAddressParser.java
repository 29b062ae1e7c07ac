package app.address;

import android.content.Intent;
import android.text.TextUtils;

import app.address2.IntentAddressParser;
import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.configdata.data.ParseConfig;

import kotlin.Lazy;

import registry.PackageRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigAddressParser extends AddressParser {

    @Override
    public AddressInfo parseAddress(String packageName, String pageName, Intent intent) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        TravelLog.debug("AddressKeyParse", "parseAddress");

        // Parsing runs only when an intent exists and a config is registered for this package and
        // page; otherwise null.
        ParseConfig parseConfig = PackageRegistry.INSTANCE.findConfig(packageName, pageName);
        Lazy typeMap = IntentAddressParser.typeMap$delegate;

        if (intent != null && parseConfig != null) {

            try {
                // A configured parse path selects the path-based parser
                if (!TextUtils.isEmpty(parseConfig.getParsePath())) {
                    return IntentAddressParser.parseIntent(intent, parseConfig);
                }
                return IntentAddressParser.parseAddress(intent, parseConfig);
            } catch (Exception e) {
                // Any parse failure is logged and returned as null rather than thrown to the
                // caller.
                TravelLog.errorWithException("parseIntent", "parse intent error : " + e.getMessage(), e);
            }
        }
        return null;
    }
}
