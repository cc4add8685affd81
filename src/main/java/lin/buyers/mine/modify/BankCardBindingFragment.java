/*
 * Shows and edits the logged-in user's bank card binding. onCreateView copies the user's names and
 * card fields into the shared view model and binds the model and handler to the layout. If a card
 * number is already stored, the form becomes read-only. A watcher on the card-number field fills
 * the bank-name field from the first digits. onCreateView reads `model` and `handler`, so
 * setViewModel and setHandler must already have run when it is called.
 */
package lin.buyers.mine.modify;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.MineBankCarBindingViewBinding;
import lin.buyers.mine.BindBankCardUtil;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.ViewModel;

@NavTitle("银行卡绑定")
@BindCls(MineBankCarBindingViewBinding.class)
@Handler(ModifyInfoHandler.class)
@ViewModel(ModifyInfoViewModel.class)
@Presenter(ModifyInfoPresenter.class)
public class BankCardBindingFragment extends BindFragment<MineBankCarBindingViewBinding>
        implements ModifyInfoContract.ModifyInfoView {

    private ModifyInfoHandler handler;
    private ModifyInfoViewModel model;
    private ModifyInfoContract.ModifyInfoPresenter presenter;

    @ViewById(R.id.et_bank_card_parent)
    private EditText mEtBankCardParent;
    @ViewById(R.id.et_bank_card_child)
    private EditText mEtBankCardChild;
    @ViewById(R.id.et_bank_card_num)
    private EditText mEtBankCardNum;
    @ViewById(R.id.mine_save_bank_car_button)
    private Button mBtnSave;
    @ViewById(R.id.bank_card_name)
    private EditText mName;

    /**
     * The model is filled before `setVm` so that the layout's first bind shows the stored values.
     * The name field is also set directly from the user's true name.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        User user = Global.getLoginUser();
        model.setModifyUserName(user.getUserName());
        model.setModifyTrueName(user.getTrueName());
        model.setBank_card_parent(user.getBank_card_parent());
        model.setBank_card_num(user.getBank_card_num());
        model.setBank_card_child(user.getBank_card_child());
        getBinding().setHandler(handler);
        getBinding().setVm(model);
        mName.setText(user.getTrueName());
        // A stored card number means the card is already bound, so editing is switched off. The
        // window is set to pan instead of resize, because the form is now only displayed.
        if(!TextUtils.isEmpty(model.getBank_card_num())){
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams. SOFT_INPUT_ADJUST_PAN);
            notEdit();
        }

        mEtBankCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The bank lookup runs only once at least six characters are present, and it
                // always reads from index 0 of the whole text. For example, "62" leaves the bank
                // field empty, while the sixth digit triggers a lookup on all six.
                if (s.toString().length() >= 6) {
                    String num = s.toString();
                    String name = BindBankCardUtil.getNameOfBank(num.toCharArray(), 0);
                    mEtBankCardParent.setText(name);
                } else {
                    // Clearing the field here means deleting back below six characters leaves no
                    // stale bank name.
                    mEtBankCardParent.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showText(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setViewModel(ModifyInfoViewModel modifyInfoViewModel) {

        model = modifyInfoViewModel;
    }

    @Override
    public void setHandler(ModifyInfoHandler modifyInfoHandler) {
        handler = modifyInfoHandler;
    }

    @Override
    public void setPresenter(ModifyInfoContract.ModifyInfoPresenter modifyInfoPresenter) {
        presenter = modifyInfoPresenter;
    }
    /**
     * Disables the four text fields and removes the save button from the layout. Nothing in this
     * class turns them back on.
     */
    public void notEdit(){
        mName.setEnabled(false);
        mEtBankCardNum.setEnabled(false);
        mEtBankCardChild.setEnabled(false);
        mEtBankCardParent.setEnabled(false);
        mBtnSave.setVisibility(View.GONE);
    }

}
