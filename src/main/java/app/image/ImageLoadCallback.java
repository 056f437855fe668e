/*
 * Callback for one image load: the resource is ready, or the load failed, with an error drawable
 * that may be null.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface ImageLoadCallback {

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady();
}
