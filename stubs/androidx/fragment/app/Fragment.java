// Stand-in for androidx.fragment.app.Fragment: a piece of an activity that its fragment manager takes through
// attach, create, view creation (into its container), start and resume with the activity, and back down.
// a=state, f=arguments, s=host, k=added, C=called flag, R=listeners run on attach; v=onCreate, w=onCreateView,
// B=onResume, C(Bundle)=onSaveInstanceState, x=onDestroy; k/K=context, o=resources, i/J=activity, Q=startActivity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.UUID;

public class Fragment {
    static final int INITIALIZING = -1, ATTACHED = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 5, RESUMED = 7;
    public int a = INITIALIZING;
    public Bundle f;
    public FragmentActivity.HostCallbacks s;
    public boolean k;
    /**
     * Each callback sets this but nothing checks it, unlike androidx, which throws
     * SuperNotCalledException when an override skips the super call.
     */
    public boolean C;
    public final ArrayList<q_2> R = new ArrayList<>();
    final String who = UUID.randomUUID().toString();
    int containerId;
    String tag;
    View view;
    private int nextRequest;

    public Fragment() {
    }

    public void v(Bundle savedInstanceState) {
        C = true;
    }

    public View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        C = true;
    }

    public void B() {
        C = true;
    }

    public void onPause() {
        C = true;
    }

    public void onStop() {
        C = true;
    }

    public void onDestroyView() {
        C = true;
    }

    public void x() {
        C = true;
    }

    public void C(Bundle outState) {
    }

    public final View getView() {
        return view;
    }

    public final Context k() {
        return s == null ? null : s.activity;
    }

    public final Context K() {
        Context context = k();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final Resources o() {
        return K().getResources();
    }

    public final Activity i() {
        return s == null ? null : s.activity;
    }

    public final FragmentActivity J() {
        if (s == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return s.activity;
    }

    public final void Q(Intent intent) {
        startActivity(intent);
    }

    public void startActivity(Intent intent) {
        if (s == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        s.activity.startActivity(intent);
    }

    final String nextResultKey() {
        return "fragment_" + who + "_rq#" + nextRequest++;
    }

    /** Moves this fragment up or down to the given state, calling each step's callback on the way. */
    final void moveTo(int target, FragmentActivity.HostCallbacks host, ViewGroup container) {
        while (a < target) {
            switch (a) {
                case INITIALIZING:
                    s = host;
                    // No onAttach callback is made here, unlike androidx.
                    a = ATTACHED;
                    for (q_2 listener : R) listener.a();
                    R.clear();
                    break;
                case ATTACHED:
                    a = CREATED;
                    // Always null, because this stub saves and restores no fragment state, unlike
                    // androidx.
                    v(null);
                    break;
                case CREATED:
                    View made = w(LayoutInflater.from(host.activity), container, null);
                    view = made;
                    if (made != null) {
                        if (container != null) container.addView(made);
                        onViewCreated(made, null);
                    }
                    // The next step goes straight on to started, with none of the
                    // onViewStateRestored or activity-created steps that androidx makes.
                    a = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    a = STARTED;
                    onStart();
                    break;
                default:
                    a = RESUMED;
                    B();
                    break;
            }
        }
        while (a > target) {
            switch (a) {
                case RESUMED:
                    onPause();
                    a = STARTED;
                    break;
                case STARTED:
                    onStop();
                    a = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    onDestroyView();
                    if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                    view = null;
                    a = CREATED;
                    break;
                case CREATED:
                    x();
                    a = ATTACHED;
                    break;
                // Detaches without calling onDetach, which androidx calls at this step.
                default:
                    s = null;
                    a = INITIALIZING;
                    break;
            }
        }
    }
}
