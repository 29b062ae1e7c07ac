// Stand-in for androidx.activity.result.ActivityResultRegistry: keeps request codes, keys and callbacks
// (mRcToKey, mKeyToRc, mLaunchedKeys, mKeyToCallback, mParsedPendingResults, mPendingResults) and dispatches results.
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No unregister or saved-state methods here, unlike the library registry, so keys and codes stay
 * for the object's life.
 */
public abstract class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE = 0x10000;
    public final Map<Integer, String> mRcToKey = new HashMap<>();
    public final Map<String, Integer> mKeyToRc = new LinkedHashMap<>();
    public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
    public final Map<String, CallbackAndContract> mKeyToCallback = new HashMap<>();
    public final Map<String, Object> mParsedPendingResults = new HashMap<>();
    public final Bundle mPendingResults = new Bundle();

    protected abstract void onLaunch(int requestCode, ActivityResultContract contract, Object input);

    /** Registers the callback under key and returns the launcher; a result that came before is delivered at once. */
    public final ActivityResultLauncher register(String key, ActivityResultContract contract, ActivityResultCallback callback) {
        if (!mKeyToRc.containsKey(key)) {
            // Codes run up from INITIAL_REQUEST_CODE by registration count, skipping taken ones;
            // the library draws them at random from that value upward.
            int rc = INITIAL_REQUEST_CODE + mKeyToRc.size();
            while (mRcToKey.containsKey(rc)) rc++;
            mRcToKey.put(rc, key);
            mKeyToRc.put(key, rc);
        }
        mKeyToCallback.put(key, new CallbackAndContract(callback, contract));
        if (mParsedPendingResults.containsKey(key)) callback.onActivityResult(mParsedPendingResults.remove(key));
        ActivityResult pending = mPendingResults.getParcelable(key, ActivityResult.class);
        if (pending != null) {
            mPendingResults.remove(key);
            callback.onActivityResult(contract.parseResult(pending.getResultCode(), pending.getData()));
        }
        return new ActivityResultLauncher(this, key, contract, 0);
    }

    final void launch(String key, ActivityResultContract contract, Object input) {
        Integer rc = mKeyToRc.get(key);
        if (rc == null) throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        mLaunchedKeys.add(key);
        try {
            onLaunch(rc, contract, input);
        } catch (RuntimeException ex) {
            mLaunchedKeys.remove(key);
            throw ex;
        }
    }

    /** False when the request code is not one of this registry's. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = mRcToKey.get(requestCode);
        if (key == null) return false;
        CallbackAndContract holder = mKeyToCallback.get(key);
        if (holder != null && holder.mCallback != null && mLaunchedKeys.remove(key)) {
            holder.mCallback.onActivityResult(holder.mContract.parseResult(resultCode, data));
        } else {
            mParsedPendingResults.remove(key);
            mPendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** A registered callback and its contract. */
    public static final class CallbackAndContract {
        public final ActivityResultCallback mCallback;
        public final ActivityResultContract mContract;

        CallbackAndContract(ActivityResultCallback callback, ActivityResultContract contract) {
            this.mCallback = callback;
            this.mContract = contract;
        }
    }
}
