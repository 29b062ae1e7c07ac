/*
 * Holds the shared state of the address pipeline: a coroutine scope, a table of per-package
 * collectors and an optional receiver for collected lists. AddressLoadJob reads collectors and
 * launches onto scope, and AddressSyncJob reads listener. Every collector is created in the
 * constructor, and this class never changes the map afterwards.
 */
package app.accessibility;

import app.address.collector.DaZhongDianPingCollector;
import app.address.collector.DouYinCollector;
import app.address.collector.KuaishouCollector;
import app.address.collector.MeiTuanCollector;
import app.address.collector.TongChengCollector;
import app.address.collector.XiaohongshuCollector;
import config.AppKeys;

import kotlin.coroutines.CoroutineContext;

import java.util.LinkedHashMap;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.Dispatchers;

import shake.navigation.AddressCollector;

import kotlinx.coroutines.internal.ContextScope;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class AddressManager {
    /**
     * Raw map from package name to collector, kept in insertion order. A package not found here
     * gets a default collector in AddressLoadJob.
     */
    public final LinkedHashMap collectors;
    public final ContextScope scope;
    /**
     * Null until assigned from outside; while null, AddressSyncJob drops every list. Its type is
     * the AddressCollector from shake.navigation, not the collector interface from
     * app.address.collector.
     */
    public AddressCollector listener;

    public AddressManager() {
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The SupervisorJob keeps one failed child coroutine from cancelling the others, and the
        // Main dispatcher makes launched jobs run on the main thread.
        CoroutineContext context = supervisor.plus(Dispatchers.getMain());
        // A plain Job is added only when the context lacks one. Here the supervisor is always
        // present, so the context is used as built.
        scope = new ContextScope(context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context);
        // collectors keyed by the package name of each supported app
        Pair[] pairs = new Pair[8];
        String meituanPackage = AppKeys.getPackageName("PACKAGE_MEITUAN");
        MeiTuanCollector meiTuanCollector = new MeiTuanCollector();
        pairs[0] = new Pair(meituanPackage, meiTuanCollector);
        String daZhongDianPingPackage = AppKeys.getPackageName("PACKAGE_DAZHONGDIANPING");
        DaZhongDianPingCollector daZhongDianPingCollector = new DaZhongDianPingCollector();
        pairs[1] = new Pair(daZhongDianPingPackage, daZhongDianPingCollector);
        String tongChengPackage = AppKeys.getPackageName("PACKAGE_TONGCHENG");
        TongChengCollector tongChengCollector = new TongChengCollector();
        pairs[2] = new Pair(tongChengPackage, tongChengCollector);
        String douyinPackage = AppKeys.getPackageName("PACKAGE_DOUYIN");
        DouYinCollector douYinCollector = new DouYinCollector();
        pairs[3] = new Pair(douyinPackage, douYinCollector);
        String douyinLitePackage = AppKeys.getPackageName("PACKAGE_DOUYIN_LITE");
        // Lite variants reuse a collector class but get a separate instance each, here and at
        // index 7.
        DouYinCollector douYinLiteCollector = new DouYinCollector();
        pairs[4] = new Pair(douyinLitePackage, douYinLiteCollector);
        String xhsPackage = AppKeys.getPackageName("PACKAGE_XHS");
        XiaohongshuCollector xiaohongshuCollector = new XiaohongshuCollector();
        pairs[5] = new Pair(xhsPackage, xiaohongshuCollector);
        String kuaishouPackage = AppKeys.getPackageName("PACKAGE_KUAISHOU");
        KuaishouCollector kuaishouCollector = new KuaishouCollector();
        pairs[6] = new Pair(kuaishouPackage, kuaishouCollector);
        String kuaishouLitePackage = AppKeys.getPackageName("PACKAGE_KUAISHOU_LITE");
        KuaishouCollector kuaishouLiteCollector = new KuaishouCollector();
        pairs[7] = new Pair(kuaishouLitePackage, kuaishouLiteCollector);
        // mapCapacity(8) sizes the table so all eight entries fit without rehashing. If two keys
        // resolve to the same package name, the later put replaces the earlier collector.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(8));
        for (int index = 0; index < 8; index++) {
            Pair pair = pairs[index];
            map.put(pair.getFirst(), pair.getSecond());
        }
        collectors = map;
    }
}
