package com.oplus.sceneservice;

import android.os.Bundle;

import provider.ReadOnlyProvider;

/**
 * Stands in for the scene service's light provider (content://com.oplus.sceneservice.lightprovider): the call
 * method_get_service_on_off answers get_service_on_off, "true" or "false" from serviceOn, which a test sets
 * (false otherwise). Install it under AUTHORITY, e.g. with Robolectric.setupContentProvider.
 */
public final class LightProvider extends ReadOnlyProvider {
    public static final String AUTHORITY = "com.oplus.sceneservice.lightprovider";
    public static volatile boolean serviceOn;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"method_get_service_on_off".equals(method)) {
            return null;
        }
        Bundle result = new Bundle();
        result.putString("get_service_on_off", String.valueOf(serviceOn));
        return result;
    }
}
