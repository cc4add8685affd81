/*
 * Grid adapter that shows one copy item's image URLs as center-cropped thumbnails and opens
 * ImageZoomFragment on the tapped one. It keeps the URL list for display and an array copy of it,
 * which is passed with the tapped position as the zoom screen's arguments.
 */
package lin.buyers.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import lin.buyers.R;
import lin.core.Images;
import lin.core.Nav;

public class ImageAdapter extends BaseAdapter {
    private List<String> mUrls;
    private List<String> mPhototypes;
    private String[] images;
    private Context mContext;
    private Activity activity;
    private int imageWidth;


    public ImageAdapter(Context context, Activity act, List<String> url, List<String> phototypes) {
        mUrls = url;
        mPhototypes = phototypes;
        mContext = context;
        activity = act;
        // url must not be null; the caller only builds this adapter when the item has image URLs,
        // and the array copy is what the zoom screen receives.
        images = new String[url.size()];
        for (int i = 0; i < url.size(); i++) {
            images[i] = url.get(i);
        }
        Resources resources;
        resources = mContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int pxsreenW = displayMetrics.widthPixels;
        // Width of one of three columns after subtracting 46 pixels, e.g. a 1080-pixel-wide screen
        // gives (1080 - 46) / 3 = 344.
        imageWidth = (pxsreenW - 16 - 30) / 3;
    }

    @Override
    public int getCount() {
        // More than nine URLs show one fewer cell than the list holds, e.g. 10 URLs give 9 cells;
        // nine or fewer show all.
        return mUrls.size() > 9 ? mUrls.size() - 1 : mUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates a cell only when no recycled view is given and keeps its ImageView in the tag,
        // so later calls skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wenan_image_view, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.wenan_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Images.setImage(viewHolder.imageView, mUrls.get(position));
        viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener is replaced on each call so a recycled cell opens the zoom screen at its
        // current position.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Nav.push(activity, ImageZoomFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... obj) {
                    }
                }, images, position);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
