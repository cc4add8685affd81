/*
 * Shows two images, each paired with a save button and a copy-link button, with views and click
 * handlers bound through the BindCls, ViewById and Click annotations. Each save handler pulls the
 * bitmap out of its ImageView and hands it to save, which writes it to the media store, broadcasts
 * a media-scan intent and shows a toast with the result. Each copy handler passes a fixed link
 * string to copyLink, which puts it on the system clipboard as plain text and shows a toast.
 */
package lin.buyers.mine.tinghua;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.MineTinghuaViewBinding;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;

@BindCls(MineTinghuaViewBinding.class)
@NavTitle("听话")
public class TingHuaFragment extends BindFragment<MineTinghuaViewBinding> {
    @Override
    protected void onCreateView() {
        super.onCreateView();
    }

    @ViewById(R.id.mine_tinghua_image1)
    private ImageView imageView1;

    @ViewById(R.id.mine_tinghua_image2)
    private ImageView imageView2;

    @Click(R.id.mine_tinghua_save1)
    private void saveImage1(){
        // The cast requires the view to hold a BitmapDrawable; any other drawable type fails here
        // with a ClassCastException.
        Bitmap bmp = ((BitmapDrawable)imageView1.getDrawable()).getBitmap();
        save(bmp);
    }

    @Click(R.id.mine_tinghua_copy1)
    private void copyLink1(){
        String link = "https://m.qlchat.com/live/channel/channelPage/850000072011270.htm";
        copyLink(link);
    }

    @Click(R.id.mine_tinghua_save2)
    private void saveImage2(){
        // Same cast precondition as saveImage1, applied to the second image.
        Bitmap bmp = ((BitmapDrawable)imageView2.getDrawable()).getBitmap();
        save(bmp);
    }

    @Click(R.id.mine_tinghua_copy2)
    private void copyLink2(){
        String link = "https://m.qlchat.com/live/840000085563764.htm";
        copyLink(link);
    }

    /**
     * Inserts the bitmap through the content resolver under a fixed title and description, then
     * sends a media-scan broadcast. A null from insertImage means the image was not saved.
     */
    private void save(Bitmap bmp) {
        String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bmp, "title", "description");
        // insertImage returns the new item's URI as a string, or null when the insert fails; the
        // early return keeps the scan broadcast and the success toast from running on failure.
        if (url == null) {
            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://16842794")));
        Toast.makeText(getContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
    }

    private void copyLink(String link) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", link);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }
}
