/*
 * Holds the perception pages read from the config at one moment, as a list that the caller builds
 * and hands over.
 */
package app.model;

import java.util.ArrayList;

/** The pages of the perception config at one moment: the pages whose address a shake reads from the screen. */
public final class PerceptionSnapshot {
    /**
     * The list is stored as passed and not copied, so later changes to it by its owner show here
     * too.
     */
    public final ArrayList<String> pages;

    public PerceptionSnapshot(ArrayList<String> pages) {
        this.pages = pages;
    }
}
