/*
 * Screen for editing an existing receiving address. It receives the address as the first Nav
 * argument, prefills every field from it, and keeps the region id in areaID. A bottom pop-up can
 * change the region, dimming the window while open. The save click validates the text fields,
 * sends the update through the presenter, and builds a local copy in newAddress. When the
 * presenter reports success through nitifyResult, the screen pops with that copy.
 */
package lin.buyers.adress;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.adress.custom.AreaSelectPopWin;
import lin.buyers.model.Address;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.Click;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;

/**
 * 修改收货地址信息
 */
@ResCls(R.class)
@ResId(R.layout.edit_receive_address_view)
@Presenter(EditReceiveAddressPresenter.class)
@View
public class EditReceiveAddressFragment extends ResFragment implements ReceiveAddressManageContract.EditReceiveAddressView {

    @ViewById(R.id.edit_receiver_name)
    private EditText trueName; //收货人姓名
    @ViewById(R.id.edit_receiver_telephone)
    private EditText telephone; //收货人电话号码
    @ViewById(R.id.edit_receive_area)
    private Button area; //地区信息
    @ViewById(R.id.edit_receiver_areainfo)
    private EditText areainfo; //地区的详细信息
    @ViewById(R.id.save_edit_receive_adress_btn)
    private Button save;//保存修改的信息
    @ViewById(R.id.edit_receive_layout)
    private RelativeLayout layout; //布局
    /**
     * Assigned in setPresenter; the save click relies on it.
     */
    private ReceiveAddressManageContract.EditReceiveAdressPresenter mpresenter; //P层
    /**
     * The address being edited; its id identifies the record on save and its default flag is
     * carried into the copy.
     */
    private Address address; //收货地址信息
    /**
     * Starts as the region id of the address being edited and is replaced when a pop-up choice is
     * confirmed, so it is sent unchanged if the region is never touched.
     */
    private Long areaID; //区域id
    //窗口属性，弹框时用于调整背景透明度
    private WindowManager.LayoutParams params;
    //用于保存数据
    private Address newAddress=new Address();
    @Override
    protected void onCreateView() {
        super.onCreateView();
        //1.获取所要修改的地址信息
        Object[] obj = Nav.getNav(getContext()).getArgs();
        // The address to edit is expected as the first Nav argument; without it address stays null
        // and the prefill below cannot run.
        if (obj != null && obj.length > 0) {
            address = (Address) obj[0];
            // Holding the id separately lets a pop-up pick override it without changing the
            // original address object.
            areaID = address.getAreaId();
        }
        //2.设置个页面布局的标题
        Nav.getNav(getContext()).setTitle("修改收货信息");
        //3.对默认值进行赋值
        trueName.setText("" + address.getTrueName().toString());
        // The region button shows the stored description while areaID holds the matching id; there
        // is no region check on save because both start filled.
        telephone.setText("" + address.getTelphone().toString());
        area.setText("" + address.getAreaDesc().toString());
        areainfo.setText("" + address.getArea_info().toString());

    }

    @Override
    public void setPresenter(ReceiveAddressManageContract.EditReceiveAdressPresenter editReceiveAdressPresenter) {
        mpresenter = editReceiveAdressPresenter;
    }

    //保存编辑的信息
    @Click(R.id.save_edit_receive_adress_btn)
    private void saveClick() {
        //真实姓名
        if (trueName.getText() == null || "".equals(trueName.getText().toString().trim())) {
            Toast.makeText(getContext(), "请填写收货人姓名！", Toast.LENGTH_SHORT).show();
            return;
        }
        //联系方式
        if (telephone.getText() == null || "".equals(telephone.getText().toString().trim())) {
            Toast.makeText(getContext(), "请填写联系方式！", Toast.LENGTH_SHORT).show();
            return;
        }
        //详细地址
        if (areainfo.getText() == null || "".equals(areainfo.getText().toString().trim())) {
            Toast.makeText(getContext(), "请填写详细的收获地址！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request uses areaID and the raw field text; newAddress is then filled from the same
        // values so nitifyResult can return the edited record without reading the server reply.
        mpresenter.editReceiveAddress(address.getId(), trueName.getText().toString(), telephone.getText().toString(), areainfo.getText().toString(), areaID);
        //保存修改后的值
        newAddress.setId(address.getId());
        newAddress.setAreaId(areaID);
        newAddress.setArea_info(areainfo.getText().toString());
        newAddress.setTrueName(trueName.getText().toString());
        // Fields this screen never edits, the id and default flag, are copied from the original;
        // the region description is taken from the button text.
        newAddress.setDefault_val(address.getDefault_val());
        newAddress.setTelphone(telephone.getText().toString());
        newAddress.setAreaDesc(area.getText().toString());
    }

    @Click(R.id.edit_receive_area)
    private void areaClick() {
        //选择地区信息
        AreaSelectPopWin popWin = new AreaSelectPopWin(getContext());
        popWin.setItemsOnClick(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Only the confirm button applies the pick; other clicks leave the region
                // unchanged.
                if (v.getId() == R.id.pop_confirm) {
                    area.setText(popWin.getAreaInfo());
                    // The pop-up code is cast to long and boxed into areaID, replacing the
                    // original region id for the next save.
                    areaID = (long) popWin.getAreaCode();
                    popWin.dismiss();
                }

            }
        });
        // 设置Popupwindow显示位置（从底部弹出）
        popWin.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //背景更改为半透明
        params = getActivity().getWindow().getAttributes();
        // Dims the activity window behind the pop-up; PoponDismissListener sets alpha back to 1.
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);

        //添加新弹出窗口关闭事件监听
        popWin.setOnDismissListener(new PoponDismissListener());

    }

    //关闭监听
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full opacity whichever way the pop-up was dismissed.
            params = getActivity().getWindow().getAttributes();
            params.alpha = 1f;
            getActivity().getWindow().setAttributes(params);

        }
    }

    //通知编辑成功
    @Override
    public void nitifyResult() {
        // Pops with the locally built copy filled during saveClick, since the update reply carries
        // nothing the view uses.
        Nav.getNav(this).pop(newAddress);
    }
}
