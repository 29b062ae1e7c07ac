// Stand-in for the Epona IPC library's Request: a caller's call of a component's action with a Bundle.
package com.oplus.epona;

import android.os.Bundle;

public final class Request {
    private final String callerPackageName;
    private final String componentName;
    private final String actionName;
    private final Bundle bundle;

    public Request(String callerPackageName, String componentName, String actionName, Bundle bundle) {
        this.callerPackageName = callerPackageName;
        this.componentName = componentName;
        this.actionName = actionName;
        this.bundle = bundle;
    }

    public String getCallerPackageName() {
        return callerPackageName;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("caller", callerPackageName);
        b.putString("component", componentName);
        b.putString("action", actionName);
        b.putBundle("bundle", bundle);
        return b;
    }

    public static Request fromBundle(Bundle b) {
        return new Request(b.getString("caller"), b.getString("component"), b.getString("action"), b.getBundle("bundle"));
    }
}
