/*
 * A base item that carries only a mutable int order, which defaults to zero.
 */
package popup;

/** An entry of a popup list, shown in ascending order. */
public class PopupItem {
    public int order;
}
