/*
 * Activity whose ViewCls annotation names PhotoEditFragment as its view and whose ResCls
 * annotation names R for resources.
 */
package lin.core.gallery;

import lin.core.R;
import lin.core.ViewActivity;
import lin.core.annotation.ResCls;
import lin.core.annotation.ViewCls;
import lin.core.gallery.model.PhotoInfo;

@ResCls(R.class)
@ViewCls(PhotoEditFragment.class)
public class PhotoEditActivity extends ViewActivity {

    public void deleteIndex(int index, PhotoInfo dPhoto) {
    }
}
