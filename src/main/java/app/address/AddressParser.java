package app.address;

import android.content.Intent;

import com.oplus.travelengine.common.entity.AddressInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import policy.DefaultPolicy;

/**
 * Base for parsers that read an address from an intent; implementations return null when none is
 * found.
 */
public abstract class AddressParser {

    public static final ConfigAddressParser instance = new ConfigAddressParser();
    public static final Lazy parserLazy = LazyKt.lazy(DefaultPolicy.defaultParser);

    public abstract AddressInfo parseAddress(String packageName, String pageName, Intent intent);

}
