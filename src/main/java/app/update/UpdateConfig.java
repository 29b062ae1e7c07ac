/*
 * Collects what a SelfUpdateAgent is built from: the context, that context's own package name and
 * the centered alert style. overrideStyle stays null unless a caller sets it.
 */
package app.update;

import android.content.Context;

import com.oplus.travelengine.R;

public final class UpdateConfig {
  public final Context context;
  public final String packageName;
  public final int alertStyle;
  public Integer overrideStyle;

  public UpdateConfig(Context context) {
    this.context = context;
    this.packageName = context.getPackageName();
    this.alertStyle = R.style.COUIAlertDialog_Center;
  }
}
