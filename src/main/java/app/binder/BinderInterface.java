package app.binder;

import android.os.IInterface;

/** An interface served through a binder. */
public interface BinderInterface extends IInterface {
}
