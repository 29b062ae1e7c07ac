/*
 * Two callbacks: a bare diagnostic notice, and a result code with an untyped payload.
 */
package profile;

/** Hears the profile installer's diagnostics and result codes. */
public interface ProfileResultListener {
    void onDiagnostic();

    void onResult(int code, Object data);
}
