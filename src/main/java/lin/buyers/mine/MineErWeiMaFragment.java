/*
 * Shows the logged-in user's promotion link as text and as a QR code image. The link is
 * Constants.WEIZHAN_URL followed by the user's id. ZXing encodes it into a bit matrix, which is
 * copied pixel by pixel into a bitmap.
 */
package lin.buyers.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.R;
import lin.core.ResFragment;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

/**
 * 我的二维码：登录用户的微站推广链接（与"微站分享"相同：WEIZHAN_URL 加用户 id）的二维码和链接。
 */
@NavTitle("我的二维码")
@ResId(R.layout.mine_erweima_view)
public class MineErWeiMaFragment extends ResFragment {

    @ViewById(R.id.mine_erweima_link)
    private TextView mLink;

    @ViewById(R.id.mine_erweima_image)
    private ImageView mImage;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Needs Global.getLoginUser() to return a user. The link text is set before encoding, so
        // it stays visible even if encoding fails.
        String link = Constants.WEIZHAN_URL + Global.getLoginUser().getId();
        mLink.setText(link);
        try {
            // 480 by 480 is the size requested; the loops below use the matrix's own width and
            // height.
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 480, 480);
            int width = matrix.getWidth(), height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: module (x, y) lands at y * width + x, black when set and
                    // white otherwise.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 is enough because only opaque black and white are drawn.
            mImage.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565));
        } catch (WriterException e) {
            // On failure the image view is left as it was.
            e.printStackTrace();
        }
    }
}
