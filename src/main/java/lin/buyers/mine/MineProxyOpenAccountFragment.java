/*
 * Collects a phone number, a real name and a third optional field, then asks the server to open an
 * agent account. It picks one of two request packages from the stored user's flags. onCreateView
 * must run before the click handler, since it loads nav, the stored user and the optional zdUser
 * that the handler reads. A successful request pops this screen with the created User, which
 * reaches the Nav.Result of the screen that pushed it. When validation fails or no branch matches,
 * no request is sent and the screen stays open.
 */
package lin.buyers.mine;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

import lin.buyers.Constants;
import lin.buyers.R;
import lin.buyers.model.User;
import lin.buyers.pack.MineNewOpenAccountPackage;
import lin.buyers.pack.MineOpenAccountPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.util.LocalStorage;

@NavTitle("代理开户")
@ResId(R.layout.mine_proxy_open_account_view)
public class MineProxyOpenAccountFragment extends ResFragment{

    @ViewById(R.id.mine_proxy_open_account_phone)
    private EditText phoneText;
    @ViewById(R.id.mine_proxy_open_account_truename)
    private EditText trueNameText;
    @ViewById(R.id.mine_proxy_open_account_weixin)
    private EditText weixinText;
    private Nav nav;
    private User user;
    /**
     * Set from the navigation arguments when opened from a sub-agent list; it stays null when
     * opened with no arguments.
     */
    private User zdUser=null;

    @Click(R.id.mine_open_account_button)
    private void openAccountClick(){
        // The phone is checked before the name, so an empty phone toasts only about the phone, and
        // nothing is sent until both are filled.
        if (TextUtils.isEmpty(phoneText.getText().toString())){
            Toast.makeText(getContext(),"请填写手机号码",Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(trueNameText.getText().toString())){
            Toast.makeText(getContext(),"请填写姓名",Toast.LENGTH_LONG).show();
        }else {
            // New-flag users use MineNewOpenAccountPackage; everyone else uses
            // MineOpenAccountPackage, which carries only the referrer name and no user id.
            if(user.isNewFlag()){
                MineNewOpenAccountPackage pack = null;
                // The zd block below is an else-if of the area block. A user for whom both are
                // true sends only the area request, and a new-flag user who is neither sends
                // none.
                if (user.isArea()){
                    pack=new MineNewOpenAccountPackage();
                    pack.setRecusername(user.getUserName());
                    // When a listed user was passed in, the account is created under that user's
                    // id; otherwise it is created under the logged-in user's own id.
                    if(zdUser!=null){
                        pack.setUser_id(String.valueOf(zdUser.getId()));
                    }else {
                        pack.setUser_id(String.valueOf(user.getId()));
                    }
                    pack.setContext(getContext());
                    pack.setUsername(phoneText.getText().toString());
                    pack.setTruename(trueNameText.getText().toString());
                    pack.setWs(weixinText.getText().toString());
                    pack.setUserfrom(Constants.CHANNEL);
                    HttpCommunicate.request(pack, new ResultListener<Object>() {
                        @Override
                        public void result(Object obj, List<lin.comm.http.Error> warning) {
                            Log.i("success","successful");
                            // The result is cast to User and its login count reset to 0 before it
                            // is handed back through nav.pop.
                            User addProxy = (User) obj;
                            addProxy.setLoginCount(0);
                            nav.pop(addProxy);
                        }
                        @Override
                        public void fault(lin.comm.http.Error error) {
                            // On failure the message is only logged; no toast is shown and the
                            // form stays filled.
                            Log.d("devuser",String.valueOf(error.getMessage()));
                        }
                    });
                }
                else if (user.isZd()){
                    // Unlike the area branch, no referrer name is set and zdUser is ignored, so
                    // the id is always the logged-in user's.
                    pack=new MineNewOpenAccountPackage();
                    pack.setUser_id(String.valueOf(user.getId()));
                    pack.setContext(getContext());
                    pack.setUsername(phoneText.getText().toString());
                    pack.setTruename(trueNameText.getText().toString());
                    pack.setWs(weixinText.getText().toString());
                    pack.setUserfrom(Constants.CHANNEL);
                    HttpCommunicate.request(pack, new ResultListener<Object>() {
                        @Override
                        public void result(Object obj, List<lin.comm.http.Error> warning) {
                            User addProxy = (User) obj;
                            addProxy.setLoginCount(0);
                            nav.pop(addProxy);
                        }
                        @Override
                        public void fault(lin.comm.http.Error error) {

                        }
                    });
                }
            }else {
                MineOpenAccountPackage pack = new MineOpenAccountPackage();
                pack.setRecusername(user.getUserName());
                pack.setContext(getContext());
                pack.setUsername(phoneText.getText().toString());
                pack.setTruename(trueNameText.getText().toString());
                pack.setWs(weixinText.getText().toString());
                pack.setUserfrom(Constants.CHANNEL);
                // The raw listener still treats obj as a User, the same as the typed branches.
                HttpCommunicate.request(pack, new ResultListener() {
                    @Override
                    public void result(Object obj, List warning) {
                        User addProxy = (User) obj;
                        addProxy.setLoginCount(0);
                        nav.pop(addProxy);
                    }

                    @Override
                    public void fault(lin.comm.http.Error error) {

                    }
                });
            }

        }
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // nav is kept in a field so the asynchronous callbacks can pop this screen after the
        // request finishes.
        nav = Nav.getNav(getContext());
        user = LocalStorage.getItem("user", User.class);
        // Arguments are read the same way as in the sub-list screen, whose menu passes its listed
        // user here.
        Object[] args = Nav.getNav(this).getArgs();
        if(args!=null&&args.length>0){
            zdUser=(User) args[0];
        }
    }
}
