/*
 * Creates the worker HandlerThread for a handler factory, choosing the thread's name and priority
 * by mode.
 */
package ui.popup;

import android.os.HandlerThread;
import android.os.Process;

import androidx.appcompat.app.f0_2;

public final class AudioWorkHandlerFactory extends f0_2 {

    public int mode;

    public AudioWorkHandlerFactory(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is ignored. Mode 1 stays 1 and any other value becomes 0, so (5, 0)
     * yields mode 0 and the audio-priority thread.
     */
    public AudioWorkHandlerFactory(int mode, int unused) {
        this(mode != 1 ? 0 : 1);
    }

    // Creates the worker thread for the selected mode.
    @Override
    public final HandlerThread g() {
        switch (mode) {
            default: return new HandlerThread("COUIDefaultWorkHandler", Process.THREAD_PRIORITY_DEFAULT);
            case 0: return new HandlerThread("COUIAudioWorkHandler", Process.THREAD_PRIORITY_AUDIO);
        }
    }

}
