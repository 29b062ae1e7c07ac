package app.flow;

import com.oplus.travelengine.common.entity.AddressInfo;

/** Hears the address collected on a page: result code 0 with the address, any other code without one. */
public interface AddressListener {

    void onAddressCollected(int resultCode, String message, String pageName, AddressInfo info);
}
