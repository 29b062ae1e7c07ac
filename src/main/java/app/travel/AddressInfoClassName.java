/*
 * Gives the key under which a notion's extras hold its AddressInfo.
 */
package app.travel;

/** The key of a notion's AddressInfo in its extras: the class's name. */
public final class AddressInfoClassName {
    public static final String addressInfoClassName = "com.oplus.travelengine.common.entity.AddressInfo";
}
