/*
 * Renders the signed-in user's profile page. It binds the user from Global into the layout, sends
 * each tappable row to its screen through Nav.push, and shows proxy and cuiyou head counts fetched
 * by the presenter. The presenter answers through showText with a two-letter tag that picks which
 * binding field gets the number. Counts are requested in onCreateView and again on each onResume,
 * so they refresh after returning from a pushed screen. A LogoutEvent received over EventBus is
 * only recorded here; the switch to login happens on the next onResume.
 */
package lin.buyers.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.BuyersActivity;
import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.MineViewBinding;
import lin.buyers.mine.Commission.CommissionGetFragment;
import lin.buyers.mine.Commission.CommissionPayFragment;
import lin.buyers.mine.modify.ModifyInfoFragment;
import lin.buyers.mine.tinghua.TingHuaFragment;
import lin.buyers.model.User;
import lin.buyers.order.OrderListFragment;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindCls(MineViewBinding.class)
@ResId(R.layout.mine_view)
@Presenter(MineProxyListPresenter.class)
public class MineFragment extends BindFragment<MineViewBinding> implements MineProxyListContract.MineProxyListView {

    /**
     * Assigned through setPresenter and dereferenced in onCreateView and onResume, so it must be
     * set before the view is created.
     */
    private MineProxyListContract.MineProxyListPresenter mPresenter;
    /**
     * Read from Global in onCreateView and passed on to ModifyInfoFragment; the code dereferences
     * it without a null check, so a logged-in user is assumed.
     */
    private User user;


    @ViewById(R.id.image_wx)
    private ImageView mImageWx;

    @ViewById(R.id.mine_hot_phone)
    private TextView mHotPhone;

    @ViewById(R.id.mine_user_weixin)
    private TextView mWx;

    @Click(R.id.mine_service_phone)
    private void servicePhoneClick() {

        // The number dialed is whatever the hotline TextView currently shows, trimmed of
        // surrounding spaces.
        final String phoneNumber = mHotPhone.getText().toString().trim();
        //弹出确认拨打电话窗口
        new AlertDialog.Builder(getContext())
        .setTitle("确认拨打:" + phoneNumber)
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call directly instead of opening the dialer, so Android
                // requires the CALL_PHONE permission for it; the confirm dialog is the only step
                // before dialing.
                Intent phoneIntent =  new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
                //启动
                startActivity(phoneIntent);
            }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
        .show();
    }

    @Click(R.id.mine_avatar_btn)
    private void mineInfoClick(){
        // The user object is handed to ModifyInfoFragment as an extra argument; the result
        // callback checks for a value but does nothing with it.
        Nav.push(getActivity(), ModifyInfoFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {
                if(result != null && result.length > 0) {
                }
            }
        }, user);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();

        user = Global.getLoginUser();

        getBinding().setLoginUser(user);

        // Both the WeChat text and its icon are hidden when the user's WS value is null or empty.
        if(TextUtils.isEmpty(user.getWS())){
            mWx.setVisibility(View.GONE);
            mImageWx.setVisibility(View.GONE);
        }

        // Only the two count requests are made from this fragment, and they reach the view solely
        // through showText, so the null adapter and button returned further down are not used by
        // them.
        mPresenter.getProxySize();
        mPresenter.getCuiyouSize();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription alive
        // while the fragment is stopped, so a logout posted meanwhile is still caught.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds a pending logout; set by logoExit and consumed by onResume.
     */
    LogoutEvent even =null;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoExit(LogoutEvent event){
        // Only records the event; acting on it waits until the fragment resumes.
        even=event;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a logout is pending, the host is cast to BuyersActivity, so this fragment must live
        // in that activity. The login flag is set and the login screen opened, then the event is
        // cleared so it is handled once.
        if(even!=null){
            BuyersActivity activity=(BuyersActivity)getActivity();
            Global.setIsLogin(true);
            activity.gotoLogin();
            even=null;
        }
        // Repeating the count requests on every resume refreshes the numbers after returning from
        // any pushed screen.
        mPresenter.getProxySize();
        mPresenter.getCuiyouSize();
    }

    @Click(R.id.mine_order)
    private void toOrder(){
        // Each row from here on opens its screen with Nav.push and an empty result callback, so
        // nothing returned from those screens is used.
        Nav.push(getActivity(), OrderListFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {
            }
        });
    }
    @Click(R.id.mine_erweima)
    private void toErWeiMa(){
        Nav.push(getActivity(), MineErWeiMaFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });
    }

    @Click(R.id.mine_proxy)
    private void toProxy(){

        Nav.push(getActivity(), MineProxyListFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });
    }

    @Click(R.id.mine_cuiyou)
    private void toCuiyou(){
        Nav.push(getActivity(), MineCuiyouListFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });
    }

    @Click(R.id.mine_company)
    private void toCompanyProfile(){
        Nav.push(getActivity(), MineCompanyProfileFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });

    }

    @Click(R.id.mine_about)
    private void toAboutFcbb(){
        Nav.push(getActivity(), MineAboutFcbbFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });

    }

    @Click(R.id.mine_config)
    private void toSetting(){
        Nav.push(getActivity(), MineConfigFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });

    }

    @Click(R.id.mine_install)
    private void toUpdateSoft(){
        // This row only shows a fixed toast and opens no screen.
        Toast.makeText(getContext(), "暂无信息", Toast.LENGTH_SHORT).show();
    }

    @Click(R.id.mine_give_yongjin)
    private void toGiveYongjin(){
        Nav.push(getActivity(), CommissionPayFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });

    }

    @Click(R.id.mine_reciver_yongjin)
    private void toReciverYongjin(){
        Nav.push(getActivity(), CommissionGetFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });

    }

    @Click(R.id.tinghua)
    private void TingHua(){
        Nav.push(getActivity(), TingHuaFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        });
    }


    @Override
    public void recyclerCompleted() {

    }

    @Override
    public ProxyListAdapter getAdapter() {
        return null;
    }

    @Override
    public void showText(String text) {
        // The presenter prefixes each count with a tag: "cy" for cuiyou, "dl" for proxies. For
        // example, "dl12" loses its first two characters and sets the proxy count to "12 人"; text
        // with neither prefix, such as an error message, is dropped.
        if(text.startsWith("cy")){
            getBinding().setCuiyousize(text.substring(2)+" 人");
        }else if(text.startsWith("dl")){
            getBinding().setProxysize(text.substring(2)+" 人");
        }
    }

    @Override
    public Button getButton() {
        return null;
    }

    @Override
    public void setPresenter(MineProxyListContract.MineProxyListPresenter mineProxyListPresenter) {
        mPresenter = mineProxyListPresenter;
    }
}
