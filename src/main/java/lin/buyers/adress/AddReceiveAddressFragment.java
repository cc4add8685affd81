/*
 * Screen for adding a receiving address. The save click checks the name, phone, region and detail
 * fields, then passes them to the presenter along with the logged-in user's name and the picked
 * region id. The region comes from a pop-up that slides up from the bottom; confirming it writes
 * the region text onto the choose button and the region code into areaId. While the pop-up is open
 * the activity window is dimmed, and PoponDismissListener restores it. The presenter answers
 * through nitifyResult, which pops this screen and hands back the saved address.
 */
package lin.buyers.adress;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import lin.buyers.Global;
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
 * 添加收货地址
 */
@ResCls(R.class)
@ResId(R.layout.add_receive_adress_view)
@Presenter(AddReceiveAddressPresenter.class)
@View
public class AddReceiveAddressFragment extends ResFragment implements ReceiveAddressManageContract.AddReceiveAddressView {

    @ViewById(R.id.add_receiver_name)
    private EditText receiverName;//收货人姓名
    @ViewById(R.id.add_receiver_telephone)
    private EditText receivertel;//收货人电话
    @ViewById(R.id.add_receive_choose_area)
    private Button chooseArea;//选择地址按钮
    @ViewById(R.id.add_receiver_areainfo)
    private EditText areainfo;//选择区域的详细信息
    @ViewById(R.id.add_receive_layout)
    private RelativeLayout layout; //布局

    /**
     * Set through setPresenter; the save click calls it, so it has to be set before the user can
     * save.
     */
    private ReceiveAddressManageContract.AddReceiveAddressPresenter mpresenter;//p层

    //窗口属性，弹框时用于调整背景透明度
    private WindowManager.LayoutParams params;

    /**
     * Region code kept as text, copied from the pop-up on confirm; it stays null until a region
     * has been confirmed at least once.
     */
    private String areaId;//区域id
    private String Areainfos; //区域信息

    @Override
    protected void onCreateView() {
        super.onCreateView();
        //设置标题
        Nav.getNav(getContext()).setTitle("新增收货地址信息");
    }

    //新增收货地址
    @Click(R.id.save_add_address)
    private void saveInfoClick() {
        //收货人姓名
        if (receiverName.getText() == null || "".equals(receiverName.getText().toString().trim())) {
            Toast.makeText(getContext(), "请填写收货人信息！", Toast.LENGTH_LONG).show();
            return;
        }
        //收货人电话
        if (receivertel.getText() == null || "".equals(receivertel.getText().toString().trim())) {
            Toast.makeText(getContext(), "请填写联系方式！", Toast.LENGTH_LONG).show();
            return;
        }
        //收货地址
        if (chooseArea.getText() == null || "请选择地区".equals(chooseArea.getText().toString().trim())) {
            // Reached while the button still shows its placeholder text, meaning no region was
            // confirmed in the pop-up yet.
            Toast.makeText(getContext(), "请选择地区！", Toast.LENGTH_LONG).show();
            return;
        }
        //收货地址详细信息
        if (areainfo.getText() == null || "".equals(areainfo.getText().toString().trim())) {
            Toast.makeText(getContext(), "请填写详细的收获地址！", Toast.LENGTH_LONG).show();
            return;
        }

        // Only the emptiness checks trim; the raw text, spaces included, is what gets sent, and
        // the presenter parses areaId back into a long.
        mpresenter.addNewAddress(Global.getLoginUser().getUserName(), receiverName.getText().toString(),
                receivertel.getText().toString(), areainfo.getText().toString(), areaId.toString());

    }

    @Click(R.id.add_receive_choose_area)
    private void chooseArea() {
        //选择区域点击弹出的popWindow
        AreaSelectPopWin popWin = new AreaSelectPopWin(getContext());
        popWin.setItemsOnClick(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Only the confirm button applies the selection; any other click routed here
                // leaves the button text, areaId and pop-up as they are.
                if (v.getId() == R.id.pop_confirm) {
                    chooseArea.setText(popWin.getAreaInfo());
                    // Concatenating with an empty string turns the numeric code into text, e.g.
                    // code 110101 becomes "110101".
                    areaId = "" + popWin.getAreaCode();
                    popWin.dismiss();
                }

            }
        });
        // 设置Popupwindow显示位置（从底部弹出）
        popWin.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //背景更改为半透明
        params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity behind the pop-up; the dismiss listener
        // below sets it back to 1.
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);

        //添加新弹出窗口关闭事件监听
        popWin.setOnDismissListener(new PoponDismissListener());

    }

    //关闭监听
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Attributes are fetched again and alpha reset to fully opaque, so the screen recovers
            // whichever way the pop-up was closed.
            params = getActivity().getWindow().getAttributes();
            params.alpha = 1f;
            getActivity().getWindow().setAttributes(params);

        }
    }


    @Override
    public void setPresenter(ReceiveAddressManageContract.AddReceiveAddressPresenter addReceiveAddressPresenter) {
        mpresenter = addReceiveAddressPresenter;
    }

    /**
     * Called by the presenter with the address object from the server reply; popping returns it to
     * the screen below as the result.
     */
    @Override
    public void nitifyResult(Address address) {
        //回退
        Nav.getNav(getContext()).pop(address);
    }
}
