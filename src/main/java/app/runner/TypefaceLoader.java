/*
 * Resolves font-provider requests into Typefaces and holds the state shared by asynchronous
 * loading: a 16-entry LRU cache of created typefaces by key, a single-worker executor, and the
 * lock-guarded map of pending consumers per key that ResultCallback drains. fetchTypeface returns
 * a cached typeface when there is one. Otherwise it queries the provider described by a
 * CalendarItemStyle request, turns the reply into a status code, and only on status 0 builds and
 * caches the typeface.
 */
package app.runner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.appcompat.app.l_2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.SimpleArrayMap;
import androidx.collection.LruCache;
import device.DeviceUtils;
import font.TypefaceFactory;

public abstract class TypefaceLoader {
    /**
     * Capacity counts entries because no sizeOf is given, so at most 16 typefaces are kept and the
     * least recently used is evicted first.
     */
    public static final LruCache typefaceCache = new LruCache(16);
    public static final SimpleArrayMap pendingRequests;
    public static final ThreadPoolExecutor executor;
    public static final Object lock;

    static {
        WorkerThreadFactory factory = new WorkerThreadFactory();
        // Zero core threads, at most one worker and an unbounded queue mean tasks run one at a
        // time in submission order, and the idle worker exits after 10 seconds.
        ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(
                0,
                1,
                10000L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(),
                factory
        );

        backgroundExecutor.allowCoreThreadTimeOut(true);
        executor = backgroundExecutor;
        lock = new Object();
        // Maps a request key to the list of Consumers waiting for it; it must only be touched
        // while holding lock.
        pendingRequests = new SimpleArrayMap();
    }

    public static TypefaceResult fetchTypeface(String key, Context context, CalendarItemStyle providerQuery, int requestedStyle) {
        LruCache cache = typefaceCache;
        // A cache hit skips the provider query entirely, so the key must identify both the font
        // request and the style.
        Typeface cached = (Typeface) cache.get(key);

        if (cached != null) {
            return new TypefaceResult(cached);
        } else {
            l_2 resultStatusAndFontInfos;

            try {
                resultStatusAndFontInfos = DeviceUtils.fetchFonts(context, providerQuery);
            } catch (PackageManager.NameNotFoundException ignored) {
                // A missing provider package becomes code -1.
                return new TypefaceResult(-1);
            }

            int result = 1;
            int resultStatus = resultStatusAndFontInfos.a;
            Object fontInfos = resultStatusAndFontInfos.b;

            // Status 0 means each font in the reply is checked; status 1 maps to -2 and any other
            // status to -3.
            if (resultStatus == 0) {
                FontEntry[] infos = (FontEntry[]) fontInfos;

                // no fonts keeps status 1; otherwise the first non-zero result code decides
                if (infos != null && infos.length != 0) {
                    int index = 0;
                    int length = infos.length;

                    while (true) {
                        if (index >= length) {
                            result = 0;
                            break;
                        }

                        // For example, codes {0, 0} give 0, {0, 3} give 3, and {0, -5} give -3.
                        int currentInfoResultCode = infos[index].resultCode;

                        if (currentInfoResultCode != 0) {
                            if (currentInfoResultCode < 0) {
                                result = -3;
                            } else {
                                result = currentInfoResultCode;
                            }

                            break;
                        }

                        ++index;
                    }
                }
            } else if (resultStatus != 1) {
                result = -3;
            } else {
                result = -2;
            }

            if (result != 0) {
                return new TypefaceResult(result);
            } else {
                // Only a fully successful reply reaches this point; a failed creation is reported
                // as -3 and nothing is cached.
                Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, (FontEntry[]) fontInfos, requestedStyle);

                if (typeface != null) {
                    cache.put(key, typeface);
                    return new TypefaceResult(typeface);
                } else {
                    return new TypefaceResult(-3);
                }
            }
        }
    }
}
