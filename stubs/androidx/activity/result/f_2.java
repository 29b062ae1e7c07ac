// Stand-in for androidx.activity.result.ActivityResultRegistry (a=request code to key, b=key to request code,
// d=launched keys, e=key to callback, f=parsed results waiting for a callback, g=raw results waiting for one).
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class f_2 {
    private static final int INITIAL_REQUEST_CODE = 0x10000;
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, Integer> b = new LinkedHashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, d_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();

    protected abstract void onLaunch(int requestCode, ActivityResultContract contract, Object input);

    /** Registers the callback under key and returns the launcher; a result that came before is delivered at once. */
    public final c_2 register(String key, ActivityResultContract contract, a_2 callback) {
        if (!b.containsKey(key)) {
            int rc = INITIAL_REQUEST_CODE + b.size();
            while (a.containsKey(rc)) rc++;
            a.put(rc, key);
            b.put(key, rc);
        }
        e.put(key, new d_2(callback, contract));
        if (f.containsKey(key)) callback.a(f.remove(key));
        ActivityResult pending = g.getParcelable(key, ActivityResult.class);
        if (pending != null) {
            g.remove(key);
            callback.a(contract.parseResult(pending.getResultCode(), pending.getData()));
        }
        return new c_2(this, key, contract, 0);
    }

    final void launch(String key, ActivityResultContract contract, Object input) {
        Integer rc = b.get(key);
        if (rc == null) throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        d.add(key);
        try {
            onLaunch(rc, contract, input);
        } catch (RuntimeException ex) {
            d.remove(key);
            throw ex;
        }
    }

    /** dispatchResult: false when the request code is not one of this registry's. */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) return false;
        d_2 holder = e.get(key);
        if (holder != null && holder.a != null && d.remove(key)) {
            holder.a.a(holder.b.parseResult(resultCode, data));
        } else {
            f.remove(key);
            g.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
