/*
 * Top-level classroom screen listing class periods in a pull-to-refresh list backed by a
 * ClassroomAdapter. It requests no data itself. It gives the layout its handler and view model,
 * exposes the adapter through getClassroomAdapter, and ends the refresh when recyclerCompleted is
 * called. Tapping a row pushes ClassroomDetailFragment with the tapped ClassPeriod as its
 * navigation argument and the period's name as the page title; the detail screen reads the period
 * from that argument.
 */
package lin.buyers.classroom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import lin.buyers.BuyersActivity;
import lin.buyers.R;
import lin.buyers.databinding.ClassroomViewBinding;
import lin.buyers.model.ClassPeriod;
import lin.buyers.model.ClassPeriodItem;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;
import lin.core.ptr.PtrRecyclerView;
import lin.core.recyclerview.RecyclerItemClickListener;

@BindCls(ClassroomViewBinding.class)
@Handler(ClassroomHandler.class)
@Presenter(ClassroomPresenter.class)
@View
@ViewModel(ClassroomViewModel.class)
public class ClassroomFragment extends BindFragment<ClassroomViewBinding> implements ClassroomContract.ClassroomView {

    @ViewById(R.id.classroom_classperiodrecycler)
    private PtrRecyclerView ptrRecyclerView;
    private ClassroomHandler mHandler;
    private ClassroomAdapter mAdapter;
    private ClassroomContract.ClassroomPresenter mPresenter;
    private ClassroomViewModel mViewModel;
    private BuyersActivity mActivity;

    @Override
    protected void onCreateView() {
        getBinding().setHandler(mHandler);
        getBinding().setViewmodel(mViewModel);
        // The host activity must be a BuyersActivity; any other host makes this cast throw.
        mActivity = (BuyersActivity) getActivity();
        RecyclerView recyclerView = ptrRecyclerView.getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here rather than at construction so it gets the attached context.
        mAdapter = new ClassroomAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener
                .OnItemClickListener() {

            @Override
            public void onItemClick(android.view.View view, int i) {
                // Position i indexes the adapter's live list, so the pushed period is the one
                // shown in that row.
                Nav nav = Nav.push(mActivity, ClassroomDetailFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... params) {

                    }
                }, mAdapter.getData().get(i));
                nav.setTitle(mAdapter.getData().get(i).getName());
            }
        }));
    }

    @Override
    public ClassroomAdapter getClassroomAdapter() {
        return mAdapter;
    }

    @Override
    public ClassroomDetailAdapter getClassroomDetailAdapter() {
        // This view shows no item list, so it returns null here.
        return null;
    }

    @Override
    public void showPlayingItem(ClassPeriodItem data) {

    }

    @Override
    public void recyclerCompleted() {
        // Ends the pull-to-refresh or load-more state of the list.
        ptrRecyclerView.complete();
    }

    @Override
    public void setViewModel(ClassroomViewModel classroomViewModel) {
        mViewModel = classroomViewModel;
    }

    @Override
    public void setHandler(ClassroomHandler handler) {
        mHandler = handler;
    }

    @Override
    public void setPresenter(ClassroomContract.ClassroomPresenter presenter) {
        mPresenter = presenter;
    }
}
