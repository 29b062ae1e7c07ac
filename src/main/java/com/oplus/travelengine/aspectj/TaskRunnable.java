/*
 * Runnable whose job is chosen by its type code. Type 0 runs SelfKiller's kill check. Any other
 * value reads two local JSON configs into ConfigData and then wakes the threads waiting on
 * ConfigData.lock.
 */
package com.oplus.travelengine.aspectj;

import android.content.Context;
import android.net.Uri;

import config.ConfigData;

import app.travel.DynamicDispatcher;

import app.rus.RusUtil;

import app.travel.util.TravelLog;

public final class TaskRunnable implements Runnable {
	public TaskRunnable(int type) {
		this.type = type;
	}

	// 0 runs the self-kill check; any other value loads the config from assets.
	public final int type;

	@Override
	public final void run() {
		switch (this.type) {
			case 0: {
				SelfKiller.runKillTask();
				break;
			}

			default: {
				ConfigData configData = ConfigData.INSTANCE;
				TravelLog.debug("ConfigData", "Load from assets.");
				Context context = (Context) DynamicDispatcher.getInstance().value;
				Uri uri = RusUtil.providerUri;
				// Both configs are parsed before the flag is set, so waiters never see
				// configLoaded while the fields are still unassigned.
				ConfigData.ruConfig = RusUtil.parseJsonObject(RusUtil.readLocalJson(context, "app_travelengine_rus_config"));
				ConfigData.perceptionConfig = RusUtil.parseJsonObject(RusUtil.readLocalJson(context, "app_travelengine_perception_config"));
				Object object = ConfigData.lock;
				Object object2 = object;
				synchronized (object2) {
					TravelLog.debug("ConfigData", "Lock notify all.");
					// The flag is set under the same lock as notifyAll, so a waiter that checks it
					// while holding the lock cannot miss the signal.
					ConfigData.configLoaded = true;
					object.notifyAll();
				}
				break;
			}
		}
	}
}
