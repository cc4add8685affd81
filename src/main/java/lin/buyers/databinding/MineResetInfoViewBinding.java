/*
 * Shows a User on the mine_reset_info_view form. Each binding pass reads the user's name and WS
 * value into two rows. The user's isDL value shows or hides a Section and the send-goods segue.
 * The user is not observed, so only a call to setUser, or a full invalidate, schedules a redraw.
 * Flag 0x1 marks a new user and 0x2 marks a full invalidate, and either one runs the same update.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import lin.buyers.R;
import lin.buyers.model.User;
import lin.core.form.Form;
import lin.core.form.Row;
import lin.core.form.Section;
import lin.core.form.Segue;

public class MineResetInfoViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_info_user_icon, 5);
        sViewsWithIds.put(R.id.mine_reset_image, 6);
        sViewsWithIds.put(R.id.reset_info_password_segue, 7);
        sViewsWithIds.put(R.id.reset_info_shenfen_segue, 8);
        sViewsWithIds.put(R.id.reset_info_bank_card_segue, 9);
        sViewsWithIds.put(R.id.reset_info_received_goods_segue, 10);
    }
    // views
    @NonNull
    private final Form mboundView0;
    @NonNull
    private final Section mboundView3;
    @NonNull
    public final RoundedImageView mineResetImage;
    @NonNull
    public final Segue resetInfoBankCardSegue;
    @NonNull
    public final Row resetInfoNickSegue;
    @NonNull
    public final Segue resetInfoPasswordSegue;
    @NonNull
    public final Segue resetInfoReceivedGoodsSegue;
    @NonNull
    public final Segue resetInfoSendGoodsSegue;
    @NonNull
    public final Segue resetInfoShenfenSegue;
    @NonNull
    public final TextView resetInfoUserIcon;
    @NonNull
    public final Row resetInfoWeixinSegue;
    // variables
    @Nullable
    private User mUser;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MineResetInfoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 reserves no observable slots, so changes made inside a User object never
        // trigger a rebind by themselves.
        super(bindingComponent, root, 0);
        // mapBindings fills eleven slots: indexes 0 to 4 from binding tags and 5 to 10 from the id
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (Form) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Section) bindings[3];
        this.mboundView3.setTag(null);
        // The id-only views, such as this one, keep their tags. Only the five tag-bound views have
        // setTag(null) called on them.
        this.mineResetImage = (RoundedImageView) bindings[6];
        this.resetInfoBankCardSegue = (Segue) bindings[9];
        this.resetInfoNickSegue = (Row) bindings[1];
        this.resetInfoNickSegue.setTag(null);
        this.resetInfoPasswordSegue = (Segue) bindings[7];
        this.resetInfoReceivedGoodsSegue = (Segue) bindings[10];
        this.resetInfoSendGoodsSegue = (Segue) bindings[4];
        this.resetInfoSendGoodsSegue.setTag(null);
        this.resetInfoShenfenSegue = (Segue) bindings[8];
        this.resetInfoUserIcon = (TextView) bindings[5];
        this.resetInfoWeixinSegue = (Row) bindings[2];
        this.resetInfoWeixinSegue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 alone. The 0x3 masks in executeBindings make this redraw every bound
            // view.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is accepted. Any other id returns false.
        if (46 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        // No updateRegistration call is made here, unlike an observed variable. Replacing the user
        // is what marks it dirty.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable slots exist to send changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean userIsDL = false;
        boolean userIsDL1 = false;
        int userIsDLViewVISIBLEViewGONE = 0;
        int userIsDLViewVISIBLEViewGONE1 = 0;
        String userWS = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        User user = mUser;
        // user.userName
        String userName = null;

        // Both bits lead to the same reads. A null user leaves isDL false and both strings null.
        if ((dirtyFlags & 0x3L) != 0) {


            // isDL() is called twice, and each result is stored in its own variable, which feeds
            // one of the two visibility values.
            if (user != null) {
                // read user.isDL()
                userIsDL = user.isDL();
                // read user.userName
                userName = user.getUserName();
                // read user.isDL()
                userIsDL1 = user.isDL();
                // read user.WS
                userWS = user.getWS();
            }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (userIsDL) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (userIsDL1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // Example: if isDL() returns true, both values are View.VISIBLE. If it returns
                    // false, or the user is null, both are View.GONE.
                    userIsDLViewVISIBLEViewGONE = ((userIsDL) ? (View.VISIBLE) : (View.GONE));
                    userIsDLViewVISIBLEViewGONE1 = ((userIsDL1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the Section's visibility from the second isDL read and the send-goods segue's
            // visibility from the first read.
            this.mboundView3.setVisibility(userIsDLViewVISIBLEViewGONE1);

            // A null userName, as when no user is set, is passed straight to the row's setText.
            this.resetInfoNickSegue.setText(userName);
            this.resetInfoSendGoodsSegue.setVisibility(userIsDLViewVISIBLEViewGONE);

            this.resetInfoWeixinSegue.setText(userWS);
        }
    }
    @NonNull
    public static MineResetInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineResetInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MineResetInfoViewBinding>inflate(inflater, R.layout.mine_reset_info_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineResetInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineResetInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.mine_reset_info_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineResetInfoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineResetInfoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name mine_reset_info_view, throwing a
        // RuntimeException.
        if (!"layout/mine_reset_info_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineResetInfoViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
