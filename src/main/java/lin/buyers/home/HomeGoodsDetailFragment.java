/*
 * Shows the detail screen for one goods item and lets the user share, copy, follow, order or save
 * its pictures. onCreateView reads the goods id from the navigation arguments and asks the
 * presenter for the detail. The presenter answers through showGoodsDetail, which stores
 * goodsDetail, requests short links (they come back through setShortUrl), and fills the price
 * rows, the photo gallery, the property table and the follow state. notifyAttentionChangeResult
 * closes each follow or unfollow request. Most click handlers read goodsDetail, goodsUrl and the
 * two follow flags, so those handlers only make sense once showGoodsDetail has run.
 */
package lin.buyers.home;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.Util;
import lin.buyers.databinding.HomeGoodsDetailViewBinding;
import lin.buyers.home.main.ShowClassifyFragment;
import lin.buyers.model.GoodsProperties;
import lin.buyers.model.HomeGoodsDetail;
import lin.buyers.model.User;
import lin.buyers.order.OrderPostFragment;
import lin.buyers.view.GoodsShareDialog;
import lin.core.BindFragment;
import lin.core.ImagePicker;
import lin.core.Images;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.util.Files;

@BindCls(HomeGoodsDetailViewBinding.class)
@NavTitle("产品详情")
@Presenter(HomeGoodsDetailPresenter.class)
@View
public class HomeGoodsDetailFragment extends BindFragment<HomeGoodsDetailViewBinding> implements HomeGoodsDetailContract.HomeGoodsDetailView {

    /**
     * True from onCreateView until onDestroy. Image-load callbacks can arrive later, so they check
     * this flag before they resize their view.
     */
    private boolean isInLauncher;
    /**
     * Filled only through setPresenter. It must already be non-null when onCreateView runs,
     * because getGoodsDetail is called on it there.
     */
    private HomeGoodsDetailPresenter mPresenter;
    /**
     * Read once when the fragment object is built. makeTel and onCreateView call
     * Global.getLoginUser() again instead of using this field.
     */
    private User user = Global.getLoginUser();
    /**
     * Starts from the display-cost-price setting. On each qualifying tap of the price layout, true
     * means the tap hides the your-price rows, and then the value flips.
     */
    private boolean hidePreceClick = Global.install().isDisplayCostPrice();
    /**
     * Null until showGoodsDetail runs. orderClick, copyClick, the share item and the attention
     * click all read it.
     */
    private HomeGoodsDetail goodsDetail;
    /**
     * Set to false while an add or remove request is pending and back to true in
     * notifyAttentionChangeResult. Repeated taps during a request are ignored.
     */
    private boolean attentionControlFlag = true;
    /**
     * Local followed state. It drives setAttentionUI and decides whether a tap sends a remove or
     * an add request.
     */
    private boolean tempAttentionTag = false;

    /**
     * Empty until showGoodsDetail builds the long link. setShortUrl then replaces it with the
     * first short link. Copying and sharing use whichever value is current at the moment of the
     * tap.
     */
    private String goodsUrl = "";
    /**
     * Second link sent for shortening. setShortUrl replaces it only when exactly two short links
     * come back.
     */
    private String videoUrl = "";
    /**
     * Last list received in setShortUrl.
     */
    private List<String> shortUrls = new ArrayList<>();

    /**
     * Android calls this only after setHasOptionsMenu(true), which showGoodsDetail enables only
     * for sellable goods.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.goods_detail_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The share dialog gets the current detail and the current goodsUrl: the long link if
        // short links have not arrived yet, otherwise the short one.
        switch (item.getItemId()) {
            case R.id.goods_detail_share:
                GoodsShareDialog dialog = new GoodsShareDialog(getActivity());
                dialog.setHomeGoodsDetail(goodsDetail);
                dialog.setShortUrl(goodsUrl);
                dialog.show();
                break;

            default:
                break;
        }
        // Returns the superclass result even for the share item that was handled here.
        return super.onOptionsItemSelected(item);
    }

    public HomeGoodsDetailFragment() {
        isInLauncher = false;
    }

    @Override
    protected void onCreateView() {
        // Marks the fragment as live so image callbacks may resize views.
        isInLauncher = true;
        setPresenter(mPresenter);
        // The first argument is cast to int, so the caller must pass the goods id as an Integer.
        // With no arguments, no detail is requested and the screen stays unfilled.
        Object[] arg = Nav.getNav(this).getArgs();

        if (arg != null && arg.length > 0) {
            String username = Global.getLoginUser().getUserName();
            int id = (int) arg[0];
            mPresenter.getGoodsDetail(id, username);
        }

        // The picker can only be sized once the relative layout has its measured size, so the work
        // waits for a global layout pass.
        ViewTreeObserver ob = relativeLayout.getViewTreeObserver();
        ob.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the sizing runs only once.
                relativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int heigth = relativeLayout.getHeight();
                int width = relativeLayout.getWidth();
                // The picture is 3:4 (width:height) but must leave 160dp below it. Example: width
                // 1080, height 1800, density 3 gives 1440, capped to 1800 - 480 = 1320.
                int imgHeight = width * 4 / 3;
                int maxHeigth = (int) (heigth - 160 * getResources().getDisplayMetrics().density);
                imgHeight = imgHeight >= maxHeigth ? maxHeigth : imgHeight;
                ViewGroup.LayoutParams p = mimagepicker.getLayoutParams();
                p.width = width;
                p.height = imgHeight;
                mimagepicker.setLayoutParams(p);
            }
        });

    }

    /**
     * This button, home_contact_service and home_call all lead to the same call-confirmation
     * dialog.
     */
    @Click(R.id.home_detail_contact_service)
    private void makeACallClick() {
        contactService();
    }

    @ViewById(R.id.home_detail_contact_service)
    private Button contactService;

    @ViewById(R.id.home_detail_oder)
    private android.widget.Button order;

    /**
     * Opens the order form with the goods id. The result callback ignores what comes back, and the
     * handler assumes goodsDetail is loaded.
     */
    @Click(R.id.home_detail_oder)
    private void orderClick() {
        Nav.push(this.getActivity(), OrderPostFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {

            }
        }, goodsDetail.getId());
    }

    @Click(R.id.home_contact_service)
    private void contactServiceClick() {
        contactService();
    }

    /**
     * Does nothing before the detail loads. Otherwise it passes one comma-joined string: store id,
     * store name, and a fixed label.
     */
    @Click(R.id.home_business)
    private void storeClick() {
        if (goodsDetail != null)
            Nav.push(getActivity(), ShowClassifyFragment.class, new Nav.Result() {
                @Override
                public void result(Object... objects) {

                }
            }, goodsDetail.getStoreId() + "," + goodsDetail.getGoodsStoreName() + ",店铺");
    }

    /**
     * Puts the text from copyText on the clipboard and confirms with a toast.
     */
    @Click(R.id.home_copy)
    private void copyClick() {
        String content = copyText();
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        Toast.makeText(getContext(), "复制成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Name, then an optional price, then the goods link. The price part is appended only when the
     * share-with-price setting is on. A non-empty, non-"0" Gh sale price is parsed with
     * Double.parseDouble and takes priority; otherwise the new sale price is used. A non-numeric
     * Gh price string would throw here.
     */
    private String copyText() {
        String content = goodsDetail.getGoodsName();
        if (!TextUtils.isEmpty(goodsDetail.getGoodsGhSalePrice()) && !"0".equals(goodsDetail.getGoodsGhSalePrice())) {
            if (Global.install().isShareWithPrice()) {
                content += "  ￥" + Util.priceUtils(Double.parseDouble(goodsDetail.getGoodsGhSalePrice()));
            }
        } else {
            if (Global.install().isShareWithPrice()) {
                content += "  ￥" + Util.priceUtils(goodsDetail.getGoodsWsNewSalePrice());
            }
        }
        content += "\n[更多同款\uD83D\uDC49" + goodsUrl + "]";
        return content;
    }


    /**
     * Clears the live flag before teardown so late image callbacks skip their layout changes.
     */
    @Override
    public void onDestroy() {
        isInLauncher = false;
        super.onDestroy();
    }

    /**
     * Expected result values are "add", "delete" and "fail". Any other value only re-enables the
     * follow button.
     */
    @Override
    public void notifyAttentionChangeResult(String result, String message) {
        // Re-enables follow taps before any branch, so a failed request still lets the user retry.
        attentionControlFlag = true;
        if (result.equals("add")) {
            tempAttentionTag = true;
            // On add, a non-empty message is parsed as the cart id. A later unfollow sends that
            // id, and a non-numeric message would throw.
            if (!"".equals(message))
                goodsDetail.setCartId(Long.parseLong(message));
            setAttentionUI();
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();

        }
        if (result.equals("delete")) {
            tempAttentionTag = false;
            setAttentionUI();
            Toast.makeText(getContext(), "已成功取消关注", Toast.LENGTH_SHORT).show();
        }

        if (result.equals("fail")) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @ViewById(R.id.home_detail_goods_jieyuan_flag)
    private ImageView jieyuanFlag;

    @ViewById(R.id.home_goods_name_tv)
    private TextView goodsnametext;
    @ViewById(R.id.home_WsOnePrice_tv)
    private TextView wsoneprice;

    /**
     * The inflated content of the most recent long-press popup. Each long press replaces it.
     */
    private android.view.View view;
    /**
     * Shared by every long-press popup on this screen. Each long press creates a new one, and the
     * click handlers dismiss whatever popup the field holds when they run.
     */
    private PopupWindow popupWindow;

    @Override
    public void showGoodsDetail(final HomeGoodsDetail detail) {
        goodsDetail = detail;

        // The long links are built first so copy and share work at once. getShortUrl answers later
        // through setShortUrl, which overwrites them.
        goodsUrl = Constants.WEIZHAN_URL + Global.getLoginUser().getId() + "/main/goodsClassify?goodsID=" + goodsDetail.getId() + "&gcID=" + goodsDetail.getGc_id();
        videoUrl = "https://s.shop.example/goods_weixin_share.htm?id=" + goodsDetail.getId() + "&uid=" + Global.getLoginUser().getId();
        mPresenter.getShortUrl(goodsUrl, videoUrl);

        layout.setVisibility(android.view.View.VISIBLE);
        // Long-pressing the name shows a one-button copy popup. This copy puts only the name and
        // link on the clipboard, with no price, unlike copyText.
        goodsnametext.setOnLongClickListener(new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(android.view.View v) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_one_button_view, null);
                // The popup is 30dp tall and wraps its width. The final true makes it focusable.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30 * getResources().getDisplayMetrics().density), true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.popupwindow_shape));
                TextView b = (TextView) view.findViewById(R.id.popupwindow_one_btn);
                b.setText("复制");
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                // Offset in pixels from the anchor's left edge. Example: a 1080-pixel-wide display
                // gives 540 - 40 = 500.
                int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - 40;
                popupWindow.showAsDropDown(v, xPos, 0);
                b.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        String content = goodsDetail.getGoodsName();
                        content += "\n[更多同款\uD83D\uDC49" + goodsUrl + "]";
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(content);
                        Toast.makeText(getContext(), "复制成功！", Toast.LENGTH_SHORT).show();
                        popupWindow.dismiss();
                    }
                });
                return true;
            }
        });

        // The share menu appears only for status 0 and only for users for whom isCY() is false.
        if (goodsDetail.getGoodsStatus() == 0 && !user.isCY()) {
            setHasOptionsMenu(true);
        }

        // Prices show only for status 0 with mobileFlag set. In every other case the price layout
        // is hidden and the jieyuan flag image is shown.
        if (detail.getGoodsStatus() == 0 && detail.getMobileFlag()) {
            setPrice();
        } else {
            layout.setVisibility(android.view.View.GONE);
            jieyuanFlag.setVisibility(android.view.View.VISIBLE);
        }
        // A false mobileFlag shows the flag even when the status is 0.
        if (!detail.getMobileFlag())
            jieyuanFlag.setVisibility(android.view.View.VISIBLE);

        // Taps toggle the your-price rows, but only when cost prices are displayed and there is no
        // usable Gh sale price. Which rows reappear depends on the role: isArea shows three rows,
        // isZd shows two, isYJ or isSeller shows one.
        layout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (Global.install().isDisplayCostPrice()
                        && (TextUtils.isEmpty(detail.getGoodsGhSalePrice()) || "0".equals(detail.getGoodsGhSalePrice()))) {
                    if (hidePreceClick) {
                        yourpricetext.setVisibility(android.view.View.GONE);
                        zdprice.setVisibility(android.view.View.GONE);
                        wsoneprice.setVisibility(android.view.View.GONE);
                        hidePreceClick = false;
                    } else {
                        if (user.isArea()) {
                            zdprice.setVisibility(android.view.View.VISIBLE);
                            yourpricetext.setVisibility(android.view.View.VISIBLE);
                            wsoneprice.setVisibility(android.view.View.VISIBLE);
                        } else if (user.isZd()) {
                            yourpricetext.setVisibility(android.view.View.VISIBLE);
                            wsoneprice.setVisibility(android.view.View.VISIBLE);
                        } else if (user.isYJ() || user.isSeller())
                            yourpricetext.setVisibility(android.view.View.VISIBLE);
                        hidePreceClick = true;
                    }
                }
            }
        });


        // While a request is pending the tap is ignored. Otherwise the flag is cleared and either
        // a removal by cart id or an add by user name and id is sent. getId() is parsed as an int,
        // so a non-numeric id would throw.
        this.attentionLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (attentionControlFlag) {

                    attentionControlFlag = false;
                    if (tempAttentionTag) {
                        mPresenter.removeFromAttentionList("" + detail.getCartId());
                    } else {
                        mPresenter.addToAttentionList(user.getUserName(), Integer.parseInt(detail.getId()));
                    }
                }
            }
        });

        goodsnametext.setVisibility(android.view.View.VISIBLE);
        relativeLayout.setVisibility(android.view.View.VISIBLE);
        // Hands the detail, the user and the global settings to the data-binding layout, which
        // fills the remaining bound text.
        getBinding().setHomegoodsdetail(detail);
        getBinding().setLoginUser(user);
        getBinding().setGloble(Global.install());
        // The order button is hidden whenever Constants.IS_PAY is false.
        if (!Constants.IS_PAY)
            order.setVisibility(android.view.View.GONE);
        // A non-zero cart id means the item is already followed when the screen loads.
        if (goodsDetail.getCartId() != 0)
            tempAttentionTag = true;
        // Photos, properties and the follow icon are built only after goodsDetail is set, because
        // all three read it.
        setImageView();
        setGoodsInfo();
        setAttentionUI();
    }

    /**
     * Bound to the zd price view, but the handler does nothing.
     */
    @Click(R.id.home_WsZdPrice)
    private void hidePriceClick() {
    }

    /**
     * Two links replace both the goods and the video link. One link, or more than two, replaces
     * only the goods link. An empty list keeps the long links.
     */
    @Override
    public void setShortUrl(List<String> urls) {
        shortUrls = urls;
        if (shortUrls.size() > 0) {
            if (shortUrls.size() == 2) {
                goodsUrl = shortUrls.get(0);
                videoUrl = shortUrls.get(1);
            } else {
                goodsUrl = shortUrls.get(0);
            }
        }
    }

    @ViewById(R.id.imageview_linear)
    private LinearLayout picLinnearLayout;

    @ViewById(R.id.home_goods_info_property)
    private LinearLayout propertyLinnearLayout;

    @ViewById(R.id.home_goods_info_property_val)
    private LinearLayout propertyvalueLinnearLayout;

    @ViewById(R.id.home_goods_detail_imagepicker)
    private ImagePicker mimagepicker;

    @ViewById(R.id.detail_relative_layout)
    private RelativeLayout relativeLayout;

    @ViewById(R.id.home_WsNewSalePrice_tv)
    private TextView wssalepricetext;

    @ViewById(R.id.home_yoursPrice_tv)
    private TextView yourpricetext;

    @ViewById(R.id.goods_detail_goods_info_layout)
    private LinearLayout goodsInfoLayout;

    @ViewById(R.id.home_goods_detail_price_layout)
    private LinearLayout layout;
    @ViewById(R.id.home_vip_tv)
    private TextView viptext;

    @Click(R.id.home_call)
    private void telNumClick() {
        contactService();
    }

    @ViewById(R.id.goods_detail_attention_btn_layout)
    private RelativeLayout attentionLayout;

    @ViewById(R.id.home_WsZdPrice_tv)
    private TextView zdprice;

    @ViewById(R.id.home_goods_detail_attention_imageview)
    private ImageView attentionImag;

    @ViewById(R.id.goods_detail_attention_textview)
    private TextView attentionText;

    /**
     * With a usable Gh sale price, only that price is shown. Otherwise the new sale price is
     * appended to the layout's existing label text, and the your-price row is chosen by role.
     */
    private void setPrice() {

        final HomeGoodsDetail detail = goodsDetail;
        if (!TextUtils.isEmpty(detail.getGoodsGhSalePrice()) && !"0".equals(detail.getGoodsGhSalePrice())) {
            double detailGHprice = Double.parseDouble(detail.getGoodsGhSalePrice());
            wssalepricetext.setText("高货价：￥" + priceJudge(detailGHprice));
            // The Gh price replaces the per-role price, so the your-price row is hidden.
            yourpricetext.setVisibility(android.view.View.GONE);
        } else {
            if (user.isCY()) {
                yourpricetext.setVisibility(android.view.View.GONE);
            }

            wssalepricetext.append(priceJudge(detail.getGoodsWsNewSalePrice()));

            // The role checks are separate ifs, so a user matching several roles ends up with the
            // text of the last match. For example, isSeller overrides isYJ.
            if (user.isArea()) {
                yourpricetext.setText("您的价：￥" + priceJudge(detail.getGoodsWsAreaZdPrice()));
                wsoneprice.append(priceJudge(detail.getGoodsWsOnePrice()));
            }
            if (user.isZd()) {
                yourpricetext.setText("您的价：￥" + priceJudge(detail.getGoodsWsZdPrice()));

            }
            if (user.isYJ()) {
                yourpricetext.setText("您的价：￥" + priceJudge(detail.getGoodsWsOnePrice()));
            }
            if (user.isSeller()) {
                yourpricetext.setText("您的价：￥" + priceJudge(detail.getGoodsWsAreaZdPrice()));
            }

            // When cost prices are not displayed, all three role price rows are hidden, regardless
            // of the role text set above.
            if (!Global.install().isDisplayCostPrice()) {
                yourpricetext.setVisibility(android.view.View.GONE);
                zdprice.setVisibility(android.view.View.GONE);
                wsoneprice.setVisibility(android.view.View.GONE);
            }
        }
    }

    /**
     * Only tempAttentionTag decides the icon and label, so it must be updated before this is
     * called.
     */
    private void setAttentionUI() {
        if (tempAttentionTag) {
            attentionImag.setImageResource(R.drawable.followed_icon);
            attentionText.setText("已关注");
        } else {
            attentionImag.setImageResource(R.drawable.not_followed_icon);
            attentionText.setText("点击关注");
        }
    }

    /**
     * Does nothing when the service phone is null or empty. ACTION_CALL dials directly and needs
     * the CALL_PHONE permission at run time.
     */
    private void makeTel() {
        if (Global.getLoginUser().getServicePhone() != null && !"".equals(Global.getLoginUser().getServicePhone())) {

            Intent intent = new Intent();
            //指定intent的action为打电话的类型
            intent.setAction(Intent.ACTION_CALL);
            //指定intent的数据为客服的电话号码
            intent.setData(Uri.parse("tel:" + Global.getLoginUser().getServicePhone()));
            startActivity(intent);
        }
    }

    /**
     * The title shows the phone number of the user stored in the field. The cancel button does
     * nothing, and confirm calls makeTel.
     */
    private void contactService() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("是否拨打:" + user.getServicePhone());
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                makeTel();
            }
        }).show();

    }

    /**
     * The first matching role wins, checked in this order: isCY without isHY gets the non-VIP
     * price, then isArea, isZd, isYJ, isSeller, and finally isHY gets the new sale price. Returns
     * an empty string when no detail is loaded or no role matches.
     */
    private String getYourPrice(User user) {
        if (goodsDetail != null) {
            if (user.isCY() && !user.isHY()) {
                return "您的价：￥" + priceJudge(goodsDetail.getGoodsNoVipPrice());
            } else if (user.isArea()) {
                return "您的价：￥" + priceJudge(goodsDetail.getGoodsWsAreaZdPrice());
            } else if (user.isZd()) {
                return "您的价：￥" + priceJudge(goodsDetail.getGoodsWsZdPrice());
            } else if (user.isYJ()) {
                return "您的价：￥" + priceJudge(goodsDetail.getGoodsWsOnePrice());
            } else if (user.isSeller()) {
                return "您的价：￥" + priceJudge(goodsDetail.getGoodsWsAreaZdPrice());
            } else if (user.isHY()) {
                return "您的价：￥" + priceJudge(goodsDetail.getGoodsWsNewSalePrice());
            }
        }
        return "";
    }

    /**
     * Builds a two-column property table. Each property adds one label view and one value view at
     * the same index, so the two columns stay in step row by row.
     */
    private void setGoodsInfo() {
        List<GoodsProperties> goodsinfo = null;
        try {
            // A parse failure is only logged. goodsinfo then stays null, and the whole info block
            // is hidden.
            goodsinfo = JSON.parseArray(goodsDetail.
                    getGoodsProperties(), GoodsProperties.class);
        } catch (Exception e) {
            Log.v("HomeGoodsDetail", "解析商品信息异常");
        }
        // One 35dp-high params object is shared by every label and value view, so all rows get the
        // same height.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (35 * getResources().getDisplayMetrics().density));
        if (goodsinfo != null && goodsinfo.size() != 0) {
            TextView tv_property, tv_value;
            for (GoodsProperties property : goodsinfo) {
                // The loop stops at the first property named "价格". That property and every
                // property after it are left out.
                if (property.getName().equals("价格")) {
                    break;
                }
                tv_property = new TextView(getContext());
                tv_value = new TextView(getContext());
                tv_property.setLines(1);
                tv_property.setText(property.getName() + ":");
                tv_property.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tv_property.setPadding((int) (10 * getResources().getDisplayMetrics().density), 0, 0, 0);
                tv_value.setText(property.getVal());
                tv_value.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tv_value.setTextColor(Color.BLACK);
                tv_property.setLayoutParams(p1);
                tv_value.setLayoutParams(p1);

                propertyLinnearLayout.addView(tv_property);
                propertyvalueLinnearLayout.addView(tv_value);
            }
        } else {
            goodsInfoLayout.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Does nothing when there are no photos. With a video, the picker plays the video with its
     * cover image and gets no photo paths. Without a video, the picker shows the photos and gets a
     * save-one or save-all popup. In both cases every photo is also added below as a full-width
     * image.
     */
    private void setImageView() {
        final String iamges[];
        if (goodsDetail.getPhotoList() != null && goodsDetail.getPhotoList().length > 0) {
            iamges = goodsDetail.getPhotoList();
            if (goodsDetail.getGoodsVideo() != null && !"".equals(goodsDetail.getGoodsVideo())) {
                mimagepicker.setVedioImage(goodsDetail.getGoodsVideoImg());
                mimagepicker.setVedioUrl(goodsDetail.getGoodsVideo());
                mimagepicker.setVedio(true);
            } else {
                mimagepicker.setImagePaths(iamges);
                mimagepicker.setOnLongClickListener(new android.view.View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(android.view.View v) {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_save_pic_view, null);
                        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, (int) (40 * getResources().getDisplayMetrics().density), true);
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.popupwindow_shape));
                        Button b = (Button) view.findViewById(R.id.save_pic);
                        Button btn = (Button) view.findViewById(R.id.save_all_pic);

                        b.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // No external storage path means an explanatory dialog instead of
                                // a save attempt.
                                String path0 = Util.externalStorage(getContext());
                                if (path0 == null) {
                                    AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
                                    dlg.setMessage("没有检测到SD卡，请插入SD后重试！");
                                    dlg.setTitle("提示");
                                    dlg.setCancelable(true);
                                    dlg.setPositiveButton(android.R.string.ok, null);
                                    dlg.show();
                                    popupWindow.dismiss();
                                    return;
                                }

                                // Free space under 4 * 1024 * 1024 as reported by
                                // fileAvailableSize also stops the save with a dialog.
                                if (Files.fileAvailableSize(path0) < 4 * 1024 * 1024) {
                                    AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
                                    dlg.setMessage("SD卡存储空间不足，请有足够多空间后重试！");
                                    dlg.setTitle("提示");
                                    dlg.setCancelable(true);
                                    dlg.setPositiveButton(android.R.string.ok, null);
                                    dlg.show();
                                    popupWindow.dismiss();
                                    return;
                                }
                                // Saves the photo at the picker's current position, together with
                                // the goods sn. A null result means failure.
                                String path1 = Util.saveFileFromUrl(getContext(), goodsDetail.getPhotoList()[mimagepicker.getPosition()],
                                        goodsDetail.getGoodsSn());
                                if (path1 == null) {
                                    Toast.makeText(getContext(), "保存失败！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "保存成功！", Toast.LENGTH_LONG).show();
                                }
                                popupWindow.dismiss();
                            }
                        });
                        // Save-all skips the storage checks and tries every photo. It records the
                        // failed indexes, and a single failure turns the whole result into the
                        // failure toast.
                        btn.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                List<String> list = new ArrayList<String>();
                                for (int i = 0; i < goodsDetail.getPhotoList().length; i++) {
                                    String path1 = Util.saveFileFromUrl(getContext(), goodsDetail.getPhotoList()[i],
                                            goodsDetail.getGoodsSn());
                                    if (path1 == null) {
                                        list.add("" + i);
                                    }
                                }
                                if (!list.isEmpty()) {
                                    Toast.makeText(getContext(), "保存失败！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "保存成功！", Toast.LENGTH_LONG).show();
                                }
                                popupWindow.dismiss();
                            }
                        });
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        popupWindow.showAsDropDown(v);
                        return true;
                    }
                });
            }
            // Each photo gets its own ImageView, starting unsized. It is sized when its bitmap
            // loads.
            for (int i = 0; i < goodsDetail.getPhotoList().length; i++) {
                ImageView imageView = new ImageView(getContext());
                Images.setImage(imageView, goodsDetail.getPhotoList()[i], new Images.OnLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, android.view.View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, android.view.View view) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
                        // The zero-width guard avoids dividing by zero. Example: an 800x1200
                        // bitmap gives scale 1.5. On a 1080-pixel screen at density 3, the width
                        // is 1080 - 60 = 1020 and the height is 1530, with 30-pixel margins.
                        if (loadedImage.getWidth() > 0) {
                            double scale = (float) loadedImage.getHeight() / loadedImage.getWidth();
                            // Skips resizing when the bitmap arrives after onDestroy.
                            if (isInLauncher) {
                                int width = (int) (getResources().getDisplayMetrics().widthPixels - 20 * getResources().getDisplayMetrics().density);
                                int height = (int) (width * scale);
                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
                                p.leftMargin = (int) (10 * getResources().getDisplayMetrics().density);
                                p.rightMargin = (int) (10 * getResources().getDisplayMetrics().density);
                                p.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
                                view.setLayoutParams(p);
                            }
                        }
                    }
                });
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Copied into a final local so the listener saves the photo at this index.
                final int finalI = i;
                imageView.setOnLongClickListener(new android.view.View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(android.view.View v) {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_one_button_view, null);
                        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30 * getResources().getDisplayMetrics().density), true);
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.popupwindow_shape));
                        TextView b = (TextView) view.findViewById(R.id.popupwindow_one_btn);
                        b.setText("保存图片");

                        b.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                String path0 = Util.externalStorage(getContext());
                                if (path0 == null) {
                                    AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
                                    dlg.setMessage("没有检测到SD卡，请插入SD后重试！");
                                    dlg.setTitle("提示");
                                    dlg.setCancelable(true);
                                    dlg.setPositiveButton(android.R.string.ok, null);
                                    dlg.show();
                                    popupWindow.dismiss();
                                    return;
                                }

                                if (Files.fileAvailableSize(path0) < 4 * 1024 * 1024) {
                                    AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
                                    dlg.setMessage("SD卡存储空间不足，请有足够多空间后重试！");
                                    dlg.setTitle("提示");
                                    dlg.setCancelable(true);
                                    dlg.setPositiveButton(android.R.string.ok, null);
                                    dlg.show();
                                    popupWindow.dismiss();
                                    return;
                                }
                                // Unlike the picker's save-one button, success here reports the
                                // returned path.
                                String path = Util.saveFileFromUrl(getContext(),
                                        goodsDetail.getPhotoList()[finalI],
                                        goodsDetail.getGoodsSn());
                                if (path == null) {
                                    Toast.makeText(getContext(), "保存失败！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "成功保存至:" + path, Toast.LENGTH_LONG).show();
                                }
                                popupWindow.dismiss();
                            }
                        });

                        int[] location = new int[2];
                        v.getLocationOnScreen(location);

                        popupWindow.showAsDropDown(v);
                        return true;
                    }
                });
                picLinnearLayout.addView(imageView);

            }
        }
    }


    /**
     * Formats a price with a suffix that depends on priceType: 1 means unit price, 2 means total
     * for several pieces, and any other value adds nothing. Values of 10000 or more are divided by
     * 10000 and given the unit character. Zero gives "  --" with no suffix. Example: 25000 with
     * type 1 gives priceUtils(2.5) plus the unit character and the unit-price suffix.
     */
    private String priceJudge(double price) {
        String describe = "";
        if (goodsDetail.getPriceType() == 0) {
            describe = "";
        }
        if (goodsDetail.getPriceType() == 1) {
            describe = "（单件价格）";
        }
        if (goodsDetail.getPriceType() == 2) {
            describe = "（多件总价）";
        }
        double money = Double.parseDouble("" + price);
        if (money >= 10000) {
            return Util.priceUtils(money / 10000) + "万" + describe;
        } else if (money == 0) {
            return "  --";
        }
        return Util.priceUtils(money) + describe;
    }


    /**
     * Casts to the concrete presenter, so any other implementation of the contract interface
     * throws ClassCastException.
     */
    @Override
    public void setPresenter(HomeGoodsDetailContract.HomeGoodsDetailPresenter homeGoodsDetailPresenter) {
        mPresenter = (HomeGoodsDetailPresenter) homeGoodsDetailPresenter;
    }
}
