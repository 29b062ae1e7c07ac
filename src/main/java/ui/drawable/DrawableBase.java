/*
 * Abstract subclass of DrawableSupport that adds no members.
 */
package ui.drawable;

public abstract class DrawableBase extends DrawableSupport {

}
