/*
 * Runs one of several deferred actions through a single Runnable type: delivering a result to a
 * ResultReceiver, delivering or storing an activity result in an ActivityResultRegistry, reporting
 * an IntentSender failure as a result, a BottomSheetBehavior call, a delegate call, and a one-time
 * load of a styled drawable for a check box. All three constructors fill the same four final
 * fields. run() copies the fields into locals and switches on the kind. Each branch casts target
 * and payload to the types it expects, so a mismatched instance fails with ClassCastException only
 * when it runs. MyResultReceiver posts kind 0 instances to a handler so results arrive on that
 * handler's thread.
 */
package android.support.v4.os;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.r0_2;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.oplus.travelengine.R;

import java.lang.ref.WeakReference;

import holders.ObjectHolder;
import routing.BinderCache;
import styles.Styleables;

/**
 * Runnable for several unrelated deferred actions. The kind in a selects the action, and the
 * meaning of b, c and d depends on that kind.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int a;
    /**
     * Integer handed to the action: the result code for kind 0, the request code for kinds 1 and
     * 2, and the default style attribute for kind 5.
     */
    public final int b;
    /**
     * Second object for the action: a Bundle, BinderCache, SendIntentException, View, ObjectHolder
     * or WeakReference, depending on the kind.
     */
    public final Object c;
    /**
     * Main object the action works on, such as the receiver, registry or behavior; kind 5 keeps
     * its AttributeSet here, and kind 4 never reads it.
     */
    public final Object d;

    /**
     * Stores the arguments unchanged and checks nothing, so a kind that does not match its
     * argument types shows up only when run() casts them.
     */
    public DispatchRunnable(Object target, int intArg, Object payload, int kind) {
        this.a = kind;
        this.d = target;
        this.b = intArg;
        this.c = payload;
    }

    /**
     * Same fields as the constructor above. Only the parameter order differs, so call sites can
     * pass either layout.
     */
    public DispatchRunnable(Object target, Object payload, int intArg, int kind) {
        this.a = kind;
        this.d = target;
        this.c = payload;
        this.b = intArg;
    }

    /**
     * Kind 5 keeps the check box only through a weak reference, so a pending task does not keep
     * the view alive. It uses the default style attribute.
     */
    public DispatchRunnable(COUICheckBox checkBox, AttributeSet attributeSet) {
        this.a = 5;
        this.c = new WeakReference(checkBox);
        this.d = attributeSet;
        // Passed as the defStyleAttr of obtainStyledAttributes in run(), with a default style
        // resource of 0.
        this.b = R.attr.couiCheckBoxStyle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object target = this.d;
        int intArg = this.b;
        Object payload = this.c;
        switch (kind) {
            case 0:
                ((ResultReceiver) target).onReceiveResult(intArg, (Bundle) payload);
                return;
            case 1:
                // Delivers an already parsed result for request code intArg; the parsed value is
                // the target held by the BinderCache payload.
                ActivityResultRegistry registry = (ActivityResultRegistry) target;
                Object result = ((BinderCache) payload).target;
                // A request code with no mapped key is dropped without effect.
                String key = (String) registry.mRcToKey.get(intArg);
                if (key != null) {
                    ActivityResultRegistry.CallbackAndContract callbackHolder = registry.mKeyToCallback.get(key);
                    androidx.activity.result.ActivityResultCallback callback;
                    // With no callback, the result is stored in mParsedPendingResults under the key. With one, the
                    // result is delivered only if the key was still in mLaunchedKeys, and removing it there
                    // makes delivery happen at most once.
                    if (callbackHolder == null || (callback = callbackHolder.mCallback) == null) {
                        // The raw entry is dropped from mPendingResults before the parsed result
                        // is stored, so a later save through ActivityResultStateProvider, which
                        // clones mPendingResults, no longer carries it.
                        registry.mPendingResults.remove(key);
                        registry.mParsedPendingResults.put(key, result);
                    } else if (registry.mLaunchedKeys.remove(key)) {
                        callback.onActivityResult(result);
                        return;
                    }
                    // Reached when a callback exists but the key was not in mLaunchedKeys; the
                    // result is then dropped without being stored.
                    return;
                }
                return;
            // Turns a failed IntentSender launch into a result for request code intArg: result
            // code 0 and an intent whose action and extra carry the SendIntentException,
            // dispatched through the registry.
            case 2:
                ((ActivityResultRegistry) target).dispatchResult(intArg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            // This branch catches every kind not listed, including 3. Label order in a Java switch
            // does not change the matching.
            default:
                ((BottomSheetBehavior) target).n((View) payload, intArg, false);
                return;
            case 4:
                // The holder's value is read when the task runs rather than when it is built, so
                // the delegate used is whatever the holder contains at that moment.
                androidx.appcompat.app.b_2 delegate = (androidx.appcompat.app.b_2) ((ObjectHolder) payload).value;
                // A holder with a null value makes this a no-op.
                if (delegate != null) {
                    delegate.r(intArg);
                    return;
                }
                return;
            case 5:
                COUICheckBox checkBox = (COUICheckBox) ((WeakReference) payload).get();
                // compareAndSet lets the styled drawable load at most once, even if the task runs
                // again or on several threads. A collected view skips everything.
                if (checkBox != null && checkBox.drawableLoaded.compareAndSet(false, true)) {
                    // The start time is used only by the two debug log lines.
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean debug = COUICheckBox.DEBUG;
                    if (debug) {
                        Log.d("COUICheckBox", "runnable run, current thread = " + Thread.currentThread() + " start time = " + currentTimeMillis);
                    }
                    // Styled attributes come from the AttributeSet in target and the style
                    // attribute in intArg; the drawable is then read from index 1 of the returned
                    // array.
                    TypedArray array = checkBox.getContext().obtainStyledAttributes((AttributeSet) target, Styleables.couiCheckBox, intArg, 0);
                    Drawable drawable = array.getDrawable(1);
                    if (drawable != null) {
                        // On the main thread the drawable is applied directly. Otherwise it is
                        // posted to the view's next animation frame, because views must be changed
                        // on the UI thread.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            COUICheckBox.applyButtonDrawable(checkBox, drawable);
                        } else {
                            checkBox.postOnAnimation(new r0_2(checkBox, 4, drawable));
                        }
                    }
                    if (debug) {
                        // Logs the elapsed milliseconds since the start time, measured after the
                        // drawable has been applied or posted.
                        Log.d("COUICheckBox", "end time = " + (System.currentTimeMillis() - currentTimeMillis));
                    }
                    // Recycling happens only on this path, after the drawable has been read from
                    // the array.
                    array.recycle();
                    return;
                }
                return;
        }
    }
}
