/*
 * Shows a row of tabs above either a goods list or a searchable 文案 list, and drives both from tab
 * taps and the options menu. On creation it binds the presenter, attaches the 文案 adapter, wires
 * the tab bar and keyword box, then selects tab 0. Most tabs point the goods list at a category
 * and refresh it from page 1. The 文案 tab swaps in the 文案 list and asks HomePresenter for page 1.
 * The presenter answers through clearAdapterData, setAdapterData and wenAnComplete.
 */
package lin.buyers.home.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.List;

import lin.buyers.R;
import lin.buyers.Util;
import lin.buyers.databinding.HomeMainViewBinding;
import lin.buyers.home.ActionBarView;
import lin.buyers.home.HomeGoodsClassifyFragment;
import lin.buyers.home.HomeWenanAdapter;
import lin.buyers.home.SearchGoodsInfoFragment;
import lin.buyers.home.view.HomeListView;
import lin.buyers.model.WenAn;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.ptr.PtrRecyclerView;

@BindCls(HomeMainViewBinding.class)
@Presenter(HomePresenter.class)
public class HomeFragment extends BindFragment<HomeMainViewBinding> implements HomeContract.HomeView {
    @ViewById(R.id.home_select_classify)
    private ActionBarView mActionView;

    @ViewById(R.id.main_view)
    private HomeListView mHomeListView;

    @ViewById(R.id.top_layout)
    private HorizontalScrollView scrollView;

    @ViewById(R.id.wenan_view)
    private RelativeLayout mLWanAn;

    @ViewById(R.id.wenan_search_keyword)
    private EditText mEtWanAnKeyword;

    @ViewById(R.id.home_wenan)
    private PtrRecyclerView mWenanListView;

    private HomeWenanAdapter mWenanAdapter;

    /**
     * Tab labels in display order; onClick switches on the label, not the index, so reordering
     * this list moves tabs without changing what each one loads.
     */
    private List<String> titles = Arrays.asList("新品","文案","翡翠","和田玉","精品", "木奢","南红","欧至宝");

    /**
     * Index of the selected tab; -1 means none, so the first onClick(0) always runs, and tapping
     * the already selected tab again does nothing.
     */
    private int beforePosition = -1;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_index_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items open another screen through Nav, and their result callbacks ignore
        // whatever comes back.
        switch (item.getItemId())
        {
            case R.id.home_index_classify:
                Nav.push(getActivity(),HomeGoodsClassifyFragment.class,new Nav.Result(){

                    @Override
                    public void result(Object... objects) {

                    }
                });
                break;

            case R.id.home_index_search:
                Nav.push(getActivity(),SearchGoodsInfoFragment.class,new Nav.Result(){

                    @Override
                    public void result(Object... objects) {

                    }
                });
                default:
                    break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set only through setPresenter, which casts to the concrete HomePresenter; used for 文案
     * loading and keyword search.
     */
    HomePresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Without this flag onCreateOptionsMenu is not called and the classify and search items
        // never appear.
        setHasOptionsMenu(true);
        getBinding().setPresenter(mPresenter);

        // The adapter must exist before onClick(0) or any presenter callback, since setAdapterData
        // and clearAdapterData use it directly.
        showWenanView();
        initView();
        // Selects the first tab, 新品, which loads the goods list through changeData(0, 0).
        onClick(0);
    }

    private void initView() {
        mActionView.setTitles(titles);
        mActionView.setOnItemClickListener(new ActionBarView.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                onClick(i);
            }

            @Override
            public void onTranslate(int i, int i1, int i2) {
                // Keeps the selected tab, which starts at i1 and is i2 wide, at least dis pixels
                // (50dp) from both screen edges. Example: width 1080, dis 150, sx 0, i1 900, i2
                // 200 gives a right edge of 1100, past 930, so it scrolls to 900+200+150-1080 =
                // 170.
                int width = Util.getScreenWidth(getContext());
                int dis = Util.toPixel(getContext(),50);
                int sx = scrollView.getScrollX();
                if((i1 - sx)<dis)
                    scrollView.setScrollX((i1 - dis)<0?0:(i1 -dis));
                if((i1 - sx + i2) > width - dis){
                    int x = i1 + i2 + dis - width;
                    scrollView.setScrollX(x);
                }

            }
        });

        mEtWanAnKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
               // Only the key-down of Enter triggers, so one press searches once; the soft
               // keyboard is hidden before the request.
               if(i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                   ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                  mPresenter.searchWanAn(mEtWanAnKeyword.getText().toString());
               }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
    }

    private void onClick(int i) {
        if(i !=beforePosition) {
            beforePosition = i;
            // Every tab but 文案 hides the 文案 panel; 文案 does its own swap in its case below.
            if(!"文案".equals(titles.get(i))) {
                mLWanAn.setVisibility(View.GONE);
                mHomeListView.setVisibility(View.VISIBLE);
            }
            switch (titles.get(i)) {
                case "新品":
                    changeData(0,0);
                    break;
                case "名家":
                    changeData(0,4);
                    break;
                case "翡翠":
                    // Unlike changeData, this passes a name type and does not set a recommend
                    // value.
                    mHomeListView.setGcId(126);
                    mHomeListView.setNameType("翡翠");
                    mHomeListView.setClickPage(1);
                    mHomeListView.onRefreshView();
                    break;
                case "欧至宝":
                    changeData(220,0);
                    break;
                case "和田玉":
                    changeData(154,0);
                    break;
                case "木奢":
                    changeData(162,0);
                    break;
                case "南红":
                    changeData(195,0);
                    break;
                case "精品":
                    changeData(2175,0);
                    break;
                case "文案":
                    // Keeps the soft keyboard hidden when the 文案 panel with its keyword box
                    // appears.
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    mLWanAn.setVisibility(View.VISIBLE);
                    mHomeListView.setVisibility(View.GONE);
                    // Restarts at page 1 with the last searched keyword, which the presenter
                    // keeps.
                    mPresenter.loadWenanDatas();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears the name type and resets to page 1 before refreshing, so paging left over from an
     * earlier tab is dropped.
     */
    private void changeData(int gcId,int recommendId){
        mHomeListView.setGcId(gcId);
        mHomeListView.setRecommend(recommendId);
        mHomeListView.setNameType("");
        mHomeListView.setClickPage(1);
        mHomeListView.onRefreshView();
    }

    @Override
    public void wenAnComplete() {
        // Ends the list's refresh or load-more state; the presenter calls this after both success
        // and failure.
        mWenanListView.complete();

    }

    @Override
    public void setAdapterData(List<WenAn> wenAns) {
        // Called with each fetched page; on page 1 the presenter has cleared the adapter first.
        mWenanAdapter.setmDatas(wenAns);
    }

    @Override
    public void clearAdapterData() {
        mWenanAdapter.clearData();
    }

    @Override
    public void setPresenter(HomeContract.HomePresenter presenter) {
        mPresenter = (HomePresenter) presenter;
    }

    private void showWenanView() {
        mWenanAdapter = new HomeWenanAdapter(getActivity());
        RecyclerView mListView = mWenanListView.getView();
        mListView.setAdapter(mWenanAdapter);

    }

}
