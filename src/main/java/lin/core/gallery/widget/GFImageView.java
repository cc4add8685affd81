/*
 * ImageView subtype the gallery uses as the image loader's target type. Both constructors only
 * forward to ImageView.
 */
package lin.core.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图库里显示图片的 ImageView, 由 ImageLoader 填图.
 */
public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
