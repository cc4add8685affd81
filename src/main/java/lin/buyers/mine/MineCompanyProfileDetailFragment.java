/*
 * Shows one company profile article passed as the first navigation argument and adds an image view
 * for each photo in its comma-separated photo list. It also offers to share those photos to WeChat
 * moments. The share menu item reveals a share panel only when at least one photo was found. The
 * panel's moment button hides the panel and shares, while the cancel button or a touch release on
 * the panel only hides it.
 */
package lin.buyers.mine;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.WeixinUtils;
import lin.buyers.databinding.MineCompanyProfileDetailViewBinding;
import lin.core.BindFragment;
import lin.core.Images;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;

@BindCls(MineCompanyProfileDetailViewBinding.class)
@NavTitle("文章内容")
public class MineCompanyProfileDetailFragment extends BindFragment<MineCompanyProfileDetailViewBinding>{

    /**
     * Set from the navigation arguments in onCreateView; the rest of that method dereferences it,
     * so a push must pass the model.
     */
    private CompanyProfileModel model;
    /**
     * Photo URLs in display order, collected in onCreateView and read by the share menu item and
     * by shareTo.
     */
    private List<String> images = new ArrayList<>();

    @ViewById(R.id.layout_images)
    private LinearLayout mLinearLayout;
    @ViewById(R.id.layout_share)
    private RelativeLayout mLayoutShare;
    @ViewById(R.id.mine_share_to_moment)
    private RelativeLayout mShareMoment;
    @ViewById(R.id.btn_cancel)
    private Button mBtnCancel;

    @Override
    protected void onCreateView() {
        super.onCreateView();

        setHasOptionsMenu(true);
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args.length > 0) {
             model = (CompanyProfileModel) args[0];
        }
        getBinding().setModel(model);

        // With no photos, nothing is loaded, no share listeners are set and images stays empty, so
        // the share menu never reveals the panel.
        if (!TextUtils.isEmpty(model.getPhotos())) {
            // For example, "a.jpg,b.jpg" splits into two entries, each loaded and recorded in
            // order; a string without a comma is treated as a single URL.
            if (model.getPhotos().contains(",")) {
                String[] imgs = model.getPhotos().split(",");
                for (int i =0; i< imgs.length; i++) {
                    loadImage(imgs[i]);
                    images.add(imgs[i]);
                }
            } else {
                loadImage(model.getPhotos());
                images.add(model.getPhotos());
            }

            mShareMoment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLayoutShare.setVisibility(View.GONE);
                    shareTo();
                }
            });

            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLayoutShare.setVisibility(View.GONE);
                }
            });

            // Returning true consumes every touch on the panel so it does not reach the views
            // beneath it; the panel hides when a finger lifts.
            mLayoutShare.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mLayoutShare.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_menu:
               if (!images.isEmpty()) {
                   mLayoutShare.setVisibility(View.VISIBLE);
               }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadImage(String imageUrl) {
        // Each image view is added to layout_images at once, and its size is fixed later when the
        // bitmap arrives.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Images.setImage(imageView, imageUrl, new Images.OnLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Sizes the view to the screen width minus 20 dp (10 dp margin on each side) and
                // keeps the bitmap's aspect ratio; the width check avoids dividing by zero. For
                // example, on a 1080 px screen at density 3 the width is 1080 - 60 = 1020 px, and
                // a 400×600 bitmap gives scale 1.5 and a height of 1530 px.
                if (loadedImage.getWidth() > 0) {
                    double scale = (float)loadedImage.getHeight()/loadedImage.getWidth();
                    int width =  (int)(getResources().getDisplayMetrics().widthPixels -20 * getResources().getDisplayMetrics().density);
                    int height = (int)(width*scale);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
                    p.leftMargin = (int)(10 * getResources().getDisplayMetrics().density);
                    p.rightMargin = (int)(10 * getResources().getDisplayMetrics().density);
                    p.topMargin = (int)(10 * getResources().getDisplayMetrics().density);
                    view.setLayoutParams(p);
                }
            }
        });
        mLinearLayout.addView(imageView);
    }

    /**
     * Sends at most the first nine photos: with twelve photos, indices 0 to 8 go out and the rest
     * are dropped. The article id and content go along as the other share arguments.
     */
    private void shareTo() {
        List<String> imageUrl = new ArrayList<>();
        if (images.size() > 9) {
            for (int i = 0; i<9; i++) {
                imageUrl.add(images.get(i));
            }
        } else {
            imageUrl.addAll(images);
        }
        WeixinUtils.share(getActivity(),model.getId(),model.getContent(),"moment",imageUrl);
    }
}
