/*
 * Binds one list row to a WenAn item: it finds the row's child views, holds the model and writes
 * its content, add time and a display name into text views. Setting the model or invalidating sets
 * bits in mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes
 * and clears those bits and recomputes the texts. The display name falls back from nickname to
 * truename to a fixed default whenever a value is null or empty. Static inflate and bind methods
 * build instances from the home_wenan_list_view layout, and bind rejects a view whose tag names
 * another layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.WenAn;
import lin.core.AtMostGridView;

public class HomeWenanListViewBinding extends ViewDataBinding {
    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            /**
             * Views with ids but no bound expression, mapped to slots 5 to 9 of the bindings
             * array; slots 0 to 4 hold the bound views, which are found through their tags.
             */
            @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.wenan_image_photo, 5);
            sViewsWithIds.put(R.id.txt_more_classify, 6);
            sViewsWithIds.put(R.id.wenan_image_list, 7);
            sViewsWithIds.put(R.id.wenan_share_count, 8);
            sViewsWithIds.put(R.id.btn_wenan_share, 9);
        }
            // views
    @NonNull
        public final TextView btnWenanShare;
    /**
     * Private, unlike the other views, but it receives the same add-time text as wenanAddTime1.
     */
    @NonNull
        private final TextView wenanAddTime2;
    @NonNull
        public final TextView txtMoreClassify;
    @NonNull
        public final TextView wenanAddTime1;
    @NonNull
        public final TextView wenanContent;
    @NonNull
        public final AtMostGridView wenanImageList;
    @NonNull
        public final ImageView wenanImagePhoto;
    @NonNull
        public final LinearLayout wenanItemLayout;
    @NonNull
        public final TextView wenanShareCount;
    @NonNull
        public final TextView wenanUserName;
        // variables
        @Nullable
        private WenAn mModel;

    public HomeWenanListViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                super(bindingComponent, root, 0);
                        // Fills a 10-slot array from the view tree, and each cast below depends on
                        // the slot numbers matching the layout.
                        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
                        this.btnWenanShare = (TextView) bindings[9];
                        this.wenanAddTime2 = (TextView) bindings[2];
                        // Each bound view's locating tag is cleared after it is found, and
                        // setRootTag then tags only the root.
                        this.wenanAddTime2.setTag(null);
                        this.txtMoreClassify = (TextView) bindings[6];
                        this.wenanAddTime1 = (TextView) bindings[4];
                        this.wenanAddTime1.setTag(null);
                        this.wenanContent = (TextView) bindings[3];
                        this.wenanContent.setTag(null);
                        this.wenanImageList = (AtMostGridView) bindings[7];
                        this.wenanImagePhoto = (ImageView) bindings[5];
                        this.wenanItemLayout = (LinearLayout) bindings[0];
                        this.wenanItemLayout.setTag(null);
                        this.wenanShareCount = (TextView) bindings[8];
                        this.wenanUserName = (TextView) bindings[1];
                        this.wenanUserName.setTag(null);
                        setRootTag(root);
                        // Queues a full first pass, so the texts are written even if setModel is
                        // never called; with a null model all four get null text.
                        invalidateAll();
            }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs; executeBindings tests the mask 0x3, so bit 0x2 acts
                    // like a model change.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    // Any set bit counts, whether from setModel, invalidateAll or the all-ones
                    // starting value.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 24, the same id setModel reports, is accepted; any other id returns false
            // and leaves the model unchanged.
            if (24 == variableId) {
                    setModel((WenAn) variable);
            }
            else {
                variableSet = false;
            }
                    return variableSet;
    }

    public void setModel(@Nullable WenAn Model) {
            this.mModel = Model;
            synchronized(this) {
                    // Bit 0x1 marks a new model; the field itself is assigned outside the lock.
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
    }
    @Nullable
    public WenAn getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a WenAn never trigger a rebind;
        // setModel must be called again to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setModel arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field variables
        boolean nicknameEmpty = false;
        java.lang.String userTruename = null;
        java.lang.String content = null;
        java.lang.String nicknameOrTruename = null;
        boolean nicknameIsNullOrEmpty = false;
        java.lang.String truenameOrDefault = null;
        boolean truenameIsNullOrEmpty = false;
        lin.buyers.model.WenAn model = mModel;
        boolean truenameEmpty = false;
        java.lang.String userNickname = null;
        java.lang.String addTimeStr = null;
        boolean nicknameNull = false;
        boolean truenameNull = false;

        // Bits 0x1 or 0x2 both force all model reads to be redone.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.content
                    content = model.getContent();
                    // read model.user_nickname
                    userNickname = model.getUser_nickname();
                    // read model.addTimeStr
                    addTimeStr = model.getAddTimeStr();
                }


                // read model.user_nickname == null
                nicknameNull = (userNickname) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(nicknameNull) {
                        // Bits from here on live only in the local copy and never reach
                        // mDirtyFlags: 0x20 means the nickname is null, 0x10 means it is not.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The empty-string test runs only for a non-null nickname.
        if ((dirtyFlags & 0x10L) != 0) {

                // read model.user_nickname == ""
                nicknameEmpty = ("").equals(userNickname);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read model.user_nickname == null ? true : model.user_nickname == ""
                nicknameIsNullOrEmpty = ((nicknameNull) ? (true) : (nicknameEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(nicknameIsNullOrEmpty) {
                        // 0x8 means the nickname is missing and the truename is needed; 0x4 means
                        // the nickname will be shown.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The truename getter is called only when the nickname is null or empty, so a present
        // nickname skips it.
        if ((dirtyFlags & 0x8L) != 0) {

                if (model != null) {
                    // read model.user_truename
                    userTruename = model.getUser_truename();
                }


                // read model.user_truename == null
                truenameNull = (userTruename) == (null);
            if((dirtyFlags & 0x8L) != 0) {
                if(truenameNull) {
                        // Same split for the truename: 0x200 null, 0x100 not null.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read model.user_truename == ""
                truenameEmpty = ("").equals(userTruename);
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read model.user_truename == null ? true : model.user_truename == ""
                truenameIsNullOrEmpty = ((truenameNull) ? (true) : (truenameEmpty));
            if((dirtyFlags & 0x8L) != 0) {
                if(truenameIsNullOrEmpty) {
                        // 0x80 means the default name is needed and 0x40 means the truename is
                        // used; nothing later in this method tests either bit.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }


        if ((dirtyFlags & 0x8L) != 0) {


                // read (model.user_truename == null ? true : model.user_truename == "") ? default name : model.user_truename
                truenameOrDefault = ((truenameIsNullOrEmpty) ? ("示例商城") : (userTruename));
        }

        if ((dirtyFlags & 0x3L) != 0) {


                // read (model.user_nickname == null ? true : model.user_nickname == "") ? truename or default name : model.user_nickname
                nicknameOrTruename = ((nicknameIsNullOrEmpty) ? (truenameOrDefault) : (userNickname));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // All four texts are written together whenever 0x3 is set, and both time views
                // show the same string.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.wenanAddTime2, addTimeStr);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.wenanAddTime1, addTimeStr);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.wenanContent, content);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.wenanUserName, nicknameOrTruename);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HomeWenanListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as the other single-component overloads do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeWenanListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Honors attachToRoot, unlike the parentless overload below.
        return (HomeWenanListViewBinding)DataBindingUtil.<HomeWenanListViewBinding>inflate(inflater, lin.buyers.R.layout.home_wenan_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeWenanListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeWenanListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(lin.buyers.R.layout.home_wenan_list_view, null, false), bindingComponent);    }
    @NonNull
    public static HomeWenanListViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeWenanListViewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/home_wenan_list_view_0"; an untagged view or one
        // from another layout throws, and the message includes the tag found.
        if (!"layout/home_wenan_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            // Building the binding maps the views, clears their tags and queues the first full
            // pass.
            return new HomeWenanListViewBinding(bindingComponent, view);
    }
}
