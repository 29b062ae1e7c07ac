// Stand-in for the maker's COUI preference fragment: the preferences of a screen shown as a list
// (V) under a toolbar, kept by its preference manager (U). v=onCreate (then U() adds the preferences),
// w=onCreateView, X=setPreferenceScreen, R=findPreference, T=the list's adapter, S/W=after binding/unbinding.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class COUIPreferenceFragment extends Fragment {
    public PreferenceManager U;
    public RecyclerView V;

    public abstract void U();

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        U = new PreferenceManager(K());
        U();
    }

    /**
     * The list under a toolbar in an app bar laid over its top (the list's first row makes the room); the toolbar and
     * bar take the app's ids toolbar and appbar_layout.
     */
    @Override
    public View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        V = new RecyclerView(context);
        V.setLayoutManager(new LinearLayoutManager(context));
        root.addView(V, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppBarLayout bar = new AppBarLayout(context, null);
        bar.setId(appId(context, "appbar_layout"));
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)) bar.setBackgroundColor(background.data);
        COUIToolbar toolbar = new COUIToolbar(context, null);
        toolbar.setId(appId(context, "toolbar"));
        bar.addView(toolbar);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static int appId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind();
    }

    @Override
    public void onDestroyView() {
        if (V != null && V.getAdapter() != null) {
            W();
            V.setAdapter(null);
        }
        V = null;
        super.onDestroyView();
    }

    public void X(PreferenceScreen screen) {
        if (U.mPreferenceScreen != screen) {
            U.mPreferenceScreen = screen;
            bind();
        }
    }

    public Preference R(String key) {
        return U == null || U.mPreferenceScreen == null ? null : U.mPreferenceScreen.findPreference(key);
    }

    public RecyclerView.Adapter T(PreferenceScreen screen) {
        return new PreferenceGroupAdapter(screen);
    }

    public void S() {
    }

    public void W() {
    }

    private void bind() {
        if (V == null || U.mPreferenceScreen == null) return;
        if (V.getAdapter() != null) W();
        V.setAdapter(T(U.mPreferenceScreen));
        S();
    }
}
