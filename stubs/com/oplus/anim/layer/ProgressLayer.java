// Stand-in for the maker's animation library's composition layer: holds the progress (0 to 1) drawn.
package com.oplus.anim.layer;

public class ProgressLayer {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
