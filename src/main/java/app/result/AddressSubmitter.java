/*
 * Turns a list of found addresses into one OCAR_NAVI notion and runs it on a single shared notion
 * engine. Only the first address is used, and it goes into the notion's extras under the
 * AddressInfo class name. The engine's source is set to ShakeNavigation.naviPackage right before
 * each execute, inside one lock. The result code only reaches the debug log.
 */
package app.result;

import app.travel.AddressInfoClassName;
import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.Action;
import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.common.entity.Notion;

import engine.NotionEngine;

import java.util.HashMap;
import java.util.List;

import shake.navigation.ShakeNavigation;

/**
 * Hands the addresses that a shake found on towards the car: the first one goes to the roam engine as an OCAR_NAVI
 * notion from the shaken app.
 */
public final class AddressSubmitter {
    /**
     * One engine for all calls, so its source setting carries over between submissions.
     */
    private static final NotionEngine engine = new NotionEngine();

    public static void submit(List addresses) {
        // An empty list logs a warning and sends nothing.
        if (addresses.isEmpty()) {
            TravelLog.warn("ShakeNavigation", "no address found on the page");
            return;
        }
        Notion notion = new Notion();
        HashMap<String, Object> extras = new HashMap<>();
        // Addresses after the first are ignored, and an element that is not an AddressInfo throws
        // ClassCastException.
        extras.put(AddressInfoClassName.addressInfoClassName, (AddressInfo) addresses.get(0));
        notion.setExtras(extras);
        Action action = new Action();
        action.setAction("OCAR_NAVI");
        notion.setFinalAction(action);
        // The lock keeps setSource and execute together, so concurrent submits cannot swap each
        // other's source.
        synchronized (engine) {
            engine.setSource(ShakeNavigation.naviPackage);
            engine.execute(notion, code -> TravelLog.debug("ShakeNavigation", "roam result " + code));
        }
    }

    /**
     * Does exactly what submit does.
     */
    public static void updateAddresses(List addresses) {
        submit(addresses);
    }
}
