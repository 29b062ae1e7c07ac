/*
 * An eager singleton. Its context is read from DynamicDispatcher when the class loads, and
 * soundPool stays null until something assigns it.
 */
package sound;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;

import app.travel.DynamicDispatcher;

/** The widgets' click sounds: one sound pool, made on first use, and the sound id of each loaded resource. */
public final class SoundLoader {
    /**
     * Evaluated once at class load, so a later change of the log level does not affect this flag.
     */
    public static final boolean debug = Log.isLoggable("COUIAsyncSoundUtil", Log.DEBUG);
    public static final SoundLoader instance = new SoundLoader();
    public SoundPool soundPool;
    public final Context context = (Context) DynamicDispatcher.getInstance().value;
    public final SparseIntArray soundIds = new SparseIntArray();

    private SoundLoader() {
    }
}
