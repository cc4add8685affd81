/*
 * Activity whose annotations name PhotoPreviewFragment as its view and R for resources.
 */
package lin.core.gallery;

import lin.core.R;
import lin.core.ViewActivity;
import lin.core.annotation.ResCls;
import lin.core.annotation.ViewCls;

@ResCls(R.class)
@ViewCls(PhotoPreviewFragment.class)
public class PhotoPreviewActivity extends ViewActivity{
}
