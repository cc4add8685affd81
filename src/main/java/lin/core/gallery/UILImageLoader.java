/*
 * Gallery image loader that hands local file paths to lin.core.Images. The width and height
 * arguments are not used.
 */
package lin.core.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import lin.core.Images;
import lin.core.gallery.widget.GFImageView;

/**
 * 用 lin.core.Images 加载图库的图片 (本机文件路径).
 */
public class UILImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The default drawable (null from the select grid) replaces a recycled view's old picture
        // before Images sets the new path.
        imageView.setImageDrawable(defaultDrawable);
        Images.setImage(imageView, path);
    }

    /**
     * Images 的内存缓存是全应用共用、按大小淘汰的, 这里不清它.
     */
    @Override
    public void clearMemoryCache() {
    }
}
