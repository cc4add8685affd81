/*
 * A horizontally scrolling row of images that works with two-way data binding under the attribute
 * "images". setImages rebuilds one ImagesItemView per path. delete removes one item, and then the
 * binding listener reads the remaining list back through getImages.
 */
package lin.core;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排图片 (ImagesItemView), 每张可删除; 删除后通知双向绑定.
 */
public class ImagesView extends FrameLayout {
    private final LinearLayout mList;
    /**
     * Kept in the same order as the children of mList, so one index addresses both.
     */
    private final List<String> mImages = new ArrayList<>();
    private InverseBindingListener mListener;

    public ImagesView(Context context) {
        this(context, null);
    }

    public ImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        mList = new LinearLayout(context);
        scroll.addView(mList);
        addView(scroll);
    }

    public void setImages(List<String> images) {
        // Skips the rebuild when the list is unchanged, with null treated like an empty list. This
        // avoids rebuilding views when the binding writes back the value it just read.
        if (images == null ? mImages.isEmpty() : images.equals(mImages)) {
            return;
        }
        mImages.clear();
        mList.removeAllViews();
        if (images != null) {
            for (String image : images) {
                mImages.add(image);
                // Each item is given this view as its constructor argument.
                ImagesItemView item = new ImagesItemView(this);
                item.setImage(image);
                mList.addView(item);
            }
        }
    }

    public void delete(ImagesItemView item) {
        // The child index also addresses the matching path, because both lists were filled in the
        // same order.
        int index = mList.indexOfChild(item);
        mList.removeViewAt(index);
        mImages.remove(index);
        if (mListener != null) {
            // Tells data binding that the value changed, so it calls getImages.
            mListener.onChange();
        }
    }

    @InverseBindingAdapter(attribute = "images", event = "imagesValueAttrChanged")
    public static List<String> getImages(ImagesView view) {
        // Returns a copy, so the bound model never shares the internal list.
        return new ArrayList<>(view.mImages);
    }

    @BindingAdapter("imagesValueAttrChanged")
    public static void setImagesValueChanged(ImagesView view, InverseBindingListener listener) {
        // Stores the listener that data binding provides.
        view.mListener = listener;
    }
}
