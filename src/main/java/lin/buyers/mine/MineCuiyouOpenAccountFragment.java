/*
 * Form for opening a new account. It checks that phone and real name are filled in, then sends
 * them with the weixin field and the channel in an HTTP request, and on success pops back with the
 * created User. The referrer username comes from the user saved in LocalStorage under "user".
 * onCreateView reads that user along with the Nav used to return the result.
 */
package lin.buyers.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

import lin.buyers.Constants;
import lin.buyers.R;
import lin.buyers.model.User;
import lin.buyers.pack.MineOpenCuiyouAccountPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.util.LocalStorage;

@NavTitle("翠友开通")
@ResId(R.layout.mine_cuiyou_open_account_view)
public class MineCuiyouOpenAccountFragment extends ResFragment implements View.OnClickListener{

    @ViewById(R.id.mine_cuiyou_open_account_phone)
    private EditText phoneText;

    @ViewById(R.id.mine_cuiyou_open_account_truename)
    private EditText trueNameText;

    @ViewById(R.id.mine_cuiyou_open_account_weixin)
    private EditText weixinText;

    @ViewById(R.id.mine_cuiyou_open_account_button)
    private Button mBtnRegisterCuiyou;

    private User user;

    /**
     * Captured in onCreateView; the success callback pops through it to hand the new User back to
     * the page that pushed this one.
     */
    private Nav nav;



    public void openAccountClick() {
        // Validation stops at the first empty field and shows one toast; the weixin field may be
        // left empty.
        if (TextUtils.isEmpty(phoneText.getText().toString())) {
            Toast.makeText(getContext(),"请填写用户名", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(trueNameText.getText().toString())) {
            Toast.makeText(getContext(),"请填写姓名", Toast.LENGTH_LONG).show();
        } else {
            MineOpenCuiyouAccountPackage pack = new MineOpenCuiyouAccountPackage();
            // Without a saved user, the referrer is simply not set.
            if(user != null) {
                pack.setRecusername(user.getUserName());
            }

            pack.setContext(getContext());
            pack.setUsername(phoneText.getText().toString());
            pack.setTruename(trueNameText.getText().toString());
            pack.setWs(weixinText.getText().toString());
            pack.setUserfrom(Constants.CHANNEL);
            HttpCommunicate.request(pack, new ResultListener<User>() {
                @Override
                public void result(User obj, List<lin.comm.http.Error> warning) {
                    Log.d("CuiyouOpen", "regist success");
                    // The returned user gets a login count of 0 before it is passed back to
                    // MineCuiyouListFragment, which adds it to its list.
                    User addProxy = obj;
                    addProxy.setLoginCount(0);
                    nav.pop(addProxy);
                }

                @Override
                public void fault(lin.comm.http.Error error) {
                    // A failure is only logged here; the form stays open and the request's error
                    // dialog shows the message.
                    Log.d("CuiyouOpen", String.valueOf(error.getMessage()));
                }
            });
        }

    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        nav = Nav.getNav(getContext());
        user = LocalStorage.getItem("user", User.class);
        // The fragment itself is the click listener, and onClick forwards every click to
        // openAccountClick.
        mBtnRegisterCuiyou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        openAccountClick();
    }
}
