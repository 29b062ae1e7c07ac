package com.oplus.app;

import android.content.Intent;
import android.os.Bundle;

/** Stands in for the platform's app-switch enter event: the page (activity) that came to the front. */
public class OplusAppEnterInfo {
    public Intent intent;
    public String targetName;
    public boolean firstStart;
    public Bundle extension;
    public String launchedFromPackage;
    public boolean multiApp;
}
