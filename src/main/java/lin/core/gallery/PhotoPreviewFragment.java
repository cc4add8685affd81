/*
 * Reads the List of PhotoInfo stored under EXTRA_PHOTO_LIST in the host activity's intent and
 * turns it into an array of file paths. That array goes to an ImagePicker view, and
 * PhotoEditFragment reuses the same helper.
 */
package lin.core.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import lin.core.ImagePicker;
import lin.core.gallery.model.PhotoInfo;

/**
 * 左右翻看 Activity 的 Intent 里 EXTRA_PHOTO_LIST (List&lt;PhotoInfo&gt;) 的图片.
 */
public class PhotoPreviewFragment extends Fragment {
    public static final String EXTRA_PHOTO_LIST = "photo_list";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImagePicker picker = new ImagePicker(getContext());
        picker.setImagePaths(photoPaths(this));
        return picker;
    }

    /**
     * Needs the fragment to be attached, since it goes through getActivity(). A missing extra
     * yields an empty array, not null.
     */
    static String[] photoPaths(Fragment fragment) {
        List<PhotoInfo> photos = (List<PhotoInfo>) fragment.getActivity().getIntent().getSerializableExtra(EXTRA_PHOTO_LIST);
        String[] paths = new String[photos == null ? 0 : photos.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = photos.get(i).getPhotoPath();
        }
        return paths;
    }
}
