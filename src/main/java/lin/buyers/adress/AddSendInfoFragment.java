/*
 * Screen for adding a sender record. The save click requires a name and a phone that are not blank
 * after trimming. It then hands both to the presenter together with the logged-in user's name.
 * When the presenter reports back through notifyResult, the screen pops and passes the returned
 * SenderAddress to the previous page.
 */
package lin.buyers.adress;

import android.widget.EditText;
import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.model.SenderAddress;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.Click;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;

/**
 * 添加新的发货信息
 */
@ResCls(R.class)
@ResId(R.layout.add_send_info_view)
@Presenter(AddSendInfoPresenter.class)
@View
public class AddSendInfoFragment extends ResFragment implements SendInfoManageContract.AddSendInfoView {
    @ViewById(R.id.add_send_info_truename)
    private EditText trueName; //发货人姓名
    @ViewById(R.id.add_send_info_telephone)
    private EditText telephone; //发货人联系方式
    /**
     * Set in setPresenter and used only by the save click.
     */
    private SendInfoManageContract.AddSendInfoPresenter mpresenter; //p层
    @Override
    protected void onCreateView() {
        super.onCreateView();
        //设置页面标题
        Nav.getNav(getContext()).setTitle("新增发货信息");
    }
    //保存新增加的发货信息
    @Click(R.id.save_add_send_info)
    private  void saveInfoClick(){
        // Text made only of spaces trims to empty and is rejected, while accepted text is sent
        // untrimmed.
        if(trueName.getText()==null || "".equals(trueName.getText().toString().trim())){
            Toast.makeText(getContext(), "请填写发货人信息！", Toast.LENGTH_SHORT).show();
            return;
        }
        if(telephone.getText()==null|| "".equals(telephone.getText().toString().trim())){
            Toast.makeText(getContext(), "请填写联系方式！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The owning account comes from the global login user, not from anything typed on this
        // screen.
        mpresenter.addSendInfo(Global.getLoginUser().getUserName(),trueName.getText().toString(),telephone.getText().toString());
    }

    @Override
    public void setPresenter(SendInfoManageContract.AddSendInfoPresenter addSendInfoPresenter) {
        mpresenter=addSendInfoPresenter;
    }

    @Override
    public void notifyResult(SenderAddress info) {
        // Popping with the server's record lets the calling list add it without reloading.
        Nav.getNav(getContext()).pop(info);
    }
}
