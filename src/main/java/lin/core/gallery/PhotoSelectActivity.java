/*
 * Lists device images from MediaStore, newest first, in a three-column grid once the read
 * permission is held, and returns the chosen ones through GalleryFinal.onSuccess before finishing.
 * The maximum size from GalleryFinal's function config picks the mode: at 1 or less a tap returns
 * that photo, above 1 taps toggle membership in mSelected and the "完成" item returns them. getView
 * dims selected tiles, so each change to mSelected is followed by notifyDataSetChanged.
 */
package lin.core.gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lin.core.ViewActivity;
import lin.core.gallery.model.PhotoInfo;
import lin.core.gallery.widget.GFImageView;

/**
 * 本机图片 (MediaStore) 的网格. 单选时点一张即返回; 多选时点选 (半透明为已选), 再点 "完成" 返回.
 * 返回即把选中的图片交给 GalleryFinal 等待中的回调并关闭本页.
 */
public class PhotoSelectActivity extends ViewActivity {
    private static final int REQUEST_PERMISSION = 1;
    private static final int MENU_DONE = 1;

    /**
     * Every row from the image query, in query order; it backs the adapter.
     */
    private final List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Photos chosen in multi-select mode, in tap order. PhotoInfo has no equals, so contains and
     * remove match the same instance taken from mPhotos.
     */
    private final List<PhotoInfo> mSelected = new ArrayList<>();
    private BaseAdapter mAdapter;
    /**
     * 0 when no function config is set, which selects single-pick mode.
     */
    private int mMaxSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.mPhotoSelectActivity = this;
        mMaxSize = GalleryFinal.getFunctionConfig() == null ? 0 : GalleryFinal.getFunctionConfig().getMutiSelectMaxSize();
        setTitle("选择图片");
        // Each cell is a square one third of the screen width. For example, 1080 px gives 360 x
        // 360 tiles, and that size is also passed to the loader.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are always GFImageViews made below, so the cast holds. New ones
                // get the square layout params once.
                GFImageView view = (GFImageView) convertView;
                if (view == null) {
                    view = new GFImageView(PhotoSelectActivity.this);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                PhotoInfo photo = mPhotos.get(position);
                GalleryFinal.getCoreConfig().getImageLoader().displayImage(PhotoSelectActivity.this, photo.getPhotoPath(), view, null, size, size);
                // Half opacity marks a selection. Alpha is set on every bind, so recycled cells
                // drop an old state.
                view.setAlpha(mSelected.contains(photo) ? 0.5f : 1f);
                return view;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(mPhotos.get(position));
            }
        });
        ((FrameLayout) findViewById(CONTENT_ID)).addView(grid);

        // API 33 and later read images under READ_MEDIA_IMAGES; earlier releases use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            // Loading then waits for onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request (empty grantResults) reports failure and closes the page.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            GalleryFinal.onFailure("没有读取图片的权限");
            finish();
        }
    }

    /**
     * 新的在前.
     */
    private void loadPhotos() {
        // Only the DATA column is requested, so column 0 is the path. A null cursor leaves the
        // grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(cursor.getString(0));
                mPhotos.add(photo);
            }
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void select(PhotoInfo photo) {
        // With mMaxSize at 0 or 1, the first tap finishes at once with a one-element list.
        if (mMaxSize <= 1) {
            done(Collections.singletonList(photo));
            return;
        }
        if (mSelected.contains(photo)) {
            mSelected.remove(photo);
        } else if (mSelected.size() < mMaxSize) {
            mSelected.add(photo);
        }
        // The title shows the count against the limit, e.g. "选择图片 (2/9)".
        setTitle("选择图片 (" + mSelected.size() + "/" + mMaxSize + ")");
        mAdapter.notifyDataSetChanged();
    }

    private void done(List<PhotoInfo> photos) {
        // The new list is a copy, so later changes to mSelected don't reach the receiver.
        GalleryFinal.onSuccess(new ArrayList<>(photos));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The done item exists only in multi-select mode, because single mode returns on the first
        // tap.
        if (mMaxSize > 1) {
            menu.add(0, MENU_DONE, 0, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            // With nothing selected, an empty list is returned.
            done(mSelected);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared reference only while it still points here, so an older instance being
        // destroyed doesn't wipe a newer one set in onCreate.
        if (Global.mPhotoSelectActivity == this) {
            Global.mPhotoSelectActivity = null;
        }
        super.onDestroy();
    }
}
