/*
 * Binds the home goods detail layout to a goods detail, a logged-in user and a Global instance,
 * writing text and visibility into eight of its views. Callers get an instance through inflate or
 * bind, which finds the layout's 27 views by index and then marks everything stale. Each model
 * setter stores its value, ORs in a dirty bit and requests a rebind. executeBindings later copies
 * and clears those bits under the instance lock, derives only the values it needs, and writes only
 * the views whose inputs changed. Inside executeBindings, extra bits record which side of each
 * conditional will be read, so a value is computed only when some branch uses it.
 */
package lin.buyers.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lin.buyers.Global;
import lin.buyers.R;

/**
 * Every read or write of mDirtyFlags happens inside synchronized(this), apart from its field
 * initializer; executeBindings works on a local copy taken under that lock.
 */
public class HomeGoodsDetailViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, slots 9 to 26. Slots 0 to 8 are the root and the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_detail_scrollview, 9);
        sViewsWithIds.put(R.id.home_goods_detail_imagepicker, 10);
        sViewsWithIds.put(R.id.home_detail_goods_jieyuan_flag, 11);
        sViewsWithIds.put(R.id.home_goods_detail_price_layout, 12);
        sViewsWithIds.put(R.id.home_WsNewSalePrice_tv, 13);
        sViewsWithIds.put(R.id.home_yoursPrice_tv, 14);
        sViewsWithIds.put(R.id.goods_detail_goods_info_layout, 15);
        sViewsWithIds.put(R.id.home_goods_info_property, 16);
        sViewsWithIds.put(R.id.home_goods_info_property_val, 17);
        sViewsWithIds.put(R.id.wx_service_text, 18);
        sViewsWithIds.put(R.id.goodsdetail_make_call_icon, 19);
        sViewsWithIds.put(R.id.imageview_linear, 20);
        sViewsWithIds.put(R.id.goods_detail_store_layout, 21);
        sViewsWithIds.put(R.id.goods_detail_attention_btn_layout, 22);
        sViewsWithIds.put(R.id.home_goods_detail_attention_imageview, 23);
        sViewsWithIds.put(R.id.goods_detail_attention_textview, 24);
        sViewsWithIds.put(R.id.home_goods_detail_bottom_layout, 25);
        sViewsWithIds.put(R.id.home_detail_contact_service, 26);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout detailRelativeLayout;
    /**
     * This view and the other views whose tag the constructor does not clear get no values from
     * executeBindings; they are exposed only so callers can reach them.
     */
    @NonNull
    public final android.widget.RelativeLayout goodsDetailAttentionBtnLayout;
    @NonNull
    public final android.widget.TextView goodsDetailAttentionTextview;
    @NonNull
    public final android.widget.LinearLayout goodsDetailGoodsInfoLayout;
    @NonNull
    public final lin.core.ptr.PtrScrollView goodsDetailScrollview;
    @NonNull
    public final android.widget.RelativeLayout goodsDetailStoreLayout;
    @NonNull
    public final android.widget.ImageView goodsdetailMakeCallIcon;
    @NonNull
    public final android.widget.Button homeDetailContactService;
    @NonNull
    public final android.widget.ImageView homeDetailGoodsJieyuanFlag;
    /**
     * Its visibility is the end result of the pay switch, gh sale price, seller, goods status and
     * mobileFlag chain in executeBindings.
     */
    @NonNull
    public final android.widget.Button homeDetailOder;
    @NonNull
    public final android.widget.ImageView homeGoodsDetailAttentionImageview;
    @NonNull
    public final android.widget.LinearLayout homeGoodsDetailBottomLayout;
    /**
     * Gone for users whose isHY or isCY is true, and visible otherwise.
     */
    @NonNull
    public final android.widget.Button homeGoodsDetailCopyBtn;
    @NonNull
    public final lin.core.ImagePicker homeGoodsDetailImagepicker;
    @NonNull
    public final android.widget.LinearLayout homeGoodsDetailPriceLayout;
    @NonNull
    public final android.widget.TextView homeGoodsDetailStoreTelTv;
    @NonNull
    public final android.widget.TextView homeGoodsDetailStoreWxTv;
    @NonNull
    public final android.widget.LinearLayout homeGoodsInfoProperty;
    @NonNull
    public final android.widget.LinearLayout homeGoodsInfoPropertyVal;
    @NonNull
    public final android.widget.TextView homeGoodsNameTv;
    /**
     * Visible only when there is no gh sale price and the user is HY but not CY.
     */
    @NonNull
    public final android.widget.TextView homeVipTv;
    @NonNull
    public final android.widget.TextView homeWsNewSalePriceTv;
    /**
     * Its text is the wsone_sale_price label plus a formatted price. It is visible only when cost
     * price is displayed, there is no gh sale price, and the user is Zd or Area.
     */
    @NonNull
    public final android.widget.TextView homeWsOnePriceTv;
    /**
     * Its text is the ws_zd_price label plus a formatted price. It is visible only when cost price
     * is displayed, there is no gh sale price, and the user is Area.
     */
    @NonNull
    public final android.widget.TextView homeWsZdPriceTv;
    @NonNull
    public final android.widget.TextView homeYoursPriceTv;
    @NonNull
    public final android.widget.LinearLayout imageviewLinear;
    @NonNull
    public final android.widget.TextView wxServiceText;
    // variables
    @Nullable
    private android.view.View mView;
    /**
     * Feeds the name and both price texts, and through goodsGhSalePrice, goodsStatus and
     * mobileFlag it also drives most visibilities. When null, every value read from it keeps its
     * default of zero, false or null.
     */
    @Nullable
    private lin.buyers.model.HomeGoodsDetail mHomegoodsdetail;
    /**
     * Supplies the service phone and WX texts and the HY, CY, Zd, Area and Seller flags. A null
     * user counts as all flags false.
     */
    @Nullable
    private lin.buyers.model.User mLoginUser;
    /**
     * Only isDisplayCostPrice is read from it, and a null value hides both price rows. The pay
     * switch is read through the static Global.isPay(), not through this instance.
     */
    @Nullable
    private lin.buyers.Global mGloble;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The casts must match the layout's view types, or a ClassCastException is thrown here. The
     * constructor ends with invalidateAll, so the first executeBindings fills every bound view.
     */
    public HomeGoodsDetailViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 27 slots: indexes 0 to 8 are located through layout tags and indexes 9 to 26
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.detailRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to locate this view; the same is done for every bound view
        // at slots 0 to 8. setRootTag below then links the root view back to this binding.
        this.detailRelativeLayout.setTag(null);
        this.goodsDetailAttentionBtnLayout = (android.widget.RelativeLayout) bindings[22];
        this.goodsDetailAttentionTextview = (android.widget.TextView) bindings[24];
        this.goodsDetailGoodsInfoLayout = (android.widget.LinearLayout) bindings[15];
        this.goodsDetailScrollview = (lin.core.ptr.PtrScrollView) bindings[9];
        this.goodsDetailStoreLayout = (android.widget.RelativeLayout) bindings[21];
        this.goodsdetailMakeCallIcon = (android.widget.ImageView) bindings[19];
        this.homeDetailContactService = (android.widget.Button) bindings[26];
        this.homeDetailGoodsJieyuanFlag = (android.widget.ImageView) bindings[11];
        this.homeDetailOder = (android.widget.Button) bindings[8];
        this.homeDetailOder.setTag(null);
        this.homeGoodsDetailAttentionImageview = (android.widget.ImageView) bindings[23];
        this.homeGoodsDetailBottomLayout = (android.widget.LinearLayout) bindings[25];
        this.homeGoodsDetailCopyBtn = (android.widget.Button) bindings[2];
        this.homeGoodsDetailCopyBtn.setTag(null);
        this.homeGoodsDetailImagepicker = (lin.core.ImagePicker) bindings[10];
        this.homeGoodsDetailPriceLayout = (android.widget.LinearLayout) bindings[12];
        this.homeGoodsDetailStoreTelTv = (android.widget.TextView) bindings[6];
        this.homeGoodsDetailStoreTelTv.setTag(null);
        this.homeGoodsDetailStoreWxTv = (android.widget.TextView) bindings[7];
        this.homeGoodsDetailStoreWxTv.setTag(null);
        this.homeGoodsInfoProperty = (android.widget.LinearLayout) bindings[16];
        this.homeGoodsInfoPropertyVal = (android.widget.LinearLayout) bindings[17];
        this.homeGoodsNameTv = (android.widget.TextView) bindings[1];
        this.homeGoodsNameTv.setTag(null);
        this.homeVipTv = (android.widget.TextView) bindings[5];
        this.homeVipTv.setTag(null);
        this.homeWsNewSalePriceTv = (android.widget.TextView) bindings[13];
        this.homeWsOnePriceTv = (android.widget.TextView) bindings[4];
        this.homeWsOnePriceTv.setTag(null);
        this.homeWsZdPriceTv = (android.widget.TextView) bindings[3];
        this.homeWsZdPriceTv.setTag(null);
        this.homeYoursPriceTv = (android.widget.TextView) bindings[14];
        this.imageviewLinear = (android.widget.LinearLayout) bindings[20];
        this.wxServiceText = (android.widget.TextView) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10 alone. Every mask tested at the start of an
     * executeBindings block includes 0x10, so one pass recomputes and rewrites all bound values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by id to the matching setter; the ids equal those each setter passes to
     * notifyPropertyChanged, for example 20 with setHomegoodsdetail. An unknown id changes nothing
     * and returns false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          if (48 == variableId) {
            setView((android.view.View) variable);
        }
        else if (20 == variableId) {
            setHomegoodsdetail((lin.buyers.model.HomeGoodsDetail) variable);
        }
        else if (23 == variableId) {
            setLoginUser((lin.buyers.model.User) variable);
        }
        else if (17 == variableId) {
            setGloble((lin.buyers.Global) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view only: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads mView.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Nullable
    public android.view.View getView() {
        return mView;
    }
    /**
     * Sets bit 0x2, so the name, price texts and the visibilities that depend on the detail are
     * recomputed at the next pass rather than immediately. Null is accepted, and the derived
     * values then fall back to their defaults.
     */
    public void setHomegoodsdetail(@Nullable lin.buyers.model.HomeGoodsDetail Homegoodsdetail) {
        this.mHomegoodsdetail = Homegoodsdetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.model.HomeGoodsDetail getHomegoodsdetail() {
        return mHomegoodsdetail;
    }
    /**
     * Sets bit 0x4; the store phone and WX texts, the copy button and every user-dependent
     * visibility are rewritten on the next pass.
     */
    public void setLoginUser(@Nullable lin.buyers.model.User LoginUser) {
        this.mLoginUser = LoginUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.model.User getLoginUser() {
        return mLoginUser;
    }
    /**
     * Sets bit 0x8. If it is the only pending bit, the next pass rewrites just the two price rows'
     * visibility.
     */
    public void setGloble(@Nullable lin.buyers.Global Globle) {
        this.mGloble = Globle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.Global getGloble() {
        return mGloble;
    }

    /**
     * Returning false means no observable fields are tracked. Edits made inside a model object
     * after it was set reach the views only when its setter or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass sets fresh bits and
            // triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Dirty bits: 0x2 homegoodsdetail, 0x4 loginUser, 0x8 globle, 0x10 invalidateAll;
        // higher bits mark which branch of each conditional expression is needed.
        java.lang.String wsOnePriceWithType = null;
        // Defaults used when a model is null or a branch is skipped: booleans are false, strings
        // are null, and ints are 0, which equals View.VISIBLE.
        boolean goodsMobileFlag = false;
        int orderButtonVisibility = 0;
        boolean hasGhPriceOrSeller = false;
        boolean ghSalePriceIsEmpty = false;
        lin.buyers.model.HomeGoodsDetail homegoodsdetail = mHomegoodsdetail;
        boolean ghSalePriceIsZero = false;
        boolean loginUserArea = false;
        boolean globleDisplayCostPrice = false;
        boolean wsOnePriceIsZero = false;
        int hyNotCyVisibility = 0;
        lin.buyers.model.User loginUser = mLoginUser;
        int ghPriceOrAreaVisibility = 0;
        lin.buyers.Global globle = mGloble;
        boolean hideCostPrice = false;
        java.lang.String wsZdPriceText = null;
        java.lang.String goodsNameText = null;
        boolean ghSalePriceNotEmpty = false;
        boolean noMobileFlag = false;
        boolean wsZdPriceOver10000 = false;
        boolean loginUserCY = false;
        boolean ghSalePriceNotZero = false;
        java.lang.String wsZdPriceInWan = null;
        int vipVisibility = 0;
        java.lang.String loginUserServiceWX = null;
        java.lang.String wsOnePricePlain = null;
        java.lang.String wsOnePriceInWan = null;
        boolean payDisabled = false;
        int ghPriceOrZdAreaVisibility = 0;
        int wsZdPriceVisibility = 0;
        boolean notCY = false;
        int goodsStatus = 0;
        java.lang.String goodsSn = null;
        boolean wsZdPriceIsZero = false;
        double goodsWsOnePrice = 0.0;
        java.lang.String wsZdPriceWithType = null;
        boolean loginUserZd = false;
        boolean loginUserHY = false;
        int orderStateVisibility = 0;
        boolean wsOnePriceOver10000 = false;
        boolean hasGhSalePrice = false;
        int priceType = 0;
        java.lang.String wsZdPricePlain = null;
        int copyButtonVisibility = 0;
        java.lang.String wsOnePriceTypeName = null;
        java.lang.String wsOnePriceText = null;
        java.lang.String loginUserServicePhone = null;
        java.lang.String goodsName = null;
        boolean goodsStatusNonZero = false;
        int zdOrAreaVisibility = 0;
        int wsOnePriceVisibility = 0;
        boolean loginUserSeller = false;
        boolean priceTypeIsZero = false;
        int areaVisibility = 0;
        java.lang.String goodsGhSalePrice = null;
        double goodsWsZdPrice = 0.0;
        boolean ghPriceSellerOrStatus = false;
        java.lang.String wsZdPriceTypeName = null;

        // Runs for detail, user or invalidate changes, because the order button and VIP text
        // depend on both models and on the static pay switch.
        if ((dirtyFlags & 0x16L) != 0) {
                boolean isPay = Global.isPay();
                if ((dirtyFlags & 0x12L) != 0) {
                    if (homegoodsdetail != null) {
                        // read homegoodsdetail.goodsSn
                        goodsSn = homegoodsdetail.getGoodsSn();
                        // read homegoodsdetail.goodsWsOnePrice
                        goodsWsOnePrice = homegoodsdetail.getGoodsWsOnePrice();
                        // read homegoodsdetail.goodsName
                        goodsName = homegoodsdetail.getGoodsName();
                        // read homegoodsdetail.goodsWsZdPrice
                        goodsWsZdPrice = homegoodsdetail.getGoodsWsZdPrice();
                    }
                    // With no detail, goodsSn and goodsName stay null, and string concatenation
                    // inserts the text "null" for each of them.
                    java.lang.String goodsSnLeft = homeGoodsNameTv.getResources().getString(R.string.left_qjf) + goodsSn;
                    // read (homegoodsdetail.goodsWsOnePrice == 0)
                    wsOnePriceIsZero = (goodsWsOnePrice == 0.0);
                    // read (homegoodsdetail.goodsWsZdPrice == 0)
                    wsZdPriceIsZero = (goodsWsZdPrice == 0.0);
                    // Bit 0x10000 marks a zero one price, which shows emptypriceflag. Bit 0x8000
                    // marks a nonzero one price, which asks for the amount to be formatted.
                    if((dirtyFlags & 0x12L) != 0) {
                        if(wsOnePriceIsZero) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // The same split for the Zd price: 0x10000000 means zero and shows
                    // emptypriceflag, 0x8000000 means the amount must be formatted.
                    if((dirtyFlags & 0x12L) != 0) {
                        if(wsZdPriceIsZero) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    java.lang.String goodsSnBracketed = goodsSnLeft + homeGoodsNameTv.getResources().getString(R.string.right_qjf);
                    goodsNameText = goodsSnBracketed + goodsName;
                }
                if (homegoodsdetail != null) {
                    // read homegoodsdetail.goodsGhSalePrice
                    goodsGhSalePrice = homegoodsdetail.getGoodsGhSalePrice();
                }
                payDisabled = !isPay;
                // Bit 0x1000 means pay is disabled, which hides the order button outright. Bit
                // 0x800 means the order-button chain must be evaluated.
                if((dirtyFlags & 0x16L) != 0) {
                    if(payDisabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A null goodsGhSalePrice is neither "0" nor "" in the later check, so null ends
                // up counted as having a gh sale price.
                if (goodsGhSalePrice != null) {
                    ghSalePriceIsZero = goodsGhSalePrice.equals("0");
                }
                ghSalePriceNotZero = !ghSalePriceIsZero;
                // The mask combines 0x800 (pay enabled), 0x80000000 and 0x800000000000 (cost price
                // shown) and 0x16. Bit 0x10000000000 asks for the empty-string check further down.
                if((dirtyFlags & 0x800080000816L) != 0) {
                    if(ghSalePriceNotZero) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (loginUser != null) {
                    loginUserServiceWX = loginUser.getServiceWX();
                    loginUserHY = loginUser.isHY();
                    loginUserServicePhone = loginUser.getServicePhone();
                }
                // Bit 0x1000000 records an HY user and 0x800000 a non-HY user. The 0x800000 bit
                // asks for the CY read that decides the copy button.
                if((dirtyFlags & 0x14L) != 0) {
                    if(loginUserHY) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x2000000L) != 0) {
                    if(loginUserHY) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                if (globle != null) {
                    // read globle.isDisplayCostPrice()
                    globleDisplayCostPrice = globle.isDisplayCostPrice();
                }
                hideCostPrice = !globleDisplayCostPrice;
                if((dirtyFlags & 0x1eL) != 0) {
                    // The hidden case sets bits that no later block reads. In the shown case,
                    // 0x80000000 asks for the Zd price visibility chain and 0x800000000000 for the
                    // one price chain.
                    if(hideCostPrice) {
                            dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x80000000L | 0x800000000000L;
                    }
                }
        }
        // Entered only when a nonzero price, pay enabled, or displayed cost price needs values
        // that were not yet computed.
        if ((dirtyFlags & 0x800088008800L) != 0) {
                if((dirtyFlags & 0x8000L) != 0) {
                    if (homegoodsdetail != null) {
                        goodsWsOnePrice = homegoodsdetail.getGoodsWsOnePrice();
                    }
                    // read (homegoodsdetail.goodsWsOnePrice > 10000)
                    wsOnePriceOver10000 = (goodsWsOnePrice > 10000.0);
                    if((dirtyFlags & 0x8000L) != 0) {
                        if(wsOnePriceOver10000) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                // priceType is read when either price is nonzero. Bits 0x100 and 0x80 record
                // priceType 0 or nonzero for the Zd price, and 0x100000 and 0x80000 record the
                // same for the one price. A nonzero value asks for the type-name lookup.
                if((dirtyFlags & 0x8008000L) != 0) {
                    if (homegoodsdetail != null) {
                        // read homegoodsdetail.priceType
                        priceType = homegoodsdetail.getPriceType();
                    }
                    priceTypeIsZero = (priceType == 0);
                    if((dirtyFlags & 0x8000000L) != 0) {
                        if(priceTypeIsZero) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x8000L) != 0) {
                        if(priceTypeIsZero) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                // Repeats the gh sale price test for the pay-enabled and cost-shown branches, so
                // those branches do not rely on the first block having run.
                if((dirtyFlags & 0x800080000800L) != 0) {
                    if (homegoodsdetail != null) {
                        goodsGhSalePrice = homegoodsdetail.getGoodsGhSalePrice();
                    }
                    if (goodsGhSalePrice != null) {
                        ghSalePriceIsZero = goodsGhSalePrice.equals("0");
                    }
                    ghSalePriceNotZero = !ghSalePriceIsZero;
                    if((dirtyFlags & 0x800080000816L) != 0) {
                        if(ghSalePriceNotZero) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                    if (homegoodsdetail != null) {
                        goodsWsZdPrice = homegoodsdetail.getGoodsWsZdPrice();
                    }
                    // read (homegoodsdetail.goodsWsZdPrice > 10000)
                    wsZdPriceOver10000 = (goodsWsZdPrice > 10000.0);
                    if((dirtyFlags & 0x8000000L) != 0) {
                        if(wsZdPriceOver10000) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
                if (goodsGhSalePrice != null) {
                    ghSalePriceIsEmpty = goodsGhSalePrice.equals("");
                }
                ghSalePriceNotEmpty = !ghSalePriceIsEmpty;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // Example: 25000.0 / 10000.0 = 2.5, so the text becomes "2.5" followed by the wan
                // string.
                double wsZdPriceWan = goodsWsZdPrice / 10000.0;
                wsZdPriceInWan = wsZdPriceWan + homeWsZdPriceTv.getResources().getString(R.string.wan);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Appends a literal "0" to Java's double text: 100.0 becomes "100.00", 12.5
                // becomes "12.50", and 12.25 becomes "12.250".
                wsOnePricePlain = goodsWsOnePrice + "0";
        }
        if ((dirtyFlags & 0x200L) != 0) {
                wsZdPricePlain = goodsWsZdPrice + "0";
        }
        if ((dirtyFlags & 0x80080L) != 0) {
                // priceType 1 selects price_type1; any other nonzero value, such as 2 or -1,
                // selects price_type2.
                boolean priceTypeIsOne = (priceType == 1);
                if((dirtyFlags & 0x80000L) != 0) {
                    if(priceTypeIsOne) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x80L) != 0) {
                    if(priceTypeIsOne) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
                if((dirtyFlags & 0x80000L) != 0) {
                    wsOnePriceTypeName = (priceTypeIsOne) ? (homeWsOnePriceTv.getResources().getString(R.string.price_type1)) : (homeWsOnePriceTv.getResources().getString(R.string.price_type2));
                }
                if((dirtyFlags & 0x80L) != 0) {
                    wsZdPriceTypeName = (priceTypeIsOne) ? (homeWsZdPriceTv.getResources().getString(R.string.price_type1)) : (homeWsZdPriceTv.getResources().getString(R.string.price_type2));
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                double wsOnePriceWan = goodsWsOnePrice / 10000.0;
                wsOnePriceInWan = wsOnePriceWan + homeWsOnePriceTv.getResources().getString(R.string.wan);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                // Example: one price 100.0 with priceType 0 gives "100.00". With priceType 1 it
                // gives "100.00" followed by the price_type1 string.
                java.lang.String wsOnePriceAmount = (wsOnePriceOver10000) ? (wsOnePriceInWan) : (wsOnePricePlain);
                java.lang.String wsOnePriceSuffix = (priceTypeIsZero) ? ("") : (wsOnePriceTypeName);
                wsOnePriceWithType = wsOnePriceAmount + wsOnePriceSuffix;
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
                java.lang.String wsZdPriceSuffix = (priceTypeIsZero) ? ("") : (wsZdPriceTypeName);
                java.lang.String wsZdPriceAmount = (wsZdPriceOver10000) ? (wsZdPriceInWan) : (wsZdPricePlain);
                wsZdPriceWithType = wsZdPriceAmount + wsZdPriceSuffix;
        }
        if ((dirtyFlags & 0x800080000816L) != 0) {
                // goodsGhSalePrice is neither "0" nor ""
                hasGhSalePrice = (ghSalePriceNotZero) ? (ghSalePriceNotEmpty) : (false);
                // Bits 0x4000 and 0x2000 serve the order button, where 0x2000 asks for the seller
                // read. Bits 0x400000 and 0x200000 serve the Zd row, where 0x200000 asks for
                // isArea. Bits 0x4000000 and 0x2000000 serve the VIP text, and bits 0x40000000 and
                // 0x20000000 serve the one price row, where 0x20000000 asks for isZd.
                if((dirtyFlags & 0x800L) != 0) {
                    if(hasGhSalePrice) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x80000000L) != 0) {
                    if(hasGhSalePrice) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(hasGhSalePrice) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x800000000000L) != 0) {
                    if(hasGhSalePrice) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // A zero price shows the emptypriceflag string instead of an amount, and the label
                // string is prefixed in both cases. Example: a Zd price of 0.0 gives the
                // ws_zd_price label followed by emptypriceflag.
                java.lang.String wsOnePriceValue = (wsOnePriceIsZero) ? (homeWsOnePriceTv.getResources().getString(R.string.emptypriceflag)) : (wsOnePriceWithType);
                java.lang.String wsZdPriceValue = (wsZdPriceIsZero) ? (homeWsZdPriceTv.getResources().getString(R.string.emptypriceflag)) : (wsZdPriceWithType);
                wsOnePriceText = homeWsOnePriceTv.getResources().getString(R.string.wsone_sale_price) + wsOnePriceValue;
                wsZdPriceText = homeWsZdPriceTv.getResources().getString(R.string.ws_zd_price) + wsZdPriceValue;
        }
        // The mask is 0x20000000 | 0x2000000 | 0x200000 | 0x2000: each user flag is read only when
        // a branch without a gh sale price needs it.
        if ((dirtyFlags & 0x22202000L) != 0) {
                if((dirtyFlags & 0x200000L) != 0) {
                    if (loginUser != null) {
                        // read loginUser.isArea()
                        loginUserArea = loginUser.isArea();
                    }
                    if((dirtyFlags & 0x200000L) != 0) {
                        if(loginUserArea) {
                                dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000L;
                        }
                    }
                    areaVisibility = (loginUserArea) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if((dirtyFlags & 0x20000000L) != 0) {
                    if (loginUser != null) {
                        // read loginUser.isZd()
                        loginUserZd = loginUser.isZd();
                    }
                    if((dirtyFlags & 0x20000000L) != 0) {
                        if(loginUserZd) {
                                dirtyFlags |= 0x100000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000000L;
                        }
                    }
                }
                // HY is read again here because bit 0x2000000 is decided only by the gh sale price
                // step above. Bit 0x4000000000 (HY) then asks for the CY read behind the VIP text.
                if((dirtyFlags & 0x2000000L) != 0) {
                    if (loginUser != null) {
                        loginUserHY = loginUser.isHY();
                    }
                    if((dirtyFlags & 0x14L) != 0) {
                        if(loginUserHY) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x2000000L) != 0) {
                        if(loginUserHY) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                }
                // The seller flag matters only when pay is enabled and there is no gh sale price;
                // a null user counts as not a seller.
                if((dirtyFlags & 0x2000L) != 0 && loginUser != null) {
                    // read loginUser.isSeller()
                    loginUserSeller = loginUser.isSeller();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                hasGhPriceOrSeller = (hasGhSalePrice) ? (true) : (loginUserSeller);
                if((dirtyFlags & 0x800L) != 0) {
                    if(hasGhPriceOrSeller) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
                // Example: cost price shown, gh sale price "0" and an Area user gives VISIBLE; a
                // gh sale price of "15" gives GONE whatever the user is.
                ghPriceOrAreaVisibility = (hasGhSalePrice) ? (android.view.View.GONE) : (areaVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                wsZdPriceVisibility = (hideCostPrice) ? (android.view.View.GONE) : (ghPriceOrAreaVisibility);
        }
        // Bit 0x80000000000000 means the user is not Zd, so isArea is read to serve as the
        // fallback in zdOrArea.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
                if (loginUser != null) {
                    loginUserArea = loginUser.isArea();
                }
                if((dirtyFlags & 0x200000L) != 0) {
                    if(loginUserArea) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
        }
        // CY is read either for a non-HY user, for the copy button, or for an HY user with no gh
        // sale price, for the VIP text.
        if ((dirtyFlags & 0x4000800000L) != 0) {
                if (loginUser != null) {
                    // read loginUser.isCY()
                    loginUserCY = loginUser.isCY();
                }
                if((dirtyFlags & 0x4000000000L) != 0) {
                    notCY = !loginUserCY;
                }
        }
        // goodsStatus is read only when neither a gh sale price nor the seller flag has already
        // hidden the order button; any nonzero status hides it.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
                if (homegoodsdetail != null) {
                    // read homegoodsdetail.goodsStatus
                    goodsStatus = homegoodsdetail.getGoodsStatus();
                }
                goodsStatusNonZero = (goodsStatus != 0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The copy button is hidden for HY or CY users; a null user leaves it VISIBLE.
                boolean hyOrCy = (loginUserHY) ? (true) : (loginUserCY);
                if((dirtyFlags & 0x14L) != 0) {
                    if(hyOrCy) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                copyButtonVisibility = (hyOrCy) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
                boolean hyNotCy = (loginUserHY) ? (notCY) : (false);
                if((dirtyFlags & 0x2000000L) != 0) {
                    if(hyNotCy) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                hyNotCyVisibility = (hyNotCy) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                ghPriceSellerOrStatus = (hasGhPriceOrSeller) ? (true) : (goodsStatusNonZero);
                if((dirtyFlags & 0x800L) != 0) {
                    if(ghPriceSellerOrStatus) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
                boolean zdOrArea = (loginUserZd) ? (true) : (loginUserArea);
                if((dirtyFlags & 0x20000000L) != 0) {
                    if(zdOrArea) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                zdOrAreaVisibility = (zdOrArea) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                vipVisibility = (hasGhSalePrice) ? (android.view.View.GONE) : (hyNotCyVisibility);
        }
        if ((dirtyFlags & 0x800000000000L) != 0) {
                ghPriceOrZdAreaVisibility = (hasGhSalePrice) ? (android.view.View.GONE) : (zdOrAreaVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                wsOnePriceVisibility = (hideCostPrice) ? (android.view.View.GONE) : (ghPriceOrZdAreaVisibility);
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
                // mobileFlag is consulted last, only when the gh sale price, seller and status
                // have all failed to hide the order button.
                if (homegoodsdetail != null) {
                    // read homegoodsdetail.mobileFlag
                    goodsMobileFlag = homegoodsdetail.getMobileFlag();
                }
                noMobileFlag = !goodsMobileFlag;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // Example: pay on, gh sale price "0", not a seller, status 0 and mobileFlag true
                // give VISIBLE; mobileFlag false gives GONE.
                boolean hideOrderButton = (ghPriceSellerOrStatus) ? (true) : (noMobileFlag);
                if((dirtyFlags & 0x800L) != 0) {
                    if(hideOrderButton) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                orderStateVisibility = (hideOrderButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                orderButtonVisibility = (payDisabled) ? (android.view.View.GONE) : (orderStateVisibility);
        }

        // Each group of views is written only when one of its inputs' bits was set. For example,
        // setLoginUser alone leaves the name and price texts untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            homeDetailOder.setVisibility(orderButtonVisibility);
            homeVipTv.setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            homeGoodsDetailCopyBtn.setVisibility(copyButtonVisibility);
            TextViewBindingAdapter.setText(homeGoodsDetailStoreTelTv, loginUserServicePhone);
            TextViewBindingAdapter.setText(homeGoodsDetailStoreWxTv, loginUserServiceWX);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(homeGoodsNameTv, goodsNameText);
            TextViewBindingAdapter.setText(homeWsOnePriceTv, wsOnePriceText);
            TextViewBindingAdapter.setText(homeWsZdPriceTv, wsZdPriceText);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            homeWsOnePriceTv.setVisibility(wsOnePriceVisibility);
            homeWsZdPriceTv.setVisibility(wsZdPriceVisibility);
        }
    }

    @NonNull
    public static HomeGoodsDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeGoodsDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeGoodsDetailViewBinding>inflate(inflater, R.layout.home_goods_detail_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeGoodsDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeGoodsDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds. The four-argument inflate
        // instead passes root and attachToRoot through to DataBindingUtil.
        return bind(inflater.inflate(R.layout.home_goods_detail_view, null, false), bindingComponent);
    }
    @NonNull
    public static HomeGoodsDetailViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeGoodsDetailViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's tag, for example a view inflated from
        // another layout, by throwing before any field is assigned.
        if (!"layout/home_goods_detail_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGoodsDetailViewBinding(bindingComponent, view);
    }
}
