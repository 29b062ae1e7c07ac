/*
 * A single-method callback that receives a font request's TypefaceResult.
 */
package loader;

import app.runner.TypefaceResult;

/** Hears the outcome of a font request. */
public interface FontResultListener {
    void onResult(TypefaceResult result);
}
