/*
 * Binds a login User, two count strings and the static pay flag onto the views of the mine_view
 * layout. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes a snapshot of those bits, clears them and writes
 * only the affected view values. A user change or full invalidate recomputes three texts and the
 * visibility of five Row entries, while proxysize and cuiyousize each rewrite one Row's text.
 * Instances come from the static inflate and bind methods, which lead to the constructor that maps
 * the view tree once.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.model.User;
import lin.core.form.Form;
import lin.core.form.Row;

/**
 * Holds one final field per view of interest so callers reach views without lookups; the views in
 * slots 9 to 19 have ids but no bound values, and executeBindings never writes them.
 */
public class MineViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 19 of the array built by mapBindings are found through these view ids; slots
        // 0 to 8 hold the views with bound values, which the constructor takes from the same array
        // and whose tags it then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_info_layout, 9);
        sViewsWithIds.put(R.id.mine_user_icon, 10);
        sViewsWithIds.put(R.id.image_phone, 11);
        sViewsWithIds.put(R.id.image_wx, 12);
        sViewsWithIds.put(R.id.mine_to_order, 13);
        sViewsWithIds.put(R.id.mine_to_mine_erweima, 14);
        sViewsWithIds.put(R.id.mine_service_phone, 15);
        sViewsWithIds.put(R.id.mine_to_about_fcbb, 16);
        sViewsWithIds.put(R.id.mine_to_tinghua, 17);
        sViewsWithIds.put(R.id.mine_to_update_soft, 18);
        sViewsWithIds.put(R.id.mine_to_setting, 19);
    }
    // views
    @NonNull
    public final ImageView imagePhone;
    @NonNull
    public final ImageView imageWx;
    @NonNull
    private final Form boundForm;
    @NonNull
    public final TextView mineHotPhone;
    @NonNull
    public final RelativeLayout mineInfoLayout;
    @NonNull
    public final LinearLayout mineServicePhone;
    @NonNull
    public final Row mineToAboutFcbb;
    @NonNull
    public final Row mineToCompanyProfile;
    @NonNull
    public final Row mineToCuiyou;
    @NonNull
    public final Row mineToGiveYongjin;
    @NonNull
    public final Row mineToMineErweima;
    @NonNull
    public final Row mineToOrder;
    @NonNull
    public final Row mineToProxy;
    @NonNull
    public final Row mineToReciverYongjin;
    @NonNull
    public final Row mineToSetting;
    @NonNull
    public final Row mineToTinghua;
    @NonNull
    public final Row mineToUpdateSoft;
    @NonNull
    public final ImageView mineUserIcon;
    @NonNull
    public final TextView mineUserWeixin;
    @NonNull
    public final TextView mineUsername;
    // variables
    @Nullable
    private User mLoginUser;
    /**
     * Stored and returned only: executeBindings takes the pay flag from the static Global.isPay(),
     * not from this instance.
     */
    @Nullable
    private Global mGloabl;
    @Nullable
    private String mProxysize;
    @Nullable
    private String mCuiyousize;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps all 20 slots in one walk of the view tree, casts each slot to its field, and clears the
     * tags of the root and of the bound views. The super call passes 0 because no observable
     * fields are tracked.
     */
    public MineViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.imagePhone = (ImageView) bindings[11];
        this.imageWx = (ImageView) bindings[12];
        this.boundForm = (Form) bindings[0];
        this.boundForm.setTag(null);
        this.mineHotPhone = (TextView) bindings[7];
        this.mineHotPhone.setTag(null);
        this.mineInfoLayout = (RelativeLayout) bindings[9];
        this.mineServicePhone = (LinearLayout) bindings[15];
        this.mineToAboutFcbb = (Row) bindings[16];
        this.mineToCompanyProfile = (Row) bindings[8];
        this.mineToCompanyProfile.setTag(null);
        this.mineToCuiyou = (Row) bindings[6];
        this.mineToCuiyou.setTag(null);
        this.mineToGiveYongjin = (Row) bindings[3];
        this.mineToGiveYongjin.setTag(null);
        this.mineToMineErweima = (Row) bindings[14];
        this.mineToOrder = (Row) bindings[13];
        this.mineToProxy = (Row) bindings[5];
        this.mineToProxy.setTag(null);
        this.mineToReciverYongjin = (Row) bindings[4];
        this.mineToReciverYongjin.setTag(null);
        this.mineToSetting = (Row) bindings[19];
        this.mineToTinghua = (Row) bindings[17];
        this.mineToUpdateSoft = (Row) bindings[18];
        this.mineUserIcon = (ImageView) bindings[10];
        this.mineUserWeixin = (TextView) bindings[2];
        this.mineUserWeixin.setTag(null);
        this.mineUsername = (TextView) bindings[1];
        this.mineUsername.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first full binding pass; without it the views keep their layout defaults
        // until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but bit 0x10 lies in every mask executeBindings tests
                // (0x11, 0x18, 0x14), so any bits it drops are still covered by the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0 when
            // it takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setLoginUser((User) variable);
        }
        else if (15 == variableId) {
            setGloabl((Global) variable);
        }
        else if (40 == variableId) {
            setProxysize((String) variable);
        }
        else if (13 == variableId) {
            setCuiyousize((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginUser(@Nullable User LoginUser) {
        this.mLoginUser = LoginUser;
        synchronized(this) {
            // Bit 0x1 is tested together with 0x10 as mask 0x11, which rebuilds the three texts
            // and all five visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public User getLoginUser() {
        return mLoginUser;
    }
    public void setGloabl(@Nullable Global Gloabl) {
        // Unlike the other setters, this sets no dirty bit and requests no rebind.
        this.mGloabl = Gloabl;
    }
    @Nullable
    public Global getGloabl() {
        return mGloabl;
    }
    public void setProxysize(@Nullable String Proxysize) {
        this.mProxysize = Proxysize;
        synchronized(this) {
            // Bit 0x4 is tested as 0x14 and only rewrites mineToProxy's text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public String getProxysize() {
        return mProxysize;
    }
    public void setCuiyousize(@Nullable String Cuiyousize) {
        this.mCuiyousize = Cuiyousize;
        synchronized(this) {
            // Bit 0x8 is tested as 0x18 and only rewrites mineToCuiyou's text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public String getCuiyousize() {
        return mCuiyousize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false is correct here because no observable fields are registered, so no field
        // callback can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass adds its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cyLoginUser = false;
        java.lang.String wSLoginUser = null;
        boolean zdLoginUser = false;
        boolean notPay = false;
        boolean notNewZdLoginUser = false;
        boolean notPayOrSeller = false;
        int cyOrSellerVisibility = 0;
        User loginUser = mLoginUser;
        java.lang.String proxysize = mProxysize;
        int giveYongjinVisibility = 0;
        java.lang.String servicePhoneLoginUser = null;
        java.lang.String cuiyousize = mCuiyousize;
        boolean newZdLoginUser = false;
        boolean notNewZdAndZd = false;
        int reciverYongjinVisibility = 0;
        java.lang.String userNameLoginUser = null;
        boolean lateCyLoginUser = false;
        boolean sellerLoginUser = false;
        boolean areaLoginUser = false;
        int proxyVisibility = 0;
        boolean notPayOrNewZd = false;
        boolean notPayOrNewZdOrCy = false;

        // Each user condition stays false when loginUser is null. Every branch taken ORs a bit
        // into the local dirtyFlags copy, and later blocks test those bits, so a user property is
        // read only when some expression actually needs it.
        if ((dirtyFlags & 0x11L) != 0) {

                // read Global.isPay()
                boolean pay = Global.isPay();
            if (loginUser != null) {
                cyLoginUser = loginUser.isCY();
                wSLoginUser = loginUser.getWS();
                servicePhoneLoginUser = loginUser.getServicePhone();
                userNameLoginUser = loginUser.getUserName();
                areaLoginUser = loginUser.isArea();
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cyLoginUser) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                // Not area (0x2000) is the only case in which proxy visibility depends on isNewZd
                // and isZd, so those are read only then.
                if(areaLoginUser) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read !Global.isPay()
                notPay = !pay;
            if((dirtyFlags & 0x11L) != 0) {
                // Not paying (0x40, 0x1000000) makes the paid rows GONE without further reads;
                // paying (0x20, 0x800000) means isSeller and isNewZd must decide.
                if(notPay) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x2802020L) != 0) {
            // isNewZd is needed when paying (0x800000) or when not area (0x2000).
            if ((dirtyFlags & 0x802000L) != 0) {
                if (loginUser != null) {
                        // read loginUser.isNewZd()
                        newZdLoginUser = loginUser.isNewZd();
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                        // read !loginUser.isNewZd()
                        notNewZdLoginUser = !newZdLoginUser;
                    // isZd only matters when the user is not new Zd, which 0x10000 records for the
                    // read further down.
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(notNewZdLoginUser) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
            }
            // isSeller is needed when paying (0x20) or when the user is not CY (0x2000000).
            if ((dirtyFlags & 0x2000020L) != 0 && loginUser != null) {
                    // read loginUser.isSeller()
                    sellerLoginUser = loginUser.isSeller();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // read !Global.isPay() ? true : loginUser.isSeller()
                notPayOrSeller = (notPay) ? (true) : (sellerLoginUser);
                // read !Global.isPay() ? true : loginUser.isNewZd()
                notPayOrNewZd = (notPay) ? (true) : (newZdLoginUser);
                // read loginUser.isCY() ? true : loginUser.isSeller()
                boolean cyOrSeller = (cyLoginUser) ? (true) : (sellerLoginUser);
            if((dirtyFlags & 0x11L) != 0) {
                if(notPayOrSeller) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(notPayOrNewZd) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cyOrSeller) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (loginUser.isCY() ? true : loginUser.isSeller()) ? View.GONE : View.VISIBLE
                cyOrSellerVisibility = (cyOrSeller) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x10000L) != 0 && loginUser != null) {
                // read loginUser.isZd()
                zdLoginUser = loginUser.isZd();
        }
        // isCY is read again when notPayOrSeller (0x80000) or notPayOrNewZd (0x8000000) is false,
        // the only cases the next block needs it.
        if ((dirtyFlags & 0x8080000L) != 0 && loginUser != null) {
                // read loginUser.isCY()
                lateCyLoginUser = loginUser.isCY();
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read !loginUser.isNewZd() ? loginUser.isZd() : false
                notNewZdAndZd = (notNewZdLoginUser) ? (zdLoginUser) : (false);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // read (!Global.isPay() ? true : loginUser.isSeller()) ? true : loginUser.isCY()
                boolean notPayOrSellerOrCy = (notPayOrSeller) ? (true) : (lateCyLoginUser);
                // read (!Global.isPay() ? true : loginUser.isNewZd()) ? true : loginUser.isCY()
                notPayOrNewZdOrCy = (notPayOrNewZd) ? (true) : (lateCyLoginUser);
            if((dirtyFlags & 0x11L) != 0) {
                if(notPayOrSellerOrCy) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(notPayOrNewZdOrCy) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (...) ? View.GONE : View.VISIBLE
                reciverYongjinVisibility = (notPayOrSellerOrCy) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // read loginUser.isArea() ? true : (!loginUser.isNewZd() ? loginUser.isZd() : false)
                boolean areaOrZd = (areaLoginUser) ? (true) : (notNewZdAndZd);
            if((dirtyFlags & 0x11L) != 0) {
                if(areaOrZd) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read (...) ? View.VISIBLE : View.GONE
                proxyVisibility = (areaOrZd) ? (View.VISIBLE) : (View.GONE);
        }
        // Bit 0x80 marks notPayOrNewZdOrCy as false, the one case in which the next block falls
        // through to isSeller.
        if ((dirtyFlags & 0x80L) != 0 && loginUser != null) {
                // read loginUser.isSeller()
                sellerLoginUser = loginUser.isSeller();
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // read (...) ? true : loginUser.isSeller()
                boolean notPayOrNewZdOrCyOrSeller = (notPayOrNewZdOrCy) ? (true) : (sellerLoginUser);
            if((dirtyFlags & 0x11L) != 0) {
                if(notPayOrNewZdOrCyOrSeller) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read (...) ? View.GONE : View.VISIBLE
                giveYongjinVisibility = (notPayOrNewZdOrCyOrSeller) ? (View.GONE) : (View.VISIBLE);
        }
        // Every value here was computed above under the same mask, so a null user writes null
        // texts and the visibilities worked out for all-false flags.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mineHotPhone, servicePhoneLoginUser);
            this.mineToCompanyProfile.setVisibility(cyOrSellerVisibility);
            this.mineToCuiyou.setVisibility(cyOrSellerVisibility);
            this.mineToGiveYongjin.setVisibility(giveYongjinVisibility);
            this.mineToProxy.setVisibility(proxyVisibility);
            this.mineToReciverYongjin.setVisibility(reciverYongjinVisibility);
            TextViewBindingAdapter.setText(this.mineUserWeixin, wSLoginUser);
            TextViewBindingAdapter.setText(this.mineUsername, userNameLoginUser);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The row's visibility is handled under mask 0x11 above, so a count change alone never
            // affects whether the row is shown.
            this.mineToCuiyou.setText(cuiyousize);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mineToProxy.setText(proxysize);
        }
    }

    @NonNull
    public static MineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and hands the parent and attach flag to DataBindingUtil,
        // which builds the binding for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, lin.buyers.R.layout.mine_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, then goes through bind so the layout tag check still
        // applies.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lin.buyers.R.layout.mine_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from this layout carries this tag. Any other view fails at once with a
        // RuntimeException naming the tag it found, instead of failing later on casts in the
        // constructor.
        if (!"layout/mine_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineViewBinding(bindingComponent, view);
    }
}
