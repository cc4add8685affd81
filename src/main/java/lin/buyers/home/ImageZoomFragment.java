/*
 * Full-screen image viewer that hands its navigation arguments, the paths array and the start
 * position, to its ImagePicker.
 */
package lin.buyers.home;

import lin.buyers.R;
import lin.buyers.databinding.ImageZoomViewBinding;
import lin.core.BindFragment;
import lin.core.ImagePicker;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;

@NavTitle("大图")
@BindCls(ImageZoomViewBinding.class)
public class ImageZoomFragment extends BindFragment<ImageZoomViewBinding> {

    @ViewById(R.id.wenan_image_picker)
    private ImagePicker imagePicker;

    @Override
    protected void onCreateView() {
        Nav nav = Nav.getNav(this);
        Object[] obj = nav.getArgs();
        // The String[] of image paths, then the position of the tapped image.
        if (obj != null && obj[0] != null) {
            // When the first argument is present, the second must be an Integer, since it is
            // unboxed to int.
            imagePicker.setImagePaths((String[]) obj[0]);
            imagePicker.setPosition((int) obj[1]);
        }
    }
}
