package ui.popup;

/** Owner of an appcompat delegate, handed to a DelegateFactory. */
public interface DelegateOwner {
}
