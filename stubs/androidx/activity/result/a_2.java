// Stand-in for androidx.activity.result.ActivityResultCallback under its obfuscated name (a=onActivityResult).
package androidx.activity.result;

public interface a_2 {
    void a(Object result);
}
