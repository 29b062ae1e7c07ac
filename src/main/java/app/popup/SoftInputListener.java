/*
 * A marker interface that declares no methods.
 */
package app.popup;

public interface SoftInputListener {
}
