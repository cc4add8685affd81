/*
 * Binds the order_detail layout's views to two model objects, a Nwom and an OrderBig, and fills
 * text views from their fields. The Nwom and OrderBig setters store the object, set a dirty bit
 * under the instance lock and request a rebind. executeBindings later snapshots and clears the
 * bits and rewrites only the text views whose inputs are dirty. invalidateAll sets the bit that
 * every mask in executeBindings tests, so the first pass after construction writes all bound
 * views. The static inflate and bind factories create instances, and bind rejects a view whose tag
 * does not name this layout.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lin.buyers.R;
import lin.buyers.model.Nwom;
import lin.buyers.model.OrderBig;
import lin.buyers.order.OrderHandler;
import lin.buyers.order.OrderPresenter;
import lin.buyers.order.OrderViewModel;

/**
 * Holds typed references to the layout's views and five bindable variables; the base class is
 * given two observable local fields, which onFieldChange numbers 0 and 1.
 */
public class OrderDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 20 through 37 of the bindings array, so mapBindings puts views
        // that have an id but no binding expression after the expression-bound slots 0 through 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_sendercontent, 20);
        sViewsWithIds.put(R.id.order_detail_goodscontent, 21);
        sViewsWithIds.put(R.id.order_detail_goodsimage, 22);
        sViewsWithIds.put(R.id.order_detail_fhimagecontent, 23);
        sViewsWithIds.put(R.id.order_detail_fhimage, 24);
        sViewsWithIds.put(R.id.order_detail_fhnumbercontent, 25);
        sViewsWithIds.put(R.id.order_detail_thkdcontent, 26);
        sViewsWithIds.put(R.id.order_detail_thnumbercontent, 27);
        sViewsWithIds.put(R.id.order_detail_threasoncontent, 28);
        sViewsWithIds.put(R.id.order_detail_btn, 29);
        sViewsWithIds.put(R.id.order_detail_hejicontent, 30);
        sViewsWithIds.put(R.id.order_detail_btnpay, 31);
        sViewsWithIds.put(R.id.order_detail_btnedit, 32);
        sViewsWithIds.put(R.id.order_detail_btnreturn, 33);
        sViewsWithIds.put(R.id.order_detail_btnconfirm, 34);
        sViewsWithIds.put(R.id.order_detail_btncopy, 35);
        sViewsWithIds.put(R.id.order_detail_btncontact, 36);
        sViewsWithIds.put(R.id.order_detail_xiajiorder, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The private views sit in slots below 20 and have no id entry here; they are reached only
     * through their binding tags and get their text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The public fields give callers direct access to views by id; the buttons, image views,
     * containers and orderDetailXiajiorder are never written by executeBindings, so their content
     * is left to the caller.
     */
    @NonNull
    public final android.widget.RelativeLayout orderDetailBtn;
    @NonNull
    public final android.widget.Button orderDetailBtnconfirm;
    @NonNull
    public final android.widget.Button orderDetailBtncontact;
    @NonNull
    public final android.widget.Button orderDetailBtncopy;
    @NonNull
    public final android.widget.Button orderDetailBtnedit;
    @NonNull
    public final android.widget.Button orderDetailBtnpay;
    @NonNull
    public final android.widget.Button orderDetailBtnreturn;
    @NonNull
    public final android.widget.ImageView orderDetailFhimage;
    @NonNull
    public final android.widget.LinearLayout orderDetailFhimagecontent;
    @NonNull
    public final android.widget.TextView orderDetailFhnumber;
    @NonNull
    public final android.widget.LinearLayout orderDetailFhnumbercontent;
    @NonNull
    public final android.widget.RelativeLayout orderDetailGoodscontent;
    @NonNull
    public final android.widget.TextView orderDetailGoodsid;
    @NonNull
    public final android.widget.ImageView orderDetailGoodsimage;
    @NonNull
    public final android.widget.TextView orderDetailGoodsname;
    @NonNull
    public final android.widget.TextView orderDetailGoodsprice;
    @NonNull
    public final android.widget.LinearLayout orderDetailHejicontent;
    @NonNull
    public final android.widget.LinearLayout orderDetailSendercontent;
    @NonNull
    public final android.widget.TextView orderDetailSendstatus;
    @NonNull
    public final android.widget.TextView orderDetailStatus;
    @NonNull
    public final android.widget.LinearLayout orderDetailThkdcontent;
    @NonNull
    public final android.widget.TextView orderDetailThkdname;
    @NonNull
    public final android.widget.TextView orderDetailThnumber;
    @NonNull
    public final android.widget.LinearLayout orderDetailThnumbercontent;
    @NonNull
    public final android.widget.TextView orderDetailThreason;
    @NonNull
    public final android.widget.LinearLayout orderDetailThreasoncontent;
    @NonNull
    public final android.widget.TextView orderDetailTotalprice;
    @NonNull
    public final android.widget.TextView orderDetailXiajiorder;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private OrderPresenter mPresenter;
    /**
     * Feeds every nwom-derived text view; while it is null the strings stay null, the price reads
     * 0 and the shipped flag reads false.
     */
    @Nullable
    private Nwom mNwom;
    /**
     * Supplies the goods name half of the combined goods-name text and the status text.
     */
    @Nullable
    private OrderBig mOrderbig;
    @Nullable
    private OrderHandler mHandler;
    @Nullable
    private OrderViewModel mViewmodel;

    /**
     * The 2 passed to super matches the two local field ids handled in onFieldChange; mapBindings
     * walks the root once and returns 38 slots, one per bound or id-bearing view.
     */
    public OrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view; views
        // taken from sViewsWithIds slots, such as orderDetailBtn, keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderDetailBtn = (android.widget.RelativeLayout) bindings[29];
        this.orderDetailBtnconfirm = (android.widget.Button) bindings[34];
        this.orderDetailBtncontact = (android.widget.Button) bindings[36];
        this.orderDetailBtncopy = (android.widget.Button) bindings[35];
        this.orderDetailBtnedit = (android.widget.Button) bindings[32];
        this.orderDetailBtnpay = (android.widget.Button) bindings[31];
        this.orderDetailBtnreturn = (android.widget.Button) bindings[33];
        this.orderDetailFhimage = (android.widget.ImageView) bindings[24];
        this.orderDetailFhimagecontent = (android.widget.LinearLayout) bindings[23];
        this.orderDetailFhnumber = (android.widget.TextView) bindings[15];
        this.orderDetailFhnumber.setTag(null);
        this.orderDetailFhnumbercontent = (android.widget.LinearLayout) bindings[25];
        this.orderDetailGoodscontent = (android.widget.RelativeLayout) bindings[21];
        this.orderDetailGoodsid = (android.widget.TextView) bindings[2];
        this.orderDetailGoodsid.setTag(null);
        this.orderDetailGoodsimage = (android.widget.ImageView) bindings[22];
        this.orderDetailGoodsname = (android.widget.TextView) bindings[11];
        this.orderDetailGoodsname.setTag(null);
        this.orderDetailGoodsprice = (android.widget.TextView) bindings[12];
        this.orderDetailGoodsprice.setTag(null);
        this.orderDetailHejicontent = (android.widget.LinearLayout) bindings[30];
        this.orderDetailSendercontent = (android.widget.LinearLayout) bindings[20];
        this.orderDetailSendstatus = (android.widget.TextView) bindings[5];
        this.orderDetailSendstatus.setTag(null);
        this.orderDetailStatus = (android.widget.TextView) bindings[4];
        this.orderDetailStatus.setTag(null);
        this.orderDetailThkdcontent = (android.widget.LinearLayout) bindings[26];
        this.orderDetailThkdname = (android.widget.TextView) bindings[16];
        this.orderDetailThkdname.setTag(null);
        this.orderDetailThnumber = (android.widget.TextView) bindings[17];
        this.orderDetailThnumber.setTag(null);
        this.orderDetailThnumbercontent = (android.widget.LinearLayout) bindings[27];
        this.orderDetailThreason = (android.widget.TextView) bindings[18];
        this.orderDetailThreason.setTag(null);
        this.orderDetailThreasoncontent = (android.widget.LinearLayout) bindings[28];
        this.orderDetailTotalprice = (android.widget.TextView) bindings[19];
        this.orderDetailTotalprice.setTag(null);
        this.orderDetailXiajiorder = (android.widget.TextView) bindings[37];
        this.textView = (android.widget.TextView) bindings[8];
        this.textView.setTag(null);
        // Stores this binding on the root view so the binding for that view can be looked up
        // later.
        setRootTag(root);
        // Schedules the first pass with every text view marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in each mask executeBindings tests (0x2c, 0x24 and 0x28), so
                // it forces every text view to be rewritten; the assignment replaces rather than
                // ORs, so any other pending bits are dropped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id; an unknown id changes nothing and returns false so the caller
        // learns the variable is not part of this layout. A value of the wrong type for a known id
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (39 == variableId) {
            setPresenter((OrderPresenter) variable);
        }
        else if (32 == variableId) {
            setNwom((Nwom) variable);
        }
        else if (34 == variableId) {
            setOrderbig((OrderBig) variable);
        }
        else if (19 == variableId) {
            setHandler((OrderHandler) variable);
        }
        else if (49 == variableId) {
            setViewmodel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested, and
     * executeBindings never reads the presenter.
     */
    public void setPresenter(@Nullable OrderPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public OrderPresenter getPresenter() {
        return mPresenter;
    }

    public void setNwom(@Nullable Nwom Nwom) {
        // Marks bit 0x4, which executeBindings tests through the 0x24 and 0x2c masks, then
        // notifies listeners of property 32 and schedules a pass. Two calls before the pass runs
        // set the same bit, so the last object wins.
        this.mNwom = Nwom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public Nwom getNwom() {
        return mNwom;
    }

    public void setOrderbig(@Nullable OrderBig Orderbig) {
        // Marks bit 0x8, which reaches the goods-name text through 0x2c and the status text
        // through 0x28, then notifies property 34 and schedules a pass.
        this.mOrderbig = Orderbig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public OrderBig getOrderbig() {
        return mOrderbig;
    }

    /**
     * Like setPresenter, stores the reference without marking anything dirty or requesting a
     * rebind.
     */
    public void setHandler(@Nullable OrderHandler handler) {
        this.mHandler = handler;
    }
    @Nullable
    public OrderHandler getHandler() {
        return mHandler;
    }

    /**
     * Stores the reference only; the view model is observed through onFieldChange, but no bound
     * text view reads it.
     */
    public void setViewmodel(@Nullable OrderViewModel viewmodel) {
        this.mViewmodel = viewmodel;
    }
    @Nullable
    public OrderViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the presenter and 1 the view model; any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((OrderPresenter) object, fieldId);
            case 1 :
                return onChangeViewmodel((OrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(OrderPresenter Presenter, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change. No mask in executeBindings contains
        // 0x1 or 0x2, so these bits can start a pass but alter no view text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(OrderViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nwomSend_flagString = null;
        java.lang.String nwomKd_no = null;
        java.lang.String nwomSend_phone = null;
        lin.buyers.model.Nwom nwom = mNwom;
        java.lang.String nwomTh_kdno = null;
        int nwomSale_price = 0;
        java.lang.String nwomOrder_number = null;
        java.lang.String nwomAddTime = null;
        lin.buyers.model.OrderBig orderbig = mOrderbig;
        java.lang.String nwomCs_name = null;
        java.lang.String orderbigStateStr = null;
        java.lang.String nwomTh_reason = null;
        java.lang.String nwomTh_kd = null;
        java.lang.String nwomSend_name = null;
        java.lang.String nwomCs_address = null;
        java.lang.String nwomCs_remark = null;
        java.lang.String orderbigGoodsName = null;
        java.lang.String nwomKd = null;
        java.lang.String nwomSerial = null;
        java.lang.String nwomSale_price1 = null;
        java.lang.String serialStringOrderbigGoodsName = null;
        java.lang.String nwomCs_phone = null;
        boolean nwomSend_flag = false;

        // 0x2c combines nwom (0x4), orderbig (0x8) and full invalidation (0x20); the goods-name
        // text mixes both objects, so it is rebuilt when either one changes.
        if ((dirtyFlags & 0x2cL) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {

                // With a null nwom every string stays null, sale_price stays 0 and send_flag
                // false, so the views get null text, the price shows ￥0 and the send status shows
                // the not-shipped text.
                if (nwom != null) {
                    // read nwom.kd_no
                    nwomKd_no = nwom.getKd_no();
                    // read nwom.send_phone
                    nwomSend_phone = nwom.getSend_phone();
                    // read nwom.th_kdno
                    nwomTh_kdno = nwom.getTh_kdno();
                    // read nwom.sale_price
                    nwomSale_price = nwom.getSale_price();
                    // read nwom.order_number
                    nwomOrder_number = nwom.getOrder_number();
                    // read nwom.addTime
                    nwomAddTime = nwom.getAddTime();
                    // read nwom.cs_name
                    nwomCs_name = nwom.getCs_name();
                    // read nwom.th_reason
                    nwomTh_reason = nwom.getTh_reason();
                    // read nwom.th_kd
                    nwomTh_kd = nwom.getTh_kd();
                    // read nwom.send_name
                    nwomSend_name = nwom.getSend_name();
                    // read nwom.cs_address
                    nwomCs_address = nwom.getCs_address();
                    // read nwom.cs_remark
                    nwomCs_remark = nwom.getCs_remark();
                    // read nwom.kd
                    nwomKd = nwom.getKd();
                    // read nwom.cs_phone
                    nwomCs_phone = nwom.getCs_phone();
                    // read nwom.send_flag
                    nwomSend_flag = nwom.isSend_flag();
                }
                // Records in the local copy of the flags which send_flag branch was taken: 0x80
                // for true, 0x40 for false.
                if ((dirtyFlags & 0x24L) != 0) {
                    if (nwomSend_flag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read ￥+nwom.sale_price
                nwomSale_price1 = ("￥" + nwomSale_price);

                // read nwom.send_flag ? shipped : not shipped
                nwomSend_flagString = ((nwomSend_flag) ? ("已发货") : ("未发货"));
            }

            // serial is read outside the 0x24 block, so a change to orderbig alone still re-reads
            // it to rebuild the combined goods-name string.
            if (nwom != null) {
                // read nwom.serial
                nwomSerial = nwom.getSerial();
            }
            if (orderbig != null) {
                // read orderbig.goodsName
                orderbigGoodsName = orderbig.getGoodsName();
            }

            // read 【+nwom.serial+】+orderbig.goodsName
            java.lang.String serialString = ("【" + nwomSerial);
            // Example: serial "A12" and goodsName "Tea" give "【A12】Tea"; a null on either side is
            // joined as the text "null", so two null objects give "【null】null".
            java.lang.String serialStringClosed = (serialString + "】");
            serialStringOrderbigGoodsName = (serialStringClosed + orderbigGoodsName);

            // Status is read only when orderbig or full invalidation is dirty, and it stays null
            // when orderbig is null.
            if ((dirtyFlags & 0x28L) != 0 && orderbig != null) {
                // read orderbig.stateStr
                orderbigStateStr = orderbig.getStateStr();
            }
        }
        // Writes the nwom-derived views under the same mask as the reads above, so no view here
        // receives a value that was not recomputed in this pass.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, nwomOrder_number);
            TextViewBindingAdapter.setText(this.mboundView10, nwomSend_phone);
            TextViewBindingAdapter.setText(this.mboundView13, nwomKd);
            TextViewBindingAdapter.setText(this.mboundView14, nwomCs_remark);
            TextViewBindingAdapter.setText(this.mboundView3, nwomAddTime);
            TextViewBindingAdapter.setText(this.mboundView6, nwomCs_name);
            TextViewBindingAdapter.setText(this.mboundView7, nwomCs_phone);
            TextViewBindingAdapter.setText(this.mboundView9, nwomSend_name);
            TextViewBindingAdapter.setText(this.orderDetailFhnumber, nwomKd_no);
            TextViewBindingAdapter.setText(this.orderDetailGoodsid, nwomSerial);
            // Goods price and total price both get the same string; a sale_price of 25 becomes
            // "￥25".
            TextViewBindingAdapter.setText(this.orderDetailGoodsprice, nwomSale_price1);
            // Shows the shipped or not-shipped text chosen from send_flag.
            TextViewBindingAdapter.setText(this.orderDetailSendstatus, nwomSend_flagString);
            TextViewBindingAdapter.setText(this.orderDetailThkdname, nwomTh_kd);
            TextViewBindingAdapter.setText(this.orderDetailThnumber, nwomTh_kdno);
            TextViewBindingAdapter.setText(this.orderDetailThreason, nwomTh_reason);
            TextViewBindingAdapter.setText(this.orderDetailTotalprice, nwomSale_price1);
            TextViewBindingAdapter.setText(this.textView, nwomCs_address);
        }
        // Uses 0x2c because this text depends on both nwom and orderbig.
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.orderDetailGoodsname, serialStringOrderbigGoodsName);
        }
        // The status text depends on orderbig alone, so a change to nwom leaves it untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.orderDetailStatus, orderbigStateStr);
        }
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_detail under root and returns the binding it creates for
        // that layout, which is cast to this class.
        return (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.order_detail, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and binds the result
        // directly; the caller attaches the view itself.
        return bind(inflater.inflate(R.layout.order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static OrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of order_detail carries the tag "layout/order_detail_0"; any other tag,
        // including null, marks a view from a different layout and is rejected with a
        // RuntimeException before any field is set.
        if (!"layout/order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): nwom
        flag 3 (0x8L): orderbig
        flag 5 (0x20L): null
        flag 6 (0x40L): nwom.send_flag false branch
        flag 7 (0x80L): nwom.send_flag true branch
    flag mapping end*/
}
