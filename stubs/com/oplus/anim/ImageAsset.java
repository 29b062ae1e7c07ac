// Stand-in for the maker's animation library: an image an animation draws, once decoded.
package com.oplus.anim;

import android.graphics.Bitmap;

public class ImageAsset {
    public Bitmap bitmap;
}
