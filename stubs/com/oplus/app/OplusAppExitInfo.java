package com.oplus.app;

import android.os.Bundle;

/** Stands in for the platform's app-switch exit event: the page (activity) that was left, and the one resuming. */
public class OplusAppExitInfo {
    public String targetName;
    public Bundle extension;
    public boolean hasResumingActivity;
    public String resumingActivityName;
    public boolean isResumingFirstStart;
    public String resumingPackageName;
    public boolean isResumingMultiApp;
}
