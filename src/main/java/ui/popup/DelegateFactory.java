/*
 * Single-method interface that produces a DelegateFactory from a DelegateOwner and a b_2 delegate.
 */
package ui.popup;

public interface DelegateFactory {

    DelegateFactory createDelegate(DelegateOwner owner, androidx.appcompat.app.b_2 delegate);

}
