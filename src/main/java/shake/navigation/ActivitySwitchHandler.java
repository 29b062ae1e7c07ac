/*
 * Reacts to activity enter and exit events to drive shake navigation. On enter, the page must be
 * on display 0 and must yield an address, either through the page whitelist or through a selected
 * third-party parser whose latitude and longitude parse and fall inside the RangeConstants bounds;
 * otherwise the exit cleanup runs and the method returns. Past that gate, exits, and enters in a
 * configured navigation package, update GuideState and post a GuideTask when the state changes.
 * Exits then stop perception and clear ShakeNavigation's page and package, while enters record
 * them and start perception. It shares static state with ShakeNavigation, GuideState and
 * PerceptionConfigStore.
 */
package shake.navigation;

import android.content.ComponentName;
import android.content.Intent;

import com.oplus.travelengine.common.entity.AddressInfo;

import app.address.AddressParser;
import app.address.ConfigAddressParser;
import device.DeviceUtils;
import app.listener.ActivitySwitchListener;
import app.model.PerceptionSnapshot;
import app.perception.PerceptionConfigStore;
import app.selector.AddressParserSelector;
import app.shake.guide.GuideState;
import app.shake.guide.GuideTask;
import app.task.PerceptionTask;
import app.travel.util.AppUtils;
import app.travel.util.RangeConstants;
import app.travel.util.TravelLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivitySwitchHandler implements ActivitySwitchListener {
    /**
     * The PageFilter that creates this handler and passes itself in.
     */
    public final PageFilter filter;

    public ActivitySwitchHandler(PageFilter filter) {
        this.filter = filter;
    }

    /**
     * 界面切换回调，{@code state} 为 0 代表进入，其他值代表退出。
     * 进入时页面须能确认出有效地址，否则按退出页面处理。
     */
    @Override
    public final void onActivitySwitch(Intent intent, int state, String pageName, Integer displayId) {
        TravelLog.debug("ShakeAppSwitch", "onActivitySwitchEvent. " + (state == 0 ? "state enter" : "state exit."));
        // The package comes from the intent's explicit package and falls back to the component's
        // package when that is null or empty; both sources can leave it null.
        String rawPackageName = (intent == null) ? null : intent.getPackage();
        String packageName = rawPackageName == null || rawPackageName.length() == 0 ? null : rawPackageName;
        if (packageName == null && intent != null) {
            ComponentName component = intent.getComponent();
            packageName = component == null ? null : component.getPackageName();
        }

        boolean shouldShowToast = false;

        // 白名单页面直接视为有地址，否则由第三方解析器解析出经纬度在有效范围内的地址
        if (state == 0) {
            // Only display 0 is handled on enter; a null or other display id returns before any
            // state is touched, so the exit cleanup below is skipped as well.
            if (displayId == null || displayId != 0) {
                TravelLog.warn("ShakeAppSwitch", "State enter. displayId: " + displayId);
                return;
            }
            if (packageName == null) {
                // Normalized to empty so the length check below cannot throw; an empty package
                // then counts as having no address.
                packageName = "";
            }
            TravelLog.debug("ShakeAppSwitch", "filterActivityName");

            boolean whitelistCheck = PageFilter.isWhitelisted(pageName);
            // The whitelist result is passed to DeviceUtils.hasAddress as 1 or 0.
            boolean hasAddressInPage = DeviceUtils.hasAddress(whitelistCheck ? 1 : 0, intent, pageName);

            if (hasAddressInPage) {
                TravelLog.debug("ShakeAppSwitch", "hasAddress");
                // An empty package leaves shouldShowToast false, so the enter is treated as an
                // exit.
                boolean isInvalidPackage = packageName.length() == 0 ? true : false;
                if (isInvalidPackage) {
                    shouldShowToast = false;
                } else {
                    // Whitelisted pages skip parsing and count as having an address.
                    boolean isWhitelisted = PageFilter.isWhitelisted(pageName);
                    if (isWhitelisted) {
                        shouldShowToast = true;
                    } else {
                        ConfigAddressParser instance = AddressParser.instance;
                        // The parsers chosen for this package and page are tried in order, and the
                        // first address with both coordinates in range ends the loop.
                        Iterable thirdPartyAddressParserList = AddressParserSelector.select(packageName, pageName);
                        Iterator iterator = thirdPartyAddressParserList.iterator();
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            if (!hasNext) {
                                TravelLog.debug("ShakeAppSwitch", "noAddress");
                                shouldShowToast = false;
                                break;
                            }
                            AddressInfo addressInfo = ((AddressParser) iterator.next())
                                    .parseAddress(packageName, pageName, intent);
                            // A null result, an unparseable coordinate or an out-of-range value
                            // moves on to the next parser.
                            if (addressInfo == null) {

                            } else {
                                Double[] rangeOne = RangeConstants.rangeOne;
                                String latStr = addressInfo.getLatitude();
                                String lonStr = addressInfo.getLongitude();
                                Double latVal = null;
                                if (latStr != null) {
                                    try {
                                        latVal = Double.parseDouble(latStr);
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (latVal != null) {
                                    double lat = latVal;
                                    // Bounds are inclusive, so a latitude exactly equal to
                                    // rangeOne[0] passes.
                                    boolean inLatRange = lat >= rangeOne[0] && lat <= rangeOne[1] ? true : false;
                                    if (!inLatRange) {

                                    } else {
                                        Double lonVal = null;
                                        if (lonStr != null) {
                                            try {
                                                lonVal = Double.parseDouble(lonStr);
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        if (lonVal != null) {
                                            double lon = lonVal;
                                            Double[] rangeTwo = RangeConstants.rangeTwo;
                                            boolean inLonRange = lon >= rangeTwo[0] && lon <= rangeTwo[1] ? true : false;
                                            if (!inLonRange) {

                                            } else {
                                                shouldShowToast = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A failed enter runs the same cleanup as a real exit: stop perception, add the open
            // time, and clear the page and package.
            if (!shouldShowToast) {
                TravelLog.debug("ShakeNavigation", "onPageExit");
                PerceptionTask perception = ShakeNavigation.perception;
                if (perception != null) {
                    perception.stop();
                }
                ShakeNavigation.accumulateOpenTime();
                ShakeNavigation.naviAddress = "";
                ShakeNavigation.naviPackage = "";
                return;
            }
        }
        // Exits reach here with a package that may be null, so it is normalized to empty.
        String pkg = packageName == null ? "" : packageName;
        TravelLog.debug("ShakeNavigation", "onActivitySwitchEvent. " + (state == 0 ? "state enter" : "state exit."));
        // Exits always proceed; enters proceed only when the package is in the configured
        // navigation package list, and otherwise nothing happens.
        if (state != 0 || ((ArrayList) PerceptionConfigStore.naviPackages.get()).contains(pkg)) {
            int currentState = GuideState.state;
            // The GuideTask is posted to the main thread only when the state actually changes, so
            // repeated enters do not repost it.
            if (currentState != state) {
                GuideState.state = state;
                AppUtils.runOnMainThread(new GuideTask(state, pageName));
            }

            if (state != 0) {
                TravelLog.debug("ShakeNavigation", "onPageExit");
                PerceptionTask perception = ShakeNavigation.perception;
                if (perception != null) {
                    perception.stop();
                }
                ShakeNavigation.accumulateOpenTime();
                ShakeNavigation.naviAddress = "";
                ShakeNavigation.naviPackage = "";
                return;
            }

            // A cached address is dropped when the current page is in the snapshot's page list, so
            // a shake on that page fetches a fresh address instead of reusing the cached one.
            AddressInfo currentAddress = ShakeNavigation.getAddressCollector().address;
            if (currentAddress != null) {
                boolean skipShake = false;
                PerceptionSnapshot config = PerceptionConfigStore.snapshot();
                ArrayList blacklistedPages = config == null ? null : (ArrayList) config.pages;
                if (blacklistedPages != null && blacklistedPages.contains(pageName)) {
                    skipShake = true;
                }
                if (skipShake) {
                    ShakeNavigation.getAddressCollector().address = null;
                }
            }
            // The page and package are recorded before perception starts.
            ShakeNavigation.naviAddress = pageName;
            ShakeNavigation.naviPackage = pkg;
            ShakeNavigation.startPerception();
        }
    }
}
