/*
 * Item view for one image inside an ImagesView: it shows the image set by URL and asks its parent
 * ImagesView to delete it on a click of the delete control.
 */
package lin.core;

import android.widget.ImageView;

import lin.core.annotation.Click;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

@ResCls(R.class)
@ResId(id = "lin_core_images_item")
public class ImagesItemView extends ResView {
    @ViewById(id = "lin_core_images_item_img")
    private ImageView imageView;
    private ImagesView mImages;
    private String mImageUrl;

    public ImagesItemView(ImagesView images) {
        super(images.getContext());
        mImages = images;
    }

    @Click(id = "lin_core_images_item_delete")
    private void cameraClick() {
        mImages.delete(this);
    }

    public void setImage(String url) {
        // Compares references: passing the same String object again skips reloading, while an
        // equal but distinct string reloads.
        if (mImageUrl != url) {
            mImageUrl = url;
            Images.setImage(imageView, url);
        }
    }

    public String getImage() {
        return mImageUrl;
    }
}
