/*
 * Binds the order_view layout to order data: the constructor looks up 35 views once, and each
 * rebind writes receiver, sender, goods and price text into them. Setters store the new object,
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views whose bits are set. The static inflate and bind
 * methods create instances, and bind first checks that the root view carries this layout's tag.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.Address;
import lin.buyers.model.HomeGoodsDetail;
import lin.buyers.model.SenderAddress;
import lin.buyers.order.OrderHandler;
import lin.buyers.order.OrderPresenter;
import lin.buyers.order.OrderViewModel;
import lin.buyers.order.VmHandler;

public class OrderViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 9 to 34 of the bindings
     * array. Slots 0 to 8 hold the root and the views whose text executeBindings sets, which
     * mapBindings finds through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private Address mAddress;
    @Nullable
    private HomeGoodsDetail mGoods;
    /**
     * Bits of pending work: 0x1 presenter field changed, 0x2 view model field changed, 0x4
     * vmhandler, 0x10 goods, 0x20 sender address, 0x40 receiver address, 0x80 everything. It
     * starts with all bits set until the constructor's invalidateAll replaces it with 0x80. After
     * construction it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderHandler mHandler;
    @Nullable
    private OrderPresenter mPresenter;
    @Nullable
    private SenderAddress mSenderaddress;
    @Nullable
    private OrderViewModel mViewmodel;
    @Nullable
    private VmHandler mVmhandler;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout orderGoodscontent;
    @NonNull
    public final TextView orderGoodsdescribe;
    @NonNull
    public final ImageView orderGoodsimage;
    @NonNull
    public final TextView orderGoodsprice;
    @NonNull
    public final TextView orderKd;
    @NonNull
    public final RelativeLayout orderKdcontent;
    @NonNull
    public final TextView orderKdflag;
    @NonNull
    public final View orderLine;
    @NonNull
    public final TextView orderNoreceiveText;
    @NonNull
    public final TextView orderNosendText;
    @NonNull
    public final View orderOrderviewLine;
    @NonNull
    public final Button orderPostbutton;
    @NonNull
    public final RelativeLayout orderPostcontent;
    @NonNull
    public final TextView orderPostheji;
    @NonNull
    public final TextView orderPostprice;
    @NonNull
    public final TextView orderRcaddress;
    @NonNull
    public final TextView orderReceiver;
    @NonNull
    public final TextView orderReceiveraddress;
    @NonNull
    public final RelativeLayout orderReceivercontent;
    @NonNull
    public final RelativeLayout orderReceivercontentInfo;
    @NonNull
    public final RelativeLayout orderReceivercontentNew;
    @NonNull
    public final ImageView orderReceiverimage;
    @NonNull
    public final TextView orderReceivername;
    @NonNull
    public final TextView orderReceiverphone;
    @NonNull
    public final TextView orderSender;
    @NonNull
    public final RelativeLayout orderSendercontent;
    @NonNull
    public final RelativeLayout orderSendercontentInfo;
    @NonNull
    public final RelativeLayout orderSendercontentNew;
    @NonNull
    public final ImageView orderSenderimage;
    @NonNull
    public final TextView orderSendername;
    @NonNull
    public final TextView orderSenderphone;
    @NonNull
    public final TextView orderWords;
    @NonNull
    public final RelativeLayout orderWordscontent;
    @NonNull
    public final EditText orderWordsedit;

    static {
        sViewsWithIds = new SparseIntArray();
        OrderViewBinding.sViewsWithIds.put(R.id.order_receivercontent, 9);
        OrderViewBinding.sViewsWithIds.put(R.id.order_receivercontent_info, 10);
        OrderViewBinding.sViewsWithIds.put(R.id.order_receiver, 11);
        OrderViewBinding.sViewsWithIds.put(R.id.order_line, 12);
        OrderViewBinding.sViewsWithIds.put(R.id.order_rcaddress, 13);
        OrderViewBinding.sViewsWithIds.put(R.id.order_receivercontent_new, 14);
        OrderViewBinding.sViewsWithIds.put(R.id.order_noreceive_text, 15);
        OrderViewBinding.sViewsWithIds.put(R.id.order_receiverimage, 16);
        OrderViewBinding.sViewsWithIds.put(R.id.order_sendercontent, 17);
        OrderViewBinding.sViewsWithIds.put(R.id.order_sendercontent_info, 18);
        OrderViewBinding.sViewsWithIds.put(R.id.order_sender, 19);
        OrderViewBinding.sViewsWithIds.put(R.id.order_sendercontent_new, 20);
        OrderViewBinding.sViewsWithIds.put(R.id.order_nosend_text, 21);
        OrderViewBinding.sViewsWithIds.put(R.id.order_senderimage, 22);
        OrderViewBinding.sViewsWithIds.put(R.id.order_orderview_line, 23);
        OrderViewBinding.sViewsWithIds.put(R.id.order_goodscontent, 24);
        OrderViewBinding.sViewsWithIds.put(R.id.order_goodsimage, 25);
        OrderViewBinding.sViewsWithIds.put(R.id.order_kdcontent, 26);
        OrderViewBinding.sViewsWithIds.put(R.id.order_kdflag, 27);
        OrderViewBinding.sViewsWithIds.put(R.id.order_kd, 28);
        OrderViewBinding.sViewsWithIds.put(R.id.order_wordscontent, 29);
        OrderViewBinding.sViewsWithIds.put(R.id.order_words, 30);
        OrderViewBinding.sViewsWithIds.put(R.id.order_wordsedit, 31);
        OrderViewBinding.sViewsWithIds.put(R.id.order_postcontent, 32);
        OrderViewBinding.sViewsWithIds.put(R.id.order_postheji, 33);
        OrderViewBinding.sViewsWithIds.put(R.id.order_postbutton, 34);
    }

    /**
     * Passing 2 reserves two observable field slots: id 0 is the presenter and id 1 the view model
     * (see onFieldChange). mapBindings walks the view tree once and fills a 35-slot array, and
     * each view is cast from a fixed slot. Slot numbers must therefore match sViewsWithIds and the
     * layout's tags, or a cast fails.
     */
    public OrderViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 35, OrderViewBinding.sIncludes, OrderViewBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Only the root and the views that executeBindings writes have their tag cleared, which
        // removes the marker tag mapBindings used to find them.
        this.mboundView0.setTag((Object)null);
        this.orderGoodscontent = (RelativeLayout)bindings[24];
        this.orderGoodsdescribe = (TextView)bindings[6];
        this.orderGoodsdescribe.setTag((Object)null);
        this.orderGoodsimage = (ImageView)bindings[25];
        this.orderGoodsprice = (TextView)bindings[7];
        this.orderGoodsprice.setTag((Object)null);
        this.orderKd = (TextView)bindings[28];
        this.orderKdcontent = (RelativeLayout)bindings[26];
        this.orderKdflag = (TextView)bindings[27];
        this.orderLine = (View)bindings[12];
        this.orderNoreceiveText = (TextView)bindings[15];
        this.orderNosendText = (TextView)bindings[21];
        this.orderOrderviewLine = (View)bindings[23];
        this.orderPostbutton = (Button)bindings[34];
        this.orderPostcontent = (RelativeLayout)bindings[32];
        this.orderPostheji = (TextView)bindings[33];
        this.orderPostprice = (TextView)bindings[8];
        this.orderPostprice.setTag((Object)null);
        this.orderRcaddress = (TextView)bindings[13];
        this.orderReceiver = (TextView)bindings[11];
        this.orderReceiveraddress = (TextView)bindings[3];
        this.orderReceiveraddress.setTag((Object)null);
        this.orderReceivercontent = (RelativeLayout)bindings[9];
        this.orderReceivercontentInfo = (RelativeLayout)bindings[10];
        this.orderReceivercontentNew = (RelativeLayout)bindings[14];
        this.orderReceiverimage = (ImageView)bindings[16];
        this.orderReceivername = (TextView)bindings[1];
        this.orderReceivername.setTag((Object)null);
        this.orderReceiverphone = (TextView)bindings[2];
        this.orderReceiverphone.setTag((Object)null);
        this.orderSender = (TextView)bindings[19];
        this.orderSendercontent = (RelativeLayout)bindings[17];
        this.orderSendercontentInfo = (RelativeLayout)bindings[18];
        this.orderSendercontentNew = (RelativeLayout)bindings[20];
        this.orderSenderimage = (ImageView)bindings[22];
        this.orderSendername = (TextView)bindings[4];
        this.orderSendername.setTag((Object)null);
        this.orderSenderphone = (TextView)bindings[5];
        this.orderSenderphone.setTag((Object)null);
        this.orderWords = (TextView)bindings[30];
        this.orderWordscontent = (RelativeLayout)bindings[29];
        this.orderWordsedit = (EditText)bindings[31];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        this.setRootTag(root);
        // Sets the all bit so the first executeBindings writes every bound view.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the all bit. Each mask in executeBindings includes it, so a full rebind
            // refreshes every group of text views.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean b;
            // True whenever any bit is set, including right after construction, until
            // executeBindings clears the flags.
            if (this.mDirtyFlags != 0L) {
                b = true;
            }
            else {
                b = false;
            }
            return b;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Sends a variable id to its setter. An unknown id returns false so the caller can tell
        // this layout has no such variable. A non-null object of the wrong type makes the cast
        // throw ClassCastException.
        if (39 == n) {
            this.setPresenter((OrderPresenter)o);
        }
        else if (51 == n) {
            this.setVmhandler((VmHandler)o);
        }
        else if (19 == n) {
            this.setHandler((OrderHandler)o);
        }
        else if (18 == n) {
            this.setGoods((HomeGoodsDetail)o);
        }
        else if (49 == n) {
            this.setViewmodel((OrderViewModel)o);
        }
        else if (45 == n) {
            this.setSenderaddress((SenderAddress)o);
        }
        else if (1 == n) {
            this.setAddress((Address)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Only stores the presenter: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it. setHandler and setViewmodel behave the same way.
     */
    public void setPresenter(@Nullable final OrderPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    
    @Nullable
    public OrderPresenter getPresenter() {
        return this.mPresenter;
    }
    
    /**
     * The field is assigned before the bit is set and the rebind requested, so the next
     * executeBindings reads the new handler. Bit 0x4 drives both price views.
     */
    public void setVmhandler(@Nullable final VmHandler mVmhandler) {
        this.mVmhandler = mVmhandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }
    
    @Nullable
    public VmHandler getVmhandler() {
        return this.mVmhandler;
    }
    
    public void setHandler(@Nullable final OrderHandler mHandler) {
        this.mHandler = mHandler;
    }
    
    @Nullable
    public OrderHandler getHandler() {
        return this.mHandler;
    }
    
    /**
     * Bit 0x10 drives only the goods description view.
     */
    public void setGoods(@Nullable final HomeGoodsDetail mGoods) {
        this.mGoods = mGoods;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Nullable
    public HomeGoodsDetail getGoods() {
        return this.mGoods;
    }
    
    public void setViewmodel(@Nullable final OrderViewModel mViewmodel) {
        this.mViewmodel = mViewmodel;
    }
    
    @Nullable
    public OrderViewModel getViewmodel() {
        return this.mViewmodel;
    }
    
    /**
     * Bit 0x20 drives the sender name and sender phone views.
     */
    public void setSenderaddress(@Nullable final SenderAddress mSenderaddress) {
        this.mSenderaddress = mSenderaddress;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }
    
    @Nullable
    public SenderAddress getSenderaddress() {
        return this.mSenderaddress;
    }
    
    /**
     * Bit 0x40 drives the receiver name, phone and address views.
     */
    public void setAddress(@Nullable final Address mAddress) {
        this.mAddress = mAddress;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Nullable
    public Address getAddress() {
        return this.mAddress;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onChangePresenter = false;
        switch (n) {
            case 0: {
                onChangePresenter = this.onChangePresenter((OrderPresenter)o, n2);
                break;
            }
            case 1: {
                onChangePresenter = this.onChangeViewmodel((OrderViewModel)o, n2);
                break;
            }
        }
        return onChangePresenter;
    }
    
    private boolean onChangePresenter(final OrderPresenter orderPresenter, final int n) {
        boolean b = true;
        // Only property id 0, a notice that the whole object changed, sets bit 0x1 and returns
        // true. A notice for a single property returns false and causes no rebind. No mask in
        // executeBindings includes 0x1 or 0x2, so these bits only keep hasPendingBindings true
        // until the next executeBindings clears them.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    private boolean onChangeViewmodel(final OrderViewModel orderViewModel, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Copying and zeroing the flags inside the lock means that a setter running during the
        // view updates sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String areaDescAreaInfo = null;
        final VmHandler mVmhandler = this.mVmhandler;
        String showGoodsPrice = null;
        // Mask 0x84 is the vmhandler bit 0x4 plus the all bit 0x80. After setVmhandler alone the
        // flags are 0x4, and 0x4 & 0x84 = 0x4, so the price is recomputed. After setGoods alone,
        // 0x10 & 0x84 = 0, and the price views are left as they were. A null handler leaves
        // showGoodsPrice null, and both price views get null text.
        if ((0x84L & mDirtyFlags) != 0x0L && mVmhandler != null) {
            showGoodsPrice = mVmhandler.showGoodsPrice();
        }
        String goodsName = null;
        final HomeGoodsDetail mGoods = this.mGoods;
        if ((0x90L & mDirtyFlags) != 0x0L && mGoods != null) {
            goodsName = mGoods.getGoodsName();
        }
        String sendUserPhone = null;
        String sendUserName = null;
        final SenderAddress mSenderaddress = this.mSenderaddress;
        if ((0xA0L & mDirtyFlags) != 0x0L && mSenderaddress != null) {
            sendUserPhone = mSenderaddress.getSendUserPhone();
            sendUserName = mSenderaddress.getSendUserName();
        }
        String trueName = null;
        String areaInfo = null;
        String telphone = null;
        final Address mAddress = this.mAddress;
        // Unlike the other groups, this concatenation also runs when mAddress is null. Both parts
        // then stay null, and StringBuilder appends each one as the word null. For example,
        // areaDesc "District A " and areaInfo "Street 5" give "District A Street 5".
        if ((0xC0L & mDirtyFlags) != 0x0L) {
            String areaDesc = null;
            if (mAddress != null) {
                telphone = mAddress.getTelphone();
                trueName = mAddress.getTrueName();
                areaInfo = mAddress.getArea_info();
                areaDesc = mAddress.getAreaDesc();
            }
            areaDescAreaInfo = new StringBuilder().append(areaDesc).append(areaInfo).toString();
        }
        // Views are written only after all values are gathered. Each block uses the same mask as
        // its read above, so a view is set only when its source bit or the all bit is in the
        // snapshot.
        if ((0x90L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.orderGoodsdescribe, goodsName);
        }
        if ((0x84L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.orderGoodsprice, showGoodsPrice);
            // The same price string goes to both the goods price view and the post price view.
            TextViewBindingAdapter.setText((TextView)this.orderPostprice, showGoodsPrice);
        }
        if ((0xC0L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.orderReceiveraddress, (CharSequence)areaDescAreaInfo);
            TextViewBindingAdapter.setText((TextView)this.orderReceivername, (CharSequence)trueName);
            TextViewBindingAdapter.setText((TextView)this.orderReceiverphone, telphone);
        }
        if ((0xA0L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.orderSendername, (CharSequence)sendUserName);
            TextViewBindingAdapter.setText((TextView)this.orderSenderphone, sendUserPhone);
        }
    }
    
    /**
     * Uses the app-wide default DataBindingComponent. With a parent, DataBindingUtil.inflate
     * attaches the new root to it when b is true.
     */
    @NonNull
    public static OrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static OrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (OrderViewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.order_view, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static OrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates the layout with no parent, then runs the same tag check as bind.
     */
    @NonNull
    public static OrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.order_view, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static OrderViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static OrderViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root's tag must equal "layout/order_view_0". Any other tag, including null, throws a
        // RuntimeException whose message includes the tag.
        if ("layout/order_view_0".equals(view.getTag())) {
            return new OrderViewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
