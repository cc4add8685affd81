/*
 * Serializable contract for drawing an image from a path into a GFImageView at a given size, plus
 * clearing its memory cache.
 */
package lin.core.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

import lin.core.gallery.widget.GFImageView;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
