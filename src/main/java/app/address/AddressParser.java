package app.address;

import android.content.Intent;

import com.oplus.travelengine.common.entity.AddressInfo;

import deferred.LazyValue;
import policy.DefaultPolicy;

/**
 * Base for parsers that read an address from an intent; implementations return null when none is
 * found.
 */
public abstract class AddressParser {

    public static final ConfigAddressParser instance = new ConfigAddressParser();
    public static final LazyValue parserLazy = new LazyValue(DefaultPolicy.defaultParser);

    public abstract AddressInfo parseAddress(String packageName, String pageName, Intent intent);

}
