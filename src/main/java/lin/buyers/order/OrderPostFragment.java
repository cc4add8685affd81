/*
 * Order confirmation page. It asks the handler for the goods named by the first navigation
 * argument and for the default receiver and sender addresses; the answers arrive in result,
 * showInfo and showSenderInfo. Pushed pages let the user pick a receiver, sender or courier, and
 * their results fill the bound views. Posting checks the receiver fields, asks for confirmation,
 * and calls postOrder with the price cut from the displayed text. showResult then pushes the order
 * list, and onResume pops this page once an OrderBackEvent has arrived and that list has returned.
 */
package lin.buyers.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.adress.ReceiveAddressManageFragment;
import lin.buyers.adress.SendInfoManageFragment;
import lin.buyers.databinding.OrderViewBinding;
import lin.buyers.event.OrderBackEvent;
import lin.buyers.model.Address;
import lin.buyers.model.HomeGoodsDetail;
import lin.buyers.model.OrderBig;
import lin.buyers.model.SenderAddress;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.Images;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单页面
 */
@BindCls(OrderViewBinding.class)
@NavTitle("订单确认")
@Handler(OrderHandler.class)
@Presenter(OrderPresenter.class)
@View
@ViewModel(OrderViewModel.class)
public class OrderPostFragment extends BindFragment<OrderViewBinding> implements OrderContract.OrderView {
    private OrderViewModel mViewModel;
    private OrderHandler mHandler;
    private OrderContract.OrderPresenter mPresenter;
    private NavActivity mActivity;
    /**
     * Set only in result(); the post dialogs do nothing while it is null.
     */
    private HomeGoodsDetail goods;

    private SenderAddress senderAddress;
    private Address address;
    /**
     * Written by the courier picker, but posting reads the kd text view instead.
     */
    private String kdName;
    /**
     * Zero hides the sender section and sends empty sender fields with the order.
     */
    private double myLv;           // 用户等级
    private User user ;

    @ViewById(R.id.order_goodsimage)
    private ImageView goodsImage;
    @ViewById(R.id.order_goodsprice)
    private TextView goodsPrice;

    @ViewById(R.id.order_senderphone)
    private TextView SenderPhone;
    @ViewById(R.id.order_sendername)
    private TextView SenderName;
    @ViewById(R.id.order_receivername)
    private TextView ReceiverName;
    @ViewById(R.id.order_receiverphone)
    private TextView ReceiverPhone;
    @ViewById(R.id.order_receiveraddress)
    private TextView ReceiverAddress;
    @ViewById(R.id.order_sendercontent_info)
    private RelativeLayout SenderIofo;
    @ViewById(R.id.order_sendercontent_new)
    private RelativeLayout SenderNew;
    @ViewById(R.id.order_receivercontent_info)
    private RelativeLayout ReceiverInfo;
    @ViewById(R.id.order_receivercontent_new)
    private RelativeLayout ReceiverNew;
    @ViewById(R.id.order_kd)
    private TextView kd;

    @ViewById(R.id.order_wordsedit)
    private EditText WordEdit;
    @ViewById(R.id.order_sendercontent)
    private RelativeLayout senderContent;
    @ViewById(R.id.order_orderview_line)
    private android.view.View line;


    @Override
    protected void onCreateView() {
        // Needs setHandler and setViewModel to have run already; mHandler is also used below to
        // start the loads.
        getBinding().setHandler(mHandler);
        getBinding().setViewmodel(mViewModel);
        // Cleared on each view creation so a return flag left from an earlier visit cannot trigger
        // the pop in onResume.
        isBackFromOrderList=false;
        user = Global.getLoginUser();
        myLv =  user.getWs_level ();

        // The divider line is hidden along with the sender block, so no orphan separator remains.
        if (myLv == 0) {
            senderContent.setVisibility(android.view.View.GONE);
            line.setVisibility(android.view.View.GONE);
        }


        Object[] pas = Nav.getNav(this).getArgs();
        if (pas != null && pas.length > 0) {
            // The argument must be a String goods id; the loaded goods comes back through
            // result().
            String id = (String) pas[0];
            mHandler.getGoodsById(id);
        }
        // Both defaults are requested on every view creation; their answers arrive in showInfo and
        // showSenderInfo.
        mHandler.getDefaultReceiverAddress();
        mHandler.getDefaultSenderAddress();
        mActivity = (NavActivity) getActivity();
    }


    @Click(R.id.order_receivercontent)
    private void receiverContentClick() {
        // Three outcomes: a returned null clears the receiver views and shows the "new" prompt, a
        // non-null address is bound, and no arguments (e.g. backing out without choosing) reloads
        // the default.
        Nav.push(mActivity, ReceiveAddressManageFragment.class, new Nav.Result() {
            @Override
            public void result(Object... pas) {
                if (pas != null && pas.length > 0) {
                    address = (Address) pas[0];
                    if(address == null){
                        ReceiverInfo.setVisibility(android.view.View.GONE);
                        ReceiverNew.setVisibility(android.view.View.VISIBLE);
                        ReceiverName.setText("");
                        ReceiverPhone.setText("");
                        ReceiverAddress.setText("");
                    }else {
                        ReceiverInfo.setVisibility(android.view.View.VISIBLE);
                        ReceiverNew.setVisibility(android.view.View.GONE);
                        getBinding().setAddress(address);                     // 传递地址
                    }

                }else{
                    mHandler.getDefaultReceiverAddress();
                }
            }
        }, "order");
    }

    @Click(R.id.order_sendercontent)
    private void senderContentClick() {
        // Same three outcomes as the receiver picker, but only name and phone are cleared, since
        // the sender has no address view.
        Nav.push(mActivity, SendInfoManageFragment.class, new Nav.Result() {
            @Override
            public void result(Object... pas) {
                if (pas != null && pas.length > 0) {
                    senderAddress = (SenderAddress) pas[0];
                    if(senderAddress ==null){
                        SenderIofo.setVisibility(android.view.View.GONE);
                        SenderNew.setVisibility(android.view.View.VISIBLE);
                        SenderName.setText("");
                        SenderPhone.setText("");
                    }else{
                        SenderIofo.setVisibility(android.view.View.VISIBLE);
                        SenderNew.setVisibility(android.view.View.GONE);
                        getBinding().setSenderaddress(senderAddress);
                    }

                }else{
                    mHandler.getDefaultSenderAddress();
                }
            }
        }, "order");
    }

    @Click(R.id.order_kdcontent)
    private void kdContentClick() {
        // The current courier text goes to the picker; only a non-empty result replaces it.
        Nav.push(mActivity, OrderKdSelectFragment.class, new Nav.Result() {
            @Override
            public void result(Object... pas) {
                if (pas != null && pas.length > 0) {
                    kdName = String.valueOf(pas[0]);
                    kd.setText(kdName);
                }
            }
        },kd.getText().toString());
    }

    @Click(R.id.order_post_postbutton)
    private void postButtonClick() {
        // Both branches check the same three receiver fields in order and toast the first that is
        // empty; they differ only in whether the sender's phone and name are sent.
        if(myLv == 0){
            if(ReceiverName.getText().equals("")){
                Toast.makeText(mActivity,"请填写收货人姓名",Toast.LENGTH_SHORT).show();
            }else if (ReceiverPhone.getText().equals("")){
                Toast.makeText(mActivity,"请填写收货人电话",Toast.LENGTH_SHORT).show();
            }else if(ReceiverAddress.getText().equals("")){
                Toast.makeText(mActivity,"请填写收货地址",Toast.LENGTH_SHORT).show();
            }else{
                new AlertDialog.Builder(getContext())
                        .setTitle("订单提交确认？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (goods == null) {
                                    return;
                                }
                                // substring(1, index) drops the first character and everything
                                // from the first "." on, so a displayed "¥128.00" is posted as
                                // "128".
                                int index = goodsPrice.getText().toString().indexOf(".");
                                // Sender phone and name go as empty strings for level-zero users.
                                mHandler.postOrder(goods.getId(), user.getUserName().toString(),"","",
                                        ReceiverName.getText().toString(),ReceiverPhone.getText().toString(),
                                        ReceiverAddress.getText().toString(),WordEdit.getText().toString(),
                                        kd.getText().toString(),(goodsPrice.getText().toString()).substring(1,index)); //无发件人信息
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
            }
        }else{
            if(ReceiverName.getText().equals("")){
                Toast.makeText(mActivity,"请填写收货人姓名",Toast.LENGTH_SHORT).show();
            }else if (ReceiverPhone.getText().equals("")){
                Toast.makeText(mActivity,"请填写收货人电话",Toast.LENGTH_SHORT).show();
            }else if(ReceiverAddress.getText().equals("")){
                Toast.makeText(mActivity,"请填写收货地址",Toast.LENGTH_SHORT).show();
            }else{
                new AlertDialog.Builder(getContext())
                        .setTitle("订单提交确认？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (goods == null) {
                                    return;
                                }
                                int index = goodsPrice.getText().toString().indexOf(".");
                                // Sender phone comes before sender name in postOrder's argument
                                // order.
                                mHandler.postOrder(goods.getId(), user.getUserName().toString(),
                                        SenderPhone.getText().toString(),SenderName.getText().toString(),
                                        ReceiverName.getText().toString(),ReceiverPhone.getText().toString(),
                                        ReceiverAddress.getText().toString(),WordEdit.getText().toString(),
                                        kd.getText().toString(),(goodsPrice.getText().toString()).substring(1,index));
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
            }
        }

    }



    @Override
    public void recyclerCompleted() {

    }

    @Override
    public OrderAdapter getOrderAdapter() {
        return null;
    }

    @Override
    public void showResult(String result) {
        // Any result string is treated as success; when the pushed order list returns, its
        // callback sets isBackFromOrderList for onResume.
        Toast.makeText(getContext(),"提交成功",Toast.LENGTH_SHORT).show();
        Nav.push(mActivity, OrderListFragment.class, new Nav.Result() {
            @Override
            public void result(Object... pas) {
                isBackFromOrderList=true;
            }
        });
    }


    @Override
    public void showInfo(Address address) {
        // Clearing the three text views makes the post check see them as empty and ask the user to
        // fill them.
        if(address == null){
            ReceiverInfo.setVisibility(android.view.View.GONE);
            ReceiverNew.setVisibility(android.view.View.VISIBLE);

            ReceiverName.setText("");
            ReceiverPhone.setText("");
            ReceiverAddress.setText("");
        }else {

            ReceiverInfo.setVisibility(android.view.View.VISIBLE);
            ReceiverNew.setVisibility(android.view.View.GONE);
            getBinding().setAddress(address);
        }
    }

    @Override
    public void showSenderInfo(SenderAddress address) {
        if(address ==null){
            SenderIofo.setVisibility(android.view.View.GONE);
            SenderNew.setVisibility(android.view.View.VISIBLE);
            SenderName.setText("");
            SenderPhone.setText("");
        }else{
            SenderIofo.setVisibility(android.view.View.VISIBLE);
            SenderNew.setVisibility(android.view.View.GONE);

            getBinding().setSenderaddress(address);
        }
    }

    @Override
    public void updatePriceResult() {

    }

    @Override
    public void result(Object data) {
        // Stored for postOrder; the image uses the first photo, so the goods must carry at least
        // one.
        goods = (HomeGoodsDetail) data;
        getBinding().setGoods(goods);
        Images.setImage(goodsImage, goods.getPhotoList()[0]);
        // A VmHandler holding the goods is bound as well, alongside the goods itself.
        VmHandler vmHandler = new VmHandler();
        vmHandler.setGoods(goods);
        getBinding().setVmhandler(vmHandler);
    }


    @Override
    public void toOrderDetail(OrderBig order) {

    }

    @Override
    public void setHandler(OrderHandler handler) {
        mHandler = handler;
    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setPresenter(OrderContract.OrderPresenter presenter) {
        mPresenter = presenter;
    }


    /**
     * onResume acts only when both are set: an OrderBackEvent has been received and the order list
     * pushed by showResult has returned.
     */
    private OrderBackEvent event = null;
    private boolean isBackFromOrderList = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription alive
        // while other pages cover this one, so the event can arrive while the order list is
        // showing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(event != null && isBackFromOrderList){
            // A local android.os.Handler, separate from the OrderHandler field of the same name.
            final android.os.Handler mHandler =  new android.os.Handler();
            // The pop is posted so it runs after onResume returns rather than changing the
            // navigation stack during it.
            mHandler.post(new Runnable(){
                @Override
                public void run() {
                    Nav.getNav(OrderPostFragment.this).pop(0);
                }
            });
            // Both are reset so a later resume does not pop again.
            event = null;
            isBackFromOrderList = false;
        }
    }

    /**
     * Delivered on the main thread; it only records the event, which is acted on at the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderBack(OrderBackEvent event){
        this.event = event;
    }

}
