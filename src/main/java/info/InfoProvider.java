/*
 * Supplies one string on demand through get; nothing here fixes what that string means.
 */
package info;

public interface InfoProvider {
    String get();
}
