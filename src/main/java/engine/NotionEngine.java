/*
 * Wraps one RoamEngineManager created with this engine. setSource sets the manager's package name,
 * and execute passes a notion and its result listener to onRoamRequest, so a source set first
 * applies to later requests.
 */
package engine;

import com.oplus.travelengine.common.entity.Notion;

import app.roam.RoamEngineManager;
import roam.RoamResultListener;

/** Sends notions from inside the app (push, shake) to the car through a RoamEngineManager. */
public final class NotionEngine {
    public final RoamEngineManager manager = new RoamEngineManager();

    public void setSource(String source) {
        manager.setPkgName(source);
    }

    public void execute(Notion notion, RoamResultListener listener) {
        manager.onRoamRequest(notion, listener);
    }
}
