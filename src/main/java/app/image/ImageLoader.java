/*
 * Contract for loading still images and animated GIFs from a URL into an ImageView for a Fragment,
 * reporting the result through an ImageLoadCallback. It also has a hook for clearing memory with a
 * Context and one for when the fragment stops.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface ImageLoader {

    void displayImage(@NonNull Fragment fragment, @NonNull String imageUrl,
                      ImageView imageView, @NonNull ImageLoadCallback imageLoadCallback);

    void displayGifImage(@NonNull Fragment fragment, @NonNull String imageUrl,
                         ImageView imageView, @NonNull ImageLoadCallback imageLoadCallback);

    void clearMemory(@NonNull Context ctx);

    /**
     * Fragment onStop的生命周期
     */
    void onStop(@NonNull Fragment fragment);
}
