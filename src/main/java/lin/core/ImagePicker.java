/*
 * A pager of full-size images with a "n/total" label in the bottom-right corner, built in code as
 * a ViewPager plus a TextView. The adapter reads mPaths or the video fields whenever a page is
 * created. update() rebuilds all pages and returns to the first, so each of setImagePaths and
 * setVedio shows the new content from page one. In video mode there is a single cover page that
 * opens the video URL in a system player, and the label stays empty.
 */
package lin.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 左右翻看的一组图片, 右下角显示 "第几张/共几张". 视频模式只有一页: 视频的封面, 点击用系统播放器播放视频.
 * 长按图片交给本视图的长按监听.
 */
public class ImagePicker extends FrameLayout {
    private final ViewPager mPager;
    private final TextView mIndex;
    /**
     * Starts as an empty array, so the pager has 0 pages until paths are set.
     */
    private String[] mPaths = new String[0];
    private boolean mVedio;
    /**
     * Cover image path and video address are only read when a page is built.
     */
    private String mVedioImage;
    private String mVedioUrl;

    public ImagePicker(Context context) {
        this(context, null);
    }

    public ImagePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndex = new TextView(context);
        // 8 dp converted to pixels. For example, density 2.0 gives 16 px of padding.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mIndex.setPadding(pad, pad, pad, pad);
        addView(mIndex, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Video mode ignores mPaths and always has one page.
                return mVedio ? 1 : mPaths.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE tells the ViewPager that every existing page is stale on
                // notifyDataSetChanged. Without it, pages built from old paths or the other mode
                // would stay on screen.
                return POSITION_NONE;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
    }

    private View createPage(int position) {
        FrameLayout page = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mVedio) {
            Images.setImage(image, mVedioImage);
            TextView play = new TextView(getContext());
            play.setText("▶");
            play.setTextSize(48);
            page.addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Images.url joins a relative address to the image base URL and keeps http(s)
                    // addresses as they are.
                    intent.setDataAndType(Uri.parse(Images.url(mVedioUrl)), "video/*");
                    getContext().startActivity(intent);
                }
            });
        } else {
            Images.setImage(image, mPaths[position]);
            page.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Forwards to this view, so a long-click listener set on the ImagePicker
                    // handles long presses on any image.
                    return performLongClick();
                }
            });
        }
        return page;
    }

    private void showIndex() {
        int count = mPager.getAdapter().getCount();
        // The index is shown from 1. With 5 images and page index 1 current, the text is "2/5". It
        // is empty with no pages or in video mode.
        mIndex.setText(mVedio || count == 0 ? "" : (mPager.getCurrentItem() + 1) + "/" + count);
    }

    /**
     * Order matters: the data change goes first, so the jump to page 0 and the label both use the
     * new page count.
     */
    private void update() {
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        showIndex();
    }

    public void setImagePaths(String[] paths) {
        mPaths = paths;
        update();
    }

    /**
     * 当前显示的是第几张 (从 0 起).
     */
    public int getPosition() {
        return mPager.getCurrentItem();
    }

    public void setPosition(int position) {
        // Jumps without animation. showIndex is called directly because onPageSelected does not
        // fire when the position is already current.
        mPager.setCurrentItem(position, false);
        showIndex();
    }

    /**
     * Set the video image and URL before this call. Their setters do not rebuild pages, and this
     * one does.
     */
    public void setVedio(boolean vedio) {
        mVedio = vedio;
        update();
    }

    public void setVedioImage(String path) {
        mVedioImage = path;
    }

    public void setVedioUrl(String url) {
        mVedioUrl = url;
    }
}
