/*
 * Builds an address-message settings screen from preference XML and keeps its switch in step with
 * the scene service. The switch is shown only when AppKeys reports notify items.
 * refreshSwitchState sets the switch from the stored show flag and can clear it when the service
 * is not an enabled notification listener, its secure setting is not 1, or its light provider does
 * not report it on. The switch callback, the clickable summary and the enable dialog lead back to
 * setShowAddressMessage and settingsLauncher. scenePackage is set in U, so the methods that read
 * it throw until U has run.
 */
package app.address.ui;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.fragment.app.p_2;
import androidx.fragment.app.q_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceInflater;

import app.activity.ActivityResultContract;

import app.broadcast.BroadcastPayload;

import app.broadcast.DataBroadcastManager;

import app.travel.util.AppUtils;

import app.travel.util.TravelLog;

import kotlin.Lazy;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.garberex.appcompat.preference.COUIJumpPreference;
import com.garberex.appcompat.preference.COUISwitchPreference;

import compat.NotificationListenerCache;

import config.AppKeys;

import dialogs.CouiAlertDialog;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import listener.SendAddressClickListener;

import policy.DefaultPolicy;

import preference.BaseToolbarFragment;

import androidx.core.os.BundleKt;

import settings.SettingsReader;

import span.ClickSpan;

import kotlin.LazyKt;

public final class AddressSettingFragment extends BaseToolbarFragment {
	public static final int DEFAULT_CODE = 0;
	/**
	 * Set once in U from the "switch_address_msg" preference; each reader throws an
	 * uninitialized-property exception while it is still null.
	 */
	public COUISwitchPreference switchPreference;
	/**
	 * Scene service package name from AppKeys, set in U; reading it before then throws in this
	 * class and in GuideDialogClickListener.
	 */
	public String scenePackage;
	/**
	 * Becomes true only after launchSceneServiceSettings hands an intent to settingsLauncher
	 * without an exception.
	 */
	public boolean waitingForResult;
	public final Lazy<Handler> lazyDelegate = LazyKt.lazy(DefaultPolicy.DEFAULT);
	/**
	 * Registered in the constructor together with an AddressSettingCallbacks for this fragment;
	 * both fragment paths of GuideDialogClickListener launch through it.
	 */
	public final androidx.activity.result.ActivityResultLauncher settingsLauncher;

	/**
	 * Registration happens during construction. The else branch throws, with a message saying that
	 * registering after creation is not allowed. The launcher shares the AtomicReference that was
	 * handed to the registerer.
	 */
	public AddressSettingFragment() {
		ActivityResultContract contract = new ActivityResultContract();
		AddressSettingCallbacks callbacks = new AddressSettingCallbacks(this);
		p_2 registryProvider = new p_2(this);
		if (a <= 1) {
			AtomicReference launcherReference = new AtomicReference<>();
			q_2 registerer = new q_2(this, registryProvider, launcherReference, contract, callbacks);
			// A non-negative a runs the registerer at once; a negative a defers it by adding it to
			// R.
			if (a >= 0) {
				registerer.a();
			} else {
				R.add(registerer);
			}

			settingsLauncher = new androidx.activity.result.ActivityResultLauncher(this, launcherReference, contract, 2);
		} else {
			throw new IllegalStateException("Fragment " + this
					+ " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
		}
	}

	/**
	 * Runs the superclass step first, then recomputes the switch from the stored flag and the
	 * service checks.
	 */
	@Override
	public final void B() {
		super.B();
		this.refreshSwitchState();
	}

	/**
	 * Inflates the screen and wires the send-address item. It then either hides the switch and its
	 * category, or gives the switch its callback and a clickable summary. The preference manager
	 * must already exist, or the method throws at once.
	 */
	@Override
	public final void U() {
		PreferenceManager manager = this.U;
		if (manager == null) {
			throw new RuntimeException("This should be called after super.onCreate.");
		}

		Context context = this.k();
		PreferenceScreen preferenceScreen = this.U.mPreferenceScreen;
		// Starts at 1, meaning hide. It drops to 0 only when AppKeys returns a non-empty
		// collection of notify items, so a null or empty collection keeps the switch hidden.
		int hideSwitch = 1;
		// mNoCommit is true only while the XML is inflated and the pending editor applied, then reset to
		// false.
		manager.mNoCommit = true;
		PreferenceInflater inflater = new PreferenceInflater(context, manager);
		XmlResourceParser xml = context.getResources().getXml(com.oplus.travelengine.R.xml.fragment_address_setting);

		PreferenceGroup group;
		try {
			group = inflater.inflate(xml, preferenceScreen);
		} finally {
			xml.close();
		}

		PreferenceScreen screen = (PreferenceScreen) group;
		// The screen is attached to the manager first, then any editor left pending by inflation
		// is applied once.
		screen.onAttachedToHierarchy(manager);
		SharedPreferences.Editor editor = manager.mEditor;
		if (editor != null) {
			editor.apply();
		}

		manager.mNoCommit = false;
		this.X(screen);
		// Must be set before the refreshSwitchState call below, which can read it through
		// isNotificationEnabled.
		this.scenePackage = AppKeys.getKey("SCENESERVICE");
		Preference sendAddress = (COUIJumpPreference) this.R("send_address");
		if (sendAddress != null) {
			sendAddress.mOnClickListener = new SendAddressClickListener(this, sendAddress);
		}

		Collection notifyItems = AppKeys.INSTANCE.getNotifyItems();
		Preference switchItem = this.R("switch_address_msg");
		// Unlike the optional jump item, the switch must be in the XML; checkNotNull throws
		// otherwise.
		Intrinsics.checkNotNull(switchItem);
		this.switchPreference = (COUISwitchPreference) switchItem;
		if (notifyItems != null && !notifyItems.isEmpty()) {
			hideSwitch = 0;
		}

		if (hideSwitch != 0) {
			// Hides the category and the switch, then lets the adapter resync.
			Preference category = this.R("switch_address_msg_category");
			// Items that are already hidden are skipped, so no sync is posted for them.
			if (category != null && category.mVisible) {
				category.mVisible = false;
				PreferenceGroupAdapter categoryAdapter = category.mListener;
				if (categoryAdapter != null) {
					Handler handler = categoryAdapter.mHandler;
					Runnable syncTask = categoryAdapter.mSyncRunnable;
					// Removing before posting leaves at most one pending sync runnable on the
					// adapter's handler.
					handler.removeCallbacks(syncTask);
					handler.post(syncTask);
				}
			}

			Preference switchToHide = this.switchPreference;
			if (switchToHide == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mSwitchPreference");
				throw null;
			}

			if (switchToHide.mVisible) {
				switchToHide.mVisible = false;
				PreferenceGroupAdapter switchAdapter = switchToHide.mListener;
				if (switchAdapter != null) {
					Handler handler = switchAdapter.mHandler;
					Runnable syncTask = switchAdapter.mSyncRunnable;
					handler.removeCallbacks(syncTask);
					handler.post(syncTask);
				}
			}

			// With the switch hidden, no state refresh, callback or summary is set up.
			return;
		}

		this.refreshSwitchState();
		Preference switchToShow = this.switchPreference;
		if (switchToShow == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mSwitchPreference");
			throw null;
		}

		switchToShow.e = new AddressSettingCallbacks(this);
		String explain = this.o().getString(com.oplus.travelengine.R.string.feature_explain);
		Intrinsics.checkNotNullExpressionValue(explain, "getString(...)");
		SpannableString summary = new SpannableString(androidx.activity.h_2.j(this.o()
				.getString(com.oplus.travelengine.R.string.address_msg_desc), explain));
		// The span covers the trailing explain text. For example, with a summary of 30 chars and
		// explain of 6, it spans 24 to 30.
		ClickSpan explainSpan = new ClickSpan(this.i());
		// The explanation text at the end of the summary is clickable.
		summary.setSpan(explainSpan, summary.length() - explain.length(), summary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Clicks on the trailing explanation text go to a fresh AddressSettingCallbacks for this
		// fragment.
		explainSpan.clickAction = new AddressSettingCallbacks(this);
		Preference summaryTarget = this.switchPreference;
		if (summaryTarget == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mSwitchPreference");
			throw null;
		}

		if (summaryTarget.R != null) {
			throw new IllegalStateException("Preference already has a SummaryProvider set.");
		}

		// The summary is replaced, and o() is called, only when the text differs from the current
		// i.
		if (!TextUtils.equals(summaryTarget.i, summary)) {
			summaryTarget.i = summary;
			summaryTarget.o();
		}
	}

	@Override
	public final String getTitle() {
		String title = this.o().getString(com.oplus.travelengine.R.string.quick_navigation);
		Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
		return title;
	}

	/**
	 * Reports whether scenePackage appears among the packages of enabled notification listeners.
	 * The secure setting holds flattened component names separated by colons. The parsed package
	 * set is cached with the raw string under a shared lock, so a repeated call with an unchanged
	 * setting skips parsing. A null setting leaves the previous cache in use.
	 */
	public final boolean isNotificationEnabled() {
		Context context = this.K();
		Object lock = NotificationListenerCache.lock;
		String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
		HashSet enabledPackages;
		synchronized (NotificationListenerCache.lock) {
			// Rebuilds the cached package set only when the setting value changed.
			String eventListeners = string;
			if (eventListeners != null && !eventListeners.equals(NotificationListenerCache.cachedValue)) {
				// A limit of -1 keeps trailing empty pieces; these and any other malformed entries
				// fail unflattenFromString and are skipped. For example, "a.b/a.b.Svc:c.d/.L"
				// yields {a.b, c.d}.
				String[] listNames = eventListeners.split(":", -1);
				HashSet set = new HashSet<>(listNames.length);
				int i = 0;

				for (int length = listNames.length; i < length; ++i) {
					String cleaned = listNames[i];
					ComponentName event = ComponentName.unflattenFromString(cleaned);
					if (event != null) {
						set.add(event.getPackageName());
					}
				}

				NotificationListenerCache.cachedPackages = set;
				NotificationListenerCache.cachedValue = eventListeners;
			}

			// Read inside the lock, alongside the writes above.
			enabledPackages = NotificationListenerCache.cachedPackages;
		}

		String servicePackage = this.scenePackage;
		if (servicePackage != null) {
			return enabledPackages.contains(servicePackage);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("sceneServicePackage");
			throw null;
		}
	}

	/**
	 * Asks the scene service's light provider for its on/off state, and counts it as on only when
	 * the returned string equals "true". A null bundle, any other value, or any exception from the
	 * call gives false.
	 */
	public final boolean isWidgetSwitchOn() {
		boolean enabled = false;
		try {
			Uri uri = Uri.parse("content://com.oplus.sceneservice.lightprovider");
			BaseBundle bundle = this.J().getContentResolver().call(uri, "method_get_service_on_off", "", (Bundle) null);
			enabled = Intrinsics.areEqual(bundle != null ? bundle.getString("get_service_on_off") : null, "true");
		} catch (Exception e) {
		}
		return enabled;
	}

	/**
	 * Sets the switch from the stored show flag, then clears it when T is set and a service check
	 * fails. The checks run in order (notification listener, secure setting, provider) and stop at
	 * the first failure. Only the switch changes; setShowAddressMessage is not called, so no
	 * broadcast is sent.
	 */
	public final void refreshSwitchState() {
		TwoStatePreference preference = this.switchPreference;
		if (preference == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mSwitchPreference");
			throw null;
		}

		AppKeys keys = AppKeys.INSTANCE;
		preference.setChecked(AppKeys.isShowAddressMessage(this.K()));
		TwoStatePreference checkedPreference = this.switchPreference;
		if (checkedPreference == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mSwitchPreference");
			throw null;
		}

		// The switch stays on only while the scene service is fully usable.
		if (checkedPreference.T && (!this.isNotificationEnabled() || !this.isSceneServiceEnabled() || !this.isWidgetSwitchOn())) {
			TwoStatePreference resetPreference = this.switchPreference;
			if (resetPreference == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mSwitchPreference");
				throw null;
			}

			resetPreference.setChecked(false);
		}
	}

	/**
	 * Returns true only when the secure setting parses to exactly 1. A missing or non-numeric
	 * value turns the parse failure into SettingNotFoundException, which the outer catch logs
	 * before returning false. A value of "0" returns false without a log.
	 */
	public final boolean isSceneServiceEnabled() {
		try {
			ContentResolver resolver = this.K().getContentResolver();
			String prop = SettingsReader.Companion.getString(resolver, "key_com_coloros_sceneservice");
			int enabled;
			try {
				enabled = Integer.parseInt(prop);
			} catch (NumberFormatException e) {
				throw new Settings.SettingNotFoundException("key_com_coloros_sceneservice");
			}

			if (enabled == 1) {
				return true;
			}
		} catch (Exception e) {
			TravelLog.error("AddressSettingFragment", "AppSettings get sceneService error");
		}

		return false;
	}

	/**
	 * Shows a dialog whose title and message both format the scene service's app label. The button
	 * labelled cancel uses AccessibilityDialogClickListener type 0, which runs no code. The button
	 * labelled setting uses GuideDialogClickListener type 0, which turns the show flag on and
	 * opens system settings through settingsLauncher. Any throwable, such as NameNotFoundException
	 * for a missing package, is rethrown unchecked.
	 */
	public final void showEnableDialog() {
		try {
			PackageManager packageManager = this.J().getPackageManager();
			String servicePackage = this.scenePackage;
			if (servicePackage == null) {
				Intrinsics.throwUninitializedPropertyAccessException("sceneServicePackage");
				throw null;
			}

			Object[] messageArgs = new Object[1];
			Object[] titleArgs = new Object[1];
			// The title and message both format the same label.
			CharSequence label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(servicePackage, PackageManager.GET_META_DATA));
			titleArgs[0] = label;
			Intrinsics.checkNotNullExpressionValue(label, "getApplicationLabel(...)");
			CouiAlertDialog dialog = new CouiAlertDialog(this.J());
			String titleFormat = this.o().getString(com.oplus.travelengine.R.string.open_sence_service_title);
			Intrinsics.checkNotNullExpressionValue(titleFormat, "getString(...)");
			messageArgs[0] = label;
			// Arrays.copyOf passes a fresh one-element array as the varargs for String.format.
			String title = String.format(titleFormat, Arrays.copyOf(titleArgs, 1));
			Intrinsics.checkNotNullExpressionValue(title, "format(...)");
			dialog.setTitle(title);
			String messageFormat = this.o().getString(com.oplus.travelengine.R.string.open_sence_service_tip);
			Intrinsics.checkNotNullExpressionValue(messageFormat, "getString(...)");
			String message = String.format(messageFormat, Arrays.copyOf(messageArgs, 1));
			Intrinsics.checkNotNullExpressionValue(message, "format(...)");
			dialog.setMessage(message);
			dialog.setPositiveButton(com.oplus.travelengine.R.string.cancel, new AccessibilityDialogClickListener(0));
			GuideDialogClickListener settingListener = new GuideDialogClickListener(0, this);
			androidx.appcompat.app.AlertController.AlertParams params = dialog.P;
			params.mNegativeButtonText = params.mContext.getText(com.oplus.travelengine.R.string.setting);
			params.mNegativeButtonListener = settingListener;
			dialog.showDialog();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Opens the scene service settings. When the "support_fluid_settings" metadata of the
	 * notification manager is 1, the page is in the notification manager; otherwise it is the
	 * scene service's own address recognition page. A missing notification manager package is
	 * logged and counts as 0. With waitForResult, the launch goes through settingsLauncher and
	 * sets waitingForResult; otherwise the intent goes to Q. Launch failures are logged, not
	 * thrown.
	 */
	public final void launchSceneServiceSettings(boolean waitForResult) {
		Context context = this.K();
		int supportFluid;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo("com.oplus.notificationmanager", PackageManager.GET_META_DATA);
			Intrinsics.checkNotNullExpressionValue(info, "getApplicationInfo(...)");
			supportFluid = info.metaData.getInt("support_fluid_settings");
		} catch (PackageManager.NameNotFoundException e) {
			TravelLog.errorWithException("AppUtils", "getMetaData exception.", e);
			supportFluid = 0;
		}

		TravelLog.debug("AddressSettingFragment", "startSceneServiceSettings supportFluid=" + supportFluid);
		Intent intent;
		if (supportFluid == 1) {
			intent = new Intent();
			intent.setAction("com.oplus.notificationmanager.action.activity.FLUID_SEED_SERVICE_SETTING_APP_DETAIL");
			intent.setPackage("com.oplus.notificationmanager");
			Pair[] details = new Pair[2];
			details[0] = new Pair("flag_system_service", Boolean.TRUE);
			details[1] = new Pair("flag_service_id", "536874945");
			intent.putExtra("key_item_detail", BundleKt.bundleOf(details));
		} else {
			intent = new Intent();
			intent.setAction("com.oplus.sceneservice.address.recongition.page.settings");
			intent.setPackage(AppKeys.getKey("SCENESERVICE"));
		}

		try {
			if (waitForResult) {
				this.settingsLauncher.launch(intent);
				// Set after the launch call, so a launch that throws leaves the flag unchanged.
				this.waitingForResult = true;
				return;
			}

			this.Q(intent);
		} catch (Exception e) {
			TravelLog.errorWithException("AddressSettingFragment", "startSceneServiceSettings error", e);
		}

	}

	/**
	 * Writes nothing and sends nothing when the stored flag already equals show. Otherwise it
	 * writes "show_address_msg" and broadcasts the current IM notification config to the scene
	 * service package. The broadcast is sent even when no preferences object is available.
	 */
	public final void setShowAddressMessage(boolean show) {
		AppKeys keys = AppKeys.INSTANCE;
		if (AppKeys.isShowAddressMessage(this.K()) != show) {
			SharedPreferences preferences = AppUtils.getSharedPreferences2(this.K());
			if (preferences != null) {
				preferences.edit().putBoolean("show_address_msg", show).apply();
			}

			Context context = this.K();
			BroadcastPayload payload = BroadcastPayload.IM_NOTIFICATION_CONFIG;
			Bundle bundle = new Bundle();
			bundle.putParcelable("KEY_IM_NOTIFICATION_CONFIG", AppKeys.getImConfig());
			DataBroadcastManager.sendData(context, payload, bundle, AppKeys.getKey("SCENESERVICE"));
		}

	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic types are erased, so this cast is not checked and the original throwable
		// propagates as it is. The RuntimeException return type only lets callers write throw
		// sneakyThrow(...); the method never returns.
		throw (T) thrown;
	}
}
