/*
 * Backs order and commission views: callers inject an activity, context, fragment, presenter,
 * order, goods and commission through setters, and the view then reads display strings and
 * forwards touches here. The price and payer methods turn model fields into text, with fallbacks
 * for empty fields. Each order button handler calls setFlag(true) on the order list fragment on
 * finger down and acts on finger up: it opens a confirm dialog, pushes a child page whose result
 * refreshes the presenter, or copies a link. The setters must run before the matching method is
 * used, since no method checks its fields for null.
 */
package lin.buyers.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.Util;
import lin.buyers.mine.Commission.CommissionHandler;
import lin.buyers.model.Commission;
import lin.buyers.model.HomeGoodsDetail;
import lin.buyers.model.OrderBig;
import lin.buyers.model.User;
import lin.core.Nav;
import lin.core.NavActivity;

public class VmHandler {

    /**
     * Used to start the call intent, to push child pages and to reach the clipboard service;
     * dialogs and toasts use mContext instead.
     */
    private NavActivity mActivity;
    private HomeGoodsDetail goods;
    /**
     * Replaced by the logged-in user on every showGoodsPrice call, so a value passed to setUser
     * does not affect the price shown.
     */
    private User user;
    /**
     * Gets setFlag(true) on every finger-down in the order buttons.
     */
    private OrderListFragment orderListFragment;
    /**
     * Refreshed after the edit, payment and return pages report a result, and asked to confirm an
     * order from the receipt dialog.
     */
    private OrderContract.OrderPresenter mPresenter;
    private OrderBig orderBig;

    private Context mContext;

    private CommissionHandler commissionHandler;

    private Commission commission;

    public void setmActivity(NavActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setGoods(HomeGoodsDetail goods) {
        this.goods = goods;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setOrderListFragment(OrderListFragment orderListFragment) {
        this.orderListFragment = orderListFragment;
    }

    public void setmPresenter(OrderContract.OrderPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setOrderBig(OrderBig orderBig) {
        this.orderBig = orderBig;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setCommissionHandler(CommissionHandler commissionHandler) {
        this.commissionHandler = commissionHandler;
    }

    public void setCommission(Commission commission) {
        this.commission = commission;
    }

    /**
     * A getGoodsGhSalePrice value that is neither empty nor the string "0" wins: "12.5" is parsed
     * to 12.5 and passed to Util.priceUtils with a "￥" prefix, "0.0" is not equal to "0" and so
     * also takes this path, and a non-numeric string makes parseDouble throw
     * NumberFormatException. Otherwise the role checks run in the order area, Zd, YJ, level 0,
     * seller, so a user matching several gets the first; if none matches the result stays empty.
     */
    public String  showGoodsPrice(){
        user = Global.getLoginUser();
        int myLv = user.getWs_level();
        String s = "";
        if (TextUtils.isEmpty(goods.getGoodsGhSalePrice()) || "0".equals(goods.getGoodsGhSalePrice())) {
            if (user.isArea()) {
                s = "￥" + Util.priceUtils((goods.getGoodsWsAreaZdPrice()));
            } else if (user.isZd()) {
                s = "￥" + Util.priceUtils(goods.getGoodsWsZdPrice());
            } else if (user.isYJ()) {
                s = "￥" + Util.priceUtils(goods.getGoodsWsOnePrice());
            } else if (myLv == 0) {
                // For level 0, an empty recommend user selects GoodsNoVipPrice; any other value,
                // null included, selects GoodsWsNewSalePrice.
                if ("".equals(user.getRecommend_user())) {
                    s = "￥" + Util.priceUtils(goods.getGoodsNoVipPrice());
                } else {
                    s = "￥" + Util.priceUtils(goods.getGoodsWsNewSalePrice());
                }
            } else if (user.isSeller()) {
                s = "￥" + Util.priceUtils(goods.getGoodsWsAreaZdPrice());
            }
        } else {
            Double price = Double.parseDouble(goods.getGoodsGhSalePrice());
            s = "￥" + Util.priceUtils(price);
        }
        return s;
    }

    /**
     * Returns the receiving user name, or the fixed platform label when that name is null, empty
     * or a single space; showCommissionPayerName applies the same rule to the true name.
     */
    public String  showCommissionPayer(){
        String recUserName = "";

        if(commission.getRecUserName() == null || " ".equals(commission.getRecUserName()) || "".equals(commission.getRecUserName()))
            recUserName = "示例平台";
        else
            recUserName = commission.getRecUserName();

        return recUserName;
    }

    public String  showCommissionPayerName(){
        String recUserTrueName = "";

        if(commission.getRecUserTrueName() == null || " ".equals(commission.getRecUserTrueName()) || "".equals(commission.getRecUserTrueName()))
            recUserTrueName = "示例平台";
        else
            recUserTrueName = commission.getRecUserTrueName();

        return recUserTrueName;
    }

    /**
     * On finger up shows a dialog titled with the login user's service phone; confirming reads the
     * number again and starts ACTION_CALL, which places the call directly and needs the CALL_PHONE
     * permission. Other actions are ignored.
     */
    public boolean btnContactClick(MotionEvent e){
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // 手指按下
            orderListFragment.setFlag(true);

        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // 手指抬起
            new AlertDialog.Builder(mContext).setTitle("确认拨打:" + Global.getLoginUser().getServicePhone())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + Global.getLoginUser().getServicePhone());
                            intent.setData(data);
                            mActivity.startActivity(intent);

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

        }
        // Returning false reports the event as not consumed, as every button handler here does.
        return false;
    }
    /**
     * Opens OrderEditFragment with the whole order; when that page reports a result the presenter
     * reloads.
     */
    public boolean btnEditClick(MotionEvent e){
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // 手指按下
            orderListFragment.setFlag(true);
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // 手指抬起
            Nav.push(mActivity, OrderEditFragment.class, new Nav.Result() {
                @Override
                public void result(Object... objects) {
                    mPresenter.refresh();
                }
            }, orderBig);
        }

        return false;
    }

    /**
     * Confirming sends the id from getNwom() as a string to the presenter; cancelling only closes
     * the dialog.
     */
    public boolean  btnConfirmClick(MotionEvent e){
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // 手指按下
            orderListFragment.setFlag(true);
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // 手指抬起
            new AlertDialog.Builder(mContext).setTitle("确认收货，确认后无法退货")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.confirmOrder("" + orderBig.getNwom().getId());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
        return false;
    }

    /**
     * Unlike edit and return, the payment page receives only orderBig.getNwom(), not the whole
     * order.
     */
    public boolean  btnPayClick(MotionEvent e){
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // 手指按下
            orderListFragment.setFlag(true);

        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // 手指抬起
            Nav.push(mActivity, OrderPaymentSelectFragment.class, new Nav.Result() {
                @Override
                public void result(Object... objects) {
                    mPresenter.refresh();
                }
            }, orderBig.getNwom());
        }
        return false;
    }

    public boolean  btnReturnClick(MotionEvent e){
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // 手指按下
            orderListFragment.setFlag(true);
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // 手指抬起
            Nav.push(mActivity, OrderReturnFragment.class, new Nav.Result() {
                @Override
                public void result(Object... objects) {
                    mPresenter.refresh();
                }
            }, orderBig);
        }
        return false;
    }

    /**
     * 复制订单修改链接
     */
    public boolean btnCopyClick(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // 手指按下
            orderListFragment.setFlag(true);
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            String orderId = "" + orderBig.getNwom().getId();
            // The _s parameter carries Util.getMD5 of the same id string placed in order_ids, so
            // both must come from one value.
            String md5 = Util.getMD5(orderId);

            String httpUrl = Util.httpUrl("/admin/nwom_update.htm?order_ids=" + orderId + "&_s=" + md5);
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(httpUrl);
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Both commission methods pass the commission id as a string to commissionHandler;
     * setCommission and setCommissionHandler must run first.
     */
    public void btnCommissionPayClick() {
        commissionHandler.payCommission("" + commission.getId());
    }

    public void btnCommissionGetClick() {
        commissionHandler.getCommission("" + commission.getId());
    }
}
