/*
 * A single mutable static flag that is false until some code sets it.
 */
package popup;

/** Whether popup lists are supported. */
public final class PopupConfig {
    public static boolean enabled;
}
