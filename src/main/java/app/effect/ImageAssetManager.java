/*
 * Keeps an animation's image assets keyed by id, the folder they are loaded from, and an
 * application Context taken from the drawable's callback view. putBitmap stores a decoded bitmap
 * into an asset already in the map, under a lock that all instances share.
 */
package app.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.oplus.anim.ImageAsset;

import java.util.Map;

import logging.EffectLogger;

public final class ImageAssetManager {
    public static final Object sDecodingLock = new Object();
    public final Context mContext;
    public final String mImagesFolder;
    public final Map<String, ImageAsset> mImages;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map<String, ImageAsset> map) {
        // A non-empty folder gets a trailing slash, so "images" becomes "images/"; a null, empty
        // or already slashed folder is kept as given.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            this.mImagesFolder = imagesFolder.concat("/");
        } else {
            this.mImagesFolder = imagesFolder;
        }
        this.mImages = map;
        // Without a View callback there is no Context to take, so mContext stays null.
        if (!(callback instanceof View)) {
            EffectLogger.log("EffectiveAnimationDrawable must be inside of a view for images to work.");
            this.mContext = null;
        } else {
            this.mContext = ((View) callback).getContext().getApplicationContext();
        }
    }

    public final void putBitmap(String key, Bitmap bitmap) {
        synchronized (sDecodingLock) {
            EffectLogger.log("putBitmap key = " + key);
            // The key must already be in the map; a missing key makes get return null and this
            // line throw NullPointerException.
            this.mImages.get(key).bitmap = bitmap;
        }
    }
}
