/*
 * Offline-payment screen whose single action saves the bundled order_pay drawable to the device's
 * image gallery through MediaStore. It reports success or failure with a toast.
 */
package lin.buyers.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.Toast;

import lin.buyers.R;
import lin.core.ResFragment;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;

@ResId(R.layout.order_payoutline)
@NavTitle("线下支付")
public class OrderPayOutlineFragment extends ResFragment {
    @Override
    protected void onCreateView() {
        super.onCreateView();
    }

    @Click(R.id.order_copyimage)
    private void copyImageClick(){
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.order_pay);
        // insertImage returns the new image's URI string, or null if the insert fails. The check
        // below turns null into the failure toast.
        String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "pay_image", "pay_image");

        if (url == null) {
            Toast.makeText(getContext(),"保存失败",Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getContext(),"保存成功",Toast.LENGTH_SHORT).show();
    }
}
