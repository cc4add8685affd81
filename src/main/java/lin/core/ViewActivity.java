package lin.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import lin.core.annotation.ResCls;

/**
 * Activity whose content is one AbsFragment (setObjectContent) or the View / Fragment named by
 * its ViewCls, shown in a FrameLayout with the id CONTENT_ID under the action bar. A ResCls on the
 * activity becomes the R class in which Views looks up names.
 */
public class ViewActivity extends AppCompatActivity {
    /** Id of the content frame; below 0x01000000, so never a resource id. */
    public static final int CONTENT_ID = 0x00ff0001;

    private FrameLayout mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ResCls resCls = getClass().getAnnotation(ResCls.class);
        if (resCls != null) {
            Views.setResCls(resCls.value());
        }
        super.onCreate(savedInstanceState);
        mContent = new FrameLayout(this);
        mContent.setId(CONTENT_ID);
        setContentView(mContent);
        Object view = lin.core.mvvm.Utils.loadView(this);
        if (view instanceof View) {
            mContent.addView((View) view);
        } else if (view instanceof Fragment && savedInstanceState == null) {
            show((Fragment) view);
        }
    }

    /**
     * Replaces the content with the fragment.
     */
    public void setObjectContent(AbsFragment fragment) {
        show(fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(CONTENT_ID, fragment).commit();
    }

    public void showToolbar() {
        getSupportActionBar().show();
    }

    public void hideToolbar() {
        getSupportActionBar().hide();
    }
}
