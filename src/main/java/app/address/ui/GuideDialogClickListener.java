/*
 * Handles a dialog button click whose target and action depend on type. Types 0 and 1 treat the
 * target as an AddressSettingFragment. Both turn its show flag on and then launch a system
 * settings screen through its settingsLauncher: type 0 opens the Settings strengthen-service page,
 * and type 1 opens the scene service's notification listener detail page. Any other type treats
 * the target as a ShakeGuideActivity and starts the accessibility authorize activity.
 */
package app.address.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import kotlin.jvm.internal.Intrinsics;

import com.oplus.travelengine.shakenavi.guide.ShakeAccessibilityAuthorizeActivity;
import com.oplus.travelengine.shakenavi.guide.ShakeGuideActivity;

import java.util.List;

public final class GuideDialogClickListener implements DialogInterface.OnClickListener {
	public final int type;
	public final Object target;

	public GuideDialogClickListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.type) {
			case 0: {
				AddressSettingFragment addressSettingFragment = (AddressSettingFragment) this.target;
				Intrinsics.checkNotNullParameter(addressSettingFragment, "this$0");
				addressSettingFragment.setShowAddressMessage(true);
				Intent intent = new Intent();
				intent.setAction("oplus.intent.action.settings.STRENGTHEN_SERVICE");
				intent.setPackage("com.android.settings");
				// The extra names the scene service switch key for the Settings page.
				intent.putExtra(":settings:fragment_args_key", "setting_enhance_switch_key_sceneservice");
				addressSettingFragment.settingsLauncher.launch(intent);
				return;
			}
			case 1: {
				AddressSettingFragment addressSettingFragment = (AddressSettingFragment) this.target;
				Intrinsics.checkNotNullParameter(addressSettingFragment, "this$0");
				addressSettingFragment.setShowAddressMessage(true);
				// Looks up the services in scenePackage that handle the notification listener
				// action, and takes the class name of the first match.
				Intent listenerIntent = new Intent("android.service.notification.NotificationListenerService");
				String servicePackage = addressSettingFragment.scenePackage;
				if (servicePackage != null) {
					listenerIntent.setPackage(servicePackage);
					// With MATCH_ALL the query also covers services that
					// match would normally filter out.
					List<ResolveInfo> services = addressSettingFragment.J().getPackageManager().queryIntentServices(listenerIntent, PackageManager.MATCH_ALL);
					Intrinsics.checkNotNullExpressionValue(services, "queryIntentServices(...)");
					// With no match, serviceName stays null and the component becomes "pkg/null";
					// with a match it looks like "pkg/pkg.Listener".
					String serviceName = null;
					if (!services.isEmpty()) {
						ServiceInfo serviceInfo = services.get(0).serviceInfo;
						if (serviceInfo != null) {
							serviceName = serviceInfo.name;
						}
					}

					String componentName = addressSettingFragment.scenePackage;
					if (componentName != null) {
						componentName = componentName + "/" + serviceName;
						Intent detailIntent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS");
						detailIntent.putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", componentName);
						addressSettingFragment.settingsLauncher.launch(detailIntent);
						return;
					}

					// Both throws are reached only when the fragment's U never set scenePackage.
					Intrinsics.throwUninitializedPropertyAccessException("sceneServicePackage");
					throw null;
				}

				Intrinsics.throwUninitializedPropertyAccessException("sceneServicePackage");
				throw null;
			}
			default: {
				Context context = (ShakeGuideActivity) this.target;
				String pageName = ShakeGuideActivity.pageName;
				Intrinsics.checkNotNullParameter(context, "this$0");
				// The dialog is dismissed before the authorize activity starts in a new task.
				dialogInterface.dismiss();
				Intent authorizeIntent = new Intent(context, ShakeAccessibilityAuthorizeActivity.class);
				authorizeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(authorizeIntent);
			}
		}

	}
}
