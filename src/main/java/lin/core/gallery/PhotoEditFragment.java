/*
 * Shows the first photo path carried in the host activity's intent in one image view, scaled to
 * fit. The path list comes from PhotoPreviewFragment.photoPaths, so both fragments read the same
 * extra.
 */
package lin.core.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import lin.core.Images;
import lin.core.gallery.widget.GFImageView;

/**
 * 显示 Activity 的 Intent 里 PhotoPreviewFragment.EXTRA_PHOTO_LIST 的第一张图片.
 */
public class PhotoEditFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GFImageView image = new GFImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String[] paths = PhotoPreviewFragment.photoPaths(this);
        // With no list, or an empty one, the view is returned blank.
        if (paths.length > 0) {
            Images.setImage(image, paths[0]);
        }
        return image;
    }
}
