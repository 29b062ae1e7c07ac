/*
 * Decides whether a page is whitelisted for shake navigation, and owns the app state manager and
 * the switch handler built around itself.
 */
package shake.navigation;

import java.util.ArrayList;

import org.json.JSONArray;

import app.address.check.AppStateManager;
import config.AppKeys;
import app.model.PerceptionSnapshot;
import app.perception.PerceptionConfigStore;
import com.oplus.travelengine.appstatemonitor.impl.OplusAppSwitchMonitor;

public final class PageFilter {
    public final ShakeNavigation navigation;
    public final AppStateManager stateCollector;
    public final ActivitySwitchHandler switchListener;

    public PageFilter(ShakeNavigation navigation) {
        this.navigation = navigation;
        this.stateCollector = new AppStateManager(new OplusAppSwitchMonitor());
        // Passes itself so that the handler is tied to this filter.
        this.switchListener = new ActivitySwitchHandler(this);
    }

    /**
     * 页面在感知配置的页面列表或页面白名单配置中时返回 true。
     */
    public static boolean isWhitelisted(String pageName) {
        try {
            PerceptionSnapshot snapshot = PerceptionConfigStore.snapshot();
            // The whitelist is read as a JSON array of page names; a malformed value makes
            // JSONArray throw.
            String whiteList = AppKeys.getString("shakePageFilterWhiteList", "app_travelengine_perception_config");
            JSONArray array = new JSONArray(whiteList);
            ArrayList list = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                String string = array.getString(i);
                list.add(string);
            }
            ArrayList pages;
            // A null snapshot or a null page list falls back to the JSON list alone.
            boolean inSnapshot = snapshot != null && (pages = (ArrayList) snapshot.pages) != null && pages.contains(pageName);
            return inSnapshot || list.contains(pageName);
        } catch (Throwable thrown) {
            // Any failure, JSON errors included, is rethrown unchanged and unwrapped, so callers
            // receive the original checked exception.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable escape without a throws clause; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
