package common;

import com.oplus.travelengine.common.entity.AddressInfo;

/** Keys of a Notion's extras. */
public final class ExtraKeys {
    /** The destination, under its class name as the roam engine reads it. */
    public static final String ADDRESS_INFO = AddressInfo.class.getName();
}
