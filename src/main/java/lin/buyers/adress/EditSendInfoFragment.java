/*
 * Screen for editing an existing sender record. It receives the record as the first Nav argument
 * and prefills name and phone from it. The save click checks that both are not blank, sends the
 * update with the record's id, and builds the edited copy in newnIfo. When the presenter calls
 * notifyResult, the screen pops with that copy.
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

//修改已有的发货信息
@ResCls(R.class)
@ResId(R.layout.edit_send_info_view)
@Presenter(EditSendInfoPresenter.class)
@View
public class EditSendInfoFragment extends ResFragment implements SendInfoManageContract.EditSendInfoView {
    @ViewById(R.id.edit_send_info_truename)
    private EditText trueName; //发货人姓名
    @ViewById(R.id.edit_send_info_telephone)
    private EditText phone; //发货人联系方式

    /**
     * The record passed in through Nav; its id, add time, default flag and delete status carry
     * over into the copy.
     */
    private SenderAddress info; //保存要修改的发货信息
    /**
     * Filled on each save and returned when the presenter reports success.
     */
    private SenderAddress newnIfo=new SenderAddress(); //用于保存修改后的信息

    /**
     * Assigned in setPresenter and used by the save click.
     */
    private SendInfoManageContract.EditSendInfoPresenter mpresenter; //P层
    /***
     * 进行控件的初始化
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        //获取修改的信息
        Object[] obj = Nav.getNav(this).getArgs();
        // The record is expected as the first Nav argument; without it info stays null and the
        // prefill below cannot run.
        if (obj != null && obj.length > 0) {
            info = (SenderAddress) obj[0];
        }
        //设置标题
        Nav.getNav(getContext()).setTitle("修改发货信息");
        //放置原有的信息
        trueName.setText(info.getSendUserName().toString());
        // Prefilled values are shown as they are and can be edited before saving.
        phone.setText(info.getSendUserPhone().toString());
    }

    //保存修改的信息
    @Click(R.id.save_edit_send_info)
    private void saveClick(){
         if(trueName.getText()==null || "".equals(trueName.getText().toString().trim())){
             Toast.makeText(getContext(), "请填写发货人姓名！", Toast.LENGTH_SHORT).show();
             return;
         }
        if(phone.getText()==null || "".equals(phone.getText().toString().trim())){
            Toast.makeText(getContext(), "请填写发货人联系方式！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only id, name and phone go to the server; the rest of the copy below is assembled
        // locally.
        mpresenter.editSendInfo(info.getId(),trueName.getText().toString(),phone.getText().toString());
        //存储修改后的信息
        newnIfo.setUserName(Global.getLoginUser().getUserName());
        newnIfo.setSendUserName(trueName.getText().toString());
        // Fields this screen cannot edit are copied from the original so the returned copy is
        // complete.
        newnIfo.setAddTime(info.getAddTime());
        newnIfo.setDefault_val(info.getDefault_val());
        newnIfo.setDeleteStatus(info.getDeleteStatus());
        newnIfo.setSendUserPhone(phone.getText().toString());
        newnIfo.setId(info.getId());

    }

    /**
     * Called once the update request returns; the reply content is not used.
     */
    @Override
    public void notifyResult() {
        //回退,将修改后的信息传递过去
        Nav.getNav(this).pop(newnIfo);
    }

    @Override
    public void setPresenter(SendInfoManageContract.EditSendInfoPresenter editSendInfoPresenter) {
         mpresenter=editSendInfoPresenter;
    }
}
