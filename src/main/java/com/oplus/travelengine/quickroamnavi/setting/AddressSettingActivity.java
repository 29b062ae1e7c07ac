/*
 * Shows the address settings screen and, on creation, starts an update check for the app. The
 * settings fragment is added only on a fresh start, because after recreation the fragment manager
 * restores it. The update check takes one of two paths. When isSauVersionSupported holds, it
 * queues two messages on the UpdateManager's handler with the agent's listener attached.
 * Otherwise, if isSauInstalled holds, it runs an UpdateTask through a new UpdateChecker, but only
 * from a live Activity or a Service context.
 */
package com.oplus.travelengine.quickroamnavi.setting;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import common.UpdateListener;

import com.oplus.travelengine.R;

import preference.BasePreferenceActivity;

import app.address.ui.AddressSettingFragment;

import app.update2.UpdateChecker;
import update.UpdateTask;

import app.update.SelfUpdateAgent;
import app.update.UpdateConfig;
import app.update.UpdateManager;

public final class AddressSettingActivity extends BasePreferenceActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_setting);
        if (savedInstanceState == null) {
            AddressSettingFragment fragment = new AddressSettingFragment();
            FragmentManager fragmentManager = mFragments.mHost.mFragmentManager;
            // The transaction is built straight on the activity's FragmentManager. doAddOp places
            // the fragment in fragment_container with no tag, and commitInternal(false) commits
            // it.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment, null, 1);
            transaction.commitInternal(false);
        }
        WindowDecorActionBar actionBar_Compat = getSupportActionBar();
        if (actionBar_Compat != null) {
            // Hide the title of the action bar
            ToolbarWidgetWrapper toolbar = (ToolbarWidgetWrapper) actionBar_Compat.mDecorToolbar;
            toolbar.setDisplayOptions(toolbar.mDisplayOpts & ~8 | 0);
        }
        UpdateConfig updateConfig = new UpdateConfig(this);
        // The dialog content text color becomes overrideStyle on the config that the agent is
        // built from.
        updateConfig.overrideStyle = getResources().getColor(R.color.coui_alert_dialog_content_text_color);
        SelfUpdateAgent updateAgent = new SelfUpdateAgent(updateConfig);
        boolean serviceSupported = updateAgent.isSauVersionSupported();
        // The package name read here is the one checked in both update paths below.
        String packageName = updateAgent.packageId;
        if (serviceSupported) {
            UpdateListener listener = updateAgent.listener;
            UpdateManager updateManager = updateAgent.updateManager;
            // The listener is set on the manager before the messages are queued, so it is in place
            // when the handler processes them.
            updateManager.listener = listener;
            Handler handler = updateManager.handler;
            handler.sendEmptyMessage(1004);
            Message message = handler.obtainMessage(2001);
            message.obj = packageName;
            message.arg1 = 0;
            message.sendToTarget();
        } else if (updateAgent.isSauInstalled()) {
            Context context = updateAgent.context;
            UpdateChecker updateChecker = new UpdateChecker(context);
            updateAgent.localUpdate = updateChecker;
            // The agent's overrideResId becomes the checker's level, while its listener, current
            // info and update callback are reset to null before any task starts.
            int textColor = updateAgent.overrideResId;
            updateChecker.listener = null;
            updateChecker.level = textColor;
            updateChecker.packageName = packageName;
            updateChecker.currentInfo = null;
            updateChecker.updateCallback = null;
            // A finishing Activity, a null context or any other kind of context skips the task and
            // only logs.
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                Log.i("SauJar", "Activity context SauCheckUpdate , pkg = " + updateChecker.packageName);
                new UpdateTask(updateChecker).execute(new String[]{"SAU"});
            } else if (context instanceof Service) {
                Log.i("SauJar", "Service context SauCheckUpdate , pkg = " + updateChecker.packageName);
                new UpdateTask(updateChecker).execute(new String[]{"SAU"});
            } else {
                Log.i("SauJar", "context is null or activity context is finishing");
            }
        }
    }
}
