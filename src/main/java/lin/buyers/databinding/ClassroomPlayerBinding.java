/*
 * Binds the classroom player screen, filling the title, teacher description, training date and
 * training time texts from a ClassPeriodItem. It exposes the seek bar, play button, progress and
 * time views as public fields for other code to drive. A presenter, a handler and a view model can
 * also be set through setVariable, but executeBindings reads only the item. setClassperioditem
 * sets bit 4 and requests a rebind, invalidateAll sets bit 16, and executeBindings writes all four
 * texts when either bit of mask 20 is pending. onFieldChange can add bits 1 and 2 for presenter
 * and view model changes.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.classroom.ClassroomHandler;
import lin.buyers.classroom.ClassroomPresenter;
import lin.buyers.classroom.ClassroomViewModel;
import lin.buyers.model.ClassPeriodItem;
import lin.core.ptr.PtrScrollView;

public class ClassroomPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SeekBar classroomPlayerBar;
    @NonNull
    public final RelativeLayout classroomPlayerContent;
    @NonNull
    public final TextView classroomPlayerCurrenttime;
    @NonNull
    public final LinearLayout classroomPlayerImagelayout;
    @NonNull
    public final ImageButton classroomPlayerPlay;
    @NonNull
    public final RelativeLayout classroomPlayerProgressbar;
    @NonNull
    public final PtrScrollView classroomPlayerScrollview;
    @NonNull
    public final LinearLayout classroomPlayerTime;
    @NonNull
    public final TextView classroomPlayerTotaltime;
    @NonNull
    public final TextView classroomPlayerTrainingtime;
    @NonNull
    public final LinearLayout layoutClassroomPlayerTitle;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bits: 1 is a presenter field change, 2 a view model field change, 4 a new item, 16 a full
     * refresh. The starting value is replaced by 16 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ClassroomPresenter mPresenter;
    @Nullable
    private ClassPeriodItem mClassperioditem;
    @Nullable
    private ClassroomHandler mHandler;
    @Nullable
    private ClassroomViewModel mViewmodel;

    public ClassroomPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 gives the base class two local observable slots, matching case 0 (presenter) and
        // case 1 (view model) in onFieldChange.
        super(bindingComponent, root, 2);
        // 14 slots. Slots 0 to 4 are the root scroll view and the four TextViews written by
        // executeBindings, and their tags are cleared below. Slots 5 to 13 are found by the ids
        // registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.classroomPlayerBar = (SeekBar) bindings[12];
        this.classroomPlayerContent = (RelativeLayout) bindings[6];
        this.classroomPlayerCurrenttime = (TextView) bindings[10];
        this.classroomPlayerImagelayout = (LinearLayout) bindings[13];
        this.classroomPlayerPlay = (ImageButton) bindings[7];
        this.classroomPlayerProgressbar = (RelativeLayout) bindings[8];
        this.classroomPlayerScrollview = (PtrScrollView) bindings[0];
        this.classroomPlayerScrollview.setTag(null);
        this.classroomPlayerTime = (LinearLayout) bindings[9];
        this.classroomPlayerTotaltime = (TextView) bindings[11];
        this.classroomPlayerTrainingtime = (TextView) bindings[4];
        this.classroomPlayerTrainingtime.setTag(null);
        this.layoutClassroomPlayerTitle = (LinearLayout) bindings[5];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside mask 20, so the first binding pass writes all four texts even
            // before any item is set, writing null in that case.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The four ids are distinct, so the order of the checks has no effect. An unknown id
        // returns false, and a value of the wrong type for its id throws ClassCastException at the
        // cast.
        if (39 == variableId) {
            this.setPresenter((ClassroomPresenter) variable);
        } else if (9 == variableId) {
            this.setClassperioditem((ClassPeriodItem) variable);
        } else if (19 == variableId) {
            this.setHandler((ClassroomHandler) variable);
        } else if (49 == variableId) {
            this.setViewmodel((ClassroomViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set, nothing is notified and no rebind is
     * requested; setHandler and setViewmodel behave the same way.
     */
    public void setPresenter(@Nullable ClassroomPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public ClassroomPresenter getPresenter() {
        return this.mPresenter;
    }

    public void setClassperioditem(@Nullable ClassPeriodItem Classperioditem) {
        this.mClassperioditem = Classperioditem;
        synchronized (this) {
            // Bit 4 is one of the two bits executeBindings tests. The texts are not changed here
            // but on the rebind requested just below, after property 9 is notified.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ClassPeriodItem getClassperioditem() {
        return this.mClassperioditem;
    }

    public void setHandler(@Nullable ClassroomHandler Handler) {
        this.mHandler = Handler;
    }

    @Nullable
    public ClassroomHandler getHandler() {
        return this.mHandler;
    }

    public void setViewmodel(@Nullable ClassroomViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Nullable
    public ClassroomViewModel getViewmodel() {
        return this.mViewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed slot that changed: 0 is the presenter and 1 is the view
        // model. Any other slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangePresenter((ClassroomPresenter) object, fieldId);
            case 1:
                return this.onChangeViewmodel((ClassroomViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(ClassroomPresenter Presenter, int fieldId) {
        // Only property id 0 sets bit 1 and returns true. Any other property of the presenter
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewmodel(ClassroomViewModel Viewmodel, int fieldId) {
        // Same rule as for the presenter, but it sets bit 2. Neither bit 1 nor bit 2 is in mask
        // 20, so these alone never rewrite the texts.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a concurrent setClassperioditem keeps its bit
            // 4 for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String trainingdate = null;
        String title = null;
        String teacherdesc = null;
        ClassPeriodItem Classperioditem = this.mClassperioditem;
        String trainingtime = null;
        // Mask 20 is 4 (item set) plus 16 (refresh). After setClassperioditem alone the flags are
        // 4, and 4 & 20 = 4, so the four getters run. Flags of only 1 or 2 give 0, and nothing is
        // read or written.
        if ((dirtyFlags & 20L) != 0L && Classperioditem != null) {
            teacherdesc = Classperioditem.getTeacherDesc();
            title = Classperioditem.getTitle();
            trainingtime = Classperioditem.getTrainingTime();
            trainingdate = Classperioditem.getTrainingDate();
        }

        // All four texts are written together. With a null item every one of them receives null.
        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.classroomPlayerTrainingtime, trainingtime);
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, teacherdesc);
            TextViewBindingAdapter.setText(this.mboundView3, trainingdate);
        }

    }

    @NonNull
    public static ClassroomPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassroomPlayerBinding) DataBindingUtil.<ClassroomPlayerBinding>inflate(inflater, R.layout.classroom_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassroomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's layout tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.classroom_player, null, false), bindingComponent);
    }

    @NonNull
    public static ClassroomPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that includes the tag
        // actually found.
        if (!"layout/classroom_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ClassroomPlayerBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nine views that take no bound text are found by R.id and placed in slots 5 to 13,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.layout_classroom_player_title, 5);
        sViewsWithIds.put(R.id.classroom_player_content, 6);
        sViewsWithIds.put(R.id.classroom_player_play, 7);
        sViewsWithIds.put(R.id.classroom_player_progressbar, 8);
        sViewsWithIds.put(R.id.classroom_player_time, 9);
        sViewsWithIds.put(R.id.classroom_player_currenttime, 10);
        sViewsWithIds.put(R.id.classroom_player_totaltime, 11);
        sViewsWithIds.put(R.id.classroom_player_bar, 12);
        sViewsWithIds.put(R.id.classroom_player_imagelayout, 13);
    }
}
