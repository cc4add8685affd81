/*
 * Shows the items of one class period. onCreateView reads the ClassPeriod passed as the first
 * navigation argument and asks the handler for the first page of items for that period's id. The
 * items are shown through a ClassroomDetailAdapter in a pull-to-refresh list. Tapping a row pushes
 * ClassroomPlayerFragment with the tapped item as its argument and the item's title as the page
 * title. The setters must run before onCreateView, which uses the handler and view model they
 * store.
 */
package lin.buyers.classroom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import lin.buyers.R;
import lin.buyers.databinding.ClassroomListDetailBinding;
import lin.buyers.model.ClassPeriod;
import lin.buyers.model.ClassPeriodItem;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.core.annotation.BindCls;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;
import lin.core.ptr.PtrRecyclerView;
import lin.core.recyclerview.RecyclerItemClickListener;

@BindCls(ClassroomListDetailBinding.class)
@Handler(ClassroomHandler.class)
@Presenter(ClassroomPresenter.class)
@View
@ViewModel(ClassroomViewModel.class)
public class ClassroomDetailFragment extends BindFragment<ClassroomListDetailBinding> implements ClassroomContract.ClassroomView {

    @ViewById(R.id.classroom_classperioditemrecycler)
    private PtrRecyclerView ptrRecyclerView;
    private ClassroomHandler mHandler;
    /**
     * Built while the fragment is constructed; onCreateView replaces it with an adapter made from
     * the attached context.
     */
    private ClassroomDetailAdapter mAdapter = new ClassroomDetailAdapter(getContext());
    private ClassroomContract.ClassroomPresenter mPresenter;
    private NavActivity mActivity;
    private ClassroomViewModel mViewModel;
    private ClassPeriod classPeriod;
    private ClassPeriodItem mData;

    @Override
    protected void onCreateView() {
        getBinding().setViewmodel(mViewModel);
        getBinding().setHandler(mHandler);
        mActivity = (NavActivity) getActivity();
        mAdapter = new ClassroomDetailAdapter(getContext());
        RecyclerView recyclerView = ptrRecyclerView.getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Object[] arg = Nav.getNav(this).getArgs();
        // Without an argument classPeriod stays null and the next call throws, so a ClassPeriod
        // must always be passed.
        if (arg != null && arg.length > 0) {
            classPeriod = (ClassPeriod) arg[0];
        }
        // The id is turned into text by string concatenation, so an id of 12 is sent as "12".
        mHandler.loadPeriodItemFirst(classPeriod.getId() + "");
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener
                .OnItemClickListener() {

            @Override
            public void onItemClick(android.view.View view, int i) {
                // The result callback is empty, so nothing comes back from the player page.
                Nav nav = Nav.push(mActivity, ClassroomPlayerFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... params) {

                    }
                }, mAdapter.getData().get(i));
                nav.setTitle(mAdapter.getData().get(i).getTitle());
            }
        }));
    }

    @Override
    public ClassroomAdapter getClassroomAdapter() {
        // This view has no period list, so it returns null here.
        return null;
    }

    @Override
    public ClassroomDetailAdapter getClassroomDetailAdapter() {
        return mAdapter;
    }

    @Override
    public void showPlayingItem(ClassPeriodItem data) {

    }

    @Override
    public void recyclerCompleted() {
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
