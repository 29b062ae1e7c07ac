/*
 * Runs many small deferred UI and app tasks, each posted with only a kind code and a target. The
 * tasks include menu invalidation, one-shot runnables, fully-drawn reporting, snapping a recycler
 * view, loading sounds into a shared SoundPool, settling a side sheet, text field end-icon
 * updates, delivering animation results, invoking a Kotlin function, and opening a guide page.
 * run() switches on the kind and casts target to the type that branch needs. Several branches
 * change shared singletons such as SoundLoader.instance, so their effects outlast the runnable.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import androidx.preference.Preference;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.google.android.material.appbar.COUICollapsableAppBarLayout;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.oplus.anim.AnimationListener;
import com.oplus.anim.AnimationResult;
import com.oplus.anim.AnimationTask;
import com.oplus.travelengine.shakenavi.guide.ShakeGuideActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.shake.guide.GuideState;
import logging.EffectLogger;
import com.garberex.appcompat.scroll.SnapController;
import settings.SettingsPage;
import sound.SoundLoader;
import app.travel.DynamicDispatcher;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several actions, picked by kind; target must be of the type that action casts it
 * to, or run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    /** Selects which action {@link #run()} performs. */
    public final int kind;
    /** Object the selected action works on. */
    public final Object target;

    /**
     * Nothing is checked at construction, so a target of the wrong type goes unnoticed until the
     * task runs.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 1:
                // The pending runnable runs at most once: it is cleared after running, so a
                // repeated post does nothing.
                m_2 holder = (m_2) target;
                Runnable runnable = holder.b;
                if (runnable != null) {
                    runnable.run();
                    // The runnable is cleared only after it returns; if it throws, the field still
                    // holds it.
                    holder.b = null;
                    return;
                }
                return;
            case 2:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                return;
            case 5:
                SnapController snapController = ((COUIRecyclerView) target).n;
                // Snap mode 0 skips the snap; any other mode snaps to the target.
                if (snapController.snapMode != 0) {
                    snapController.snapToTarget();
                    return;
                }
                return;
            case 6:
                // target holds the raw sound resource ids to load; an empty array still creates
                // the pool but loads nothing.
                int[] soundResIds = (int[]) target;
                // The sound pool is built only on first use, with at most 10 streams, and is then
                // reused.
                if (SoundLoader.instance.soundPool == null) {
                    boolean debug = SoundLoader.debug;
                    if (debug) {
                        Log.d("COUIAsyncSoundUtil", "init sound pool");
                    }
                    SoundLoader loader = SoundLoader.instance;
                    if (debug) {
                        Log.d("COUIAsyncSoundUtil", "init sound pool begin");
                    }
                    SoundPool.Builder builder = new SoundPool.Builder();
                    AudioAttributes attributes = new AudioAttributes.Builder().setFlags(128).setLegacyStreamType(1)
                            .build();
                    builder.setMaxStreams(10);
                    builder.setAudioAttributes(attributes);
                    // The pool is stored on the shared loader, so later kind 6 tasks see it as
                    // non-null and skip building it.
                    loader.soundPool = builder.build();
                    if (debug) {
                        Log.d("COUIAsyncSoundUtil", "init sound pool end");
                    }
                }
                if (SoundLoader.debug) {
                    Log.d("COUIAsyncSoundUtil", "sound pool initialized, load sound file");
                }
                // Each id is checked and loaded on its own. A duplicate id in the same array is
                // skipped the second time if its first load stored a non-zero value.
                for (int id : soundResIds) {
                    SoundLoader soundLoader = SoundLoader.instance;
                    Context context = soundLoader.context;
                    boolean debugEnabled = SoundLoader.debug;
                    if (debugEnabled) {
                        Log.d("COUIAsyncSoundUtil", "load sound file id = " + id);
                    }
                    // An id counts as loaded only when it is present with a non-zero value, so a 0
                    // entry is loaded again.
                    if (soundLoader.soundIds.indexOfKey(id) < 0 || soundLoader.soundIds.get(id) == 0) {
                        // Stores the sound id that SoundPool.load returns, keyed by resource id.
                        // SoundPool loads in the background, so the sound may not be ready to play
                        // when this returns.
                        soundLoader.soundIds.put(id, soundLoader.soundPool.load(context, id, 0));
                    } else if (debugEnabled) {
                        Log.d("COUIAsyncSoundUtil", id + " already loaded");
                    }
                }
                return;
            case 7:
                ((COUICollapsableAppBarLayout) target).updateSubtitle();
                return;
            case 8:
                ((CarouselLayoutManager) target).r0();
                return;
            case 10:
                com.google.android.material.bottomsheet.d_2 settleRunnable = (com.google.android.material.bottomsheet.d_2) target;
                // c is cleared before the checks, so it is already false when a(b) or c(b) is
                // called.
                settleRunnable.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.e;
                androidx.customview.widget.ViewDragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                if (dragHelper != null && dragHelper.g()) {
                    settleRunnable.a(settleRunnable.b);
                    return;
                } else {
                    // When g() gives false, c(b) is called only while h is 2.
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.c(settleRunnable.b);
                        return;
                    }
                    return;
                }
            case 11:
                ((com.google.android.material.textfield.c_2) target).t(true);
                return;
            case 12:
                com.google.android.material.textfield.i_2 endIconDelegate = (com.google.android.material.textfield.i_2) target;
                // The same popup state is passed to t and kept in m, so the two stay in step.
                boolean isPopupShowing = endIconDelegate.h.isPopupShowing();
                endIconDelegate.t(isPopupShowing);
                endIconDelegate.m = isPopupShowing;
                return;
            case 13:
                ((TextInputLayout) target).d.requestLayout();
                return;
            case 14:
                AnimationTask task = (AnimationTask) target;
                // The result is read once into a local, so the choice between the success and
                // failure paths cannot change partway through.
                AnimationResult result = task.result;
                // A null result does nothing; a non-null value goes to success listeners,
                // otherwise the exception goes to failure listeners.
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        // Success listeners are called while the task's monitor is held.
                        synchronized (task) {
                            // Listeners are called on a copy, so the list can change during the
                            // callbacks without breaking the loop.
                            Iterator it = new ArrayList(task.successListeners).iterator();
                            while (it.hasNext()) {
                                AnimationListener listener = (AnimationListener) it.next();
                                listener.onResult(value);
                            }
                        }
                        return;
                    }
                    // A non-null result with a null value takes this failure path, even when
                    // exception is also null.
                    Throwable exception = result.exception;
                    synchronized (task) {
                        ArrayList failureListeners = new ArrayList(task.failureListeners);
                        // With no failure listener the error is only logged, never rethrown.
                        if (failureListeners.isEmpty()) {
                            EffectLogger.warn("EffectiveAnimation encountered an error but no failure listener was added:", exception);
                            return;
                        } else {
                            Iterator failureIterator = failureListeners.iterator();
                            while (failureIterator.hasNext()) {
                                ((AnimationListener) failureIterator.next()).onResult(exception);
                            }
                            return;
                        }
                    }
                }
                return;
            case 15:
                Function0 block = (Function0) target;
                // The value returned by the function is ignored.
                block.invoke();
                return;
            case 16:
                Preference preference = (Preference) target;
                // Reading the field makes sure its class is initialized.
                int requestCode = SettingsPage.REQUEST_CODE;
                preference.E(true);
                return;
            // Every kind not listed above, including 3, 4, 9 and anything above 16, ends up here
            // and needs target to be a String.
            default:
                String pageName = (String) target;
                // Reading these fields makes sure their classes are initialized.
                String currentPage = GuideState.currentPage;
                String tag = ShakeGuideActivity.TAG;
                // The same context from DynamicDispatcher builds the intent and starts it; the
                // page name goes in the "pageName" extra.
                Intent intent = new Intent((Context) DynamicDispatcher.getInstance().value, ShakeGuideActivity.class);
                intent.putExtra("pageName", pageName);
                // NEW_TASK lets startActivity succeed even when the dispatcher's context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) DynamicDispatcher.getInstance().value).startActivity(intent);
                return;
        }
    }
}
