/*
 * Shows one list filtered by a category, a store or a 文案 entry, chosen by a comma-separated
 * navigation argument, and for categories offers a filter panel. onCreateView parses the argument,
 * configures DefaultClassifyListView and refreshes it; for categories it also enables the options
 * menu and asks ShowClassifyPresenter for filter values. Those arrive in setClassifyScreenValue,
 * which fills the panel with items. Picking an item re-filters the list from page 1 and hides the
 * panel, which the menu item opens and the cancel button closes.
 */
package lin.buyers.home.main;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lin.buyers.R;
import lin.buyers.home.HomeClassifyContract;
import lin.buyers.home.HomeClassifyScreenItemview;
import lin.buyers.home.ShowClassifyPresenter;
import lin.buyers.home.view.DefaultClassifyListView;
import lin.buyers.model.ClassifyScreenValue;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;

@NavTitle("分类")
@ResId(R.layout.classify_show_view)
@Presenter(ShowClassifyPresenter.class)
public class ShowClassifyFragment extends ResFragment implements HomeClassifyContract.ShowClassifyView {

    @ViewById(R.id.default_classify_list_view)
    private DefaultClassifyListView mDefaultView;
    @ViewById(R.id.classify_screen_view_layout)
    private RelativeLayout screenLayout;
    @ViewById(R.id.classify_screen_item_view_layout)
    private LinearLayout itemView;
    @ViewById(R.id.cancle_classify_screen_view_btn)
    private Button cancle;
    @ViewById(R.id.empty_screen_value_view_tv)
    private TextView empty;

    private ShowClassifyPresenter mPresenter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.classify_screen_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The screen menu exists only for 分类 arguments, since only that case enables the options
        // menu.
        switch (item.getItemId()){
            case R.id.classify_screen:
                screenLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Object[] arg = Nav.getNav(this).getArgs();
        if(null != arg && arg.length > 0){
            // Expects id,title,type: for "154,Title,分类" obj[0] is "154", obj[1] becomes the nav
            // title and obj[2] is "分类"; the argument must split into at least three parts.
            String[] obj = ((String) arg[0]).split(",");
            Nav.getNav(this).setTitle(obj[1]);
            mDefaultView.setTypeName(obj[2]);
            switch (obj[2]){
                case "分类":
                    mDefaultView.setGc(obj[0]);
                    setHasOptionsMenu(true);
                    // An empty id skips fetching filter values, because Long.parseLong would
                    // reject it.
                    if(!"".equals(obj[0]))
                    mPresenter.getClassifyScreenValue(Long.parseLong(obj[0]));
                    break;
                case "店铺":
                    // Store lists hide the sort controls.
                    mDefaultView.makeSortLayoutGone(true);
                    mDefaultView.setStoreId(obj[0]);
                    break;
                case "文案":
                    mDefaultView.setWenAnId(obj[0]);
                    break;
                    default:
                        break;
            }
            // Runs for every type once the view is configured, including types no case matches.
            mDefaultView.onRefreshView();
        }
        // Consuming every touch keeps taps on the open panel from reaching the list beneath it.
        screenLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void setPresenter(HomeClassifyContract.ShowClassifyPresenter presenter) {
        mPresenter = (ShowClassifyPresenter) presenter;
    }

    @Override
    public void setClassifyScreenValue(List<ClassifyScreenValue> data) {
        // With null or no values the empty notice is left as it is and no items are added.
        if(null != data && data.size() > 0) {
            empty.setVisibility(View.GONE);
            for(int i=0;i<data.size();i++){
                HomeClassifyScreenItemview item = new HomeClassifyScreenItemview(getContext());
                item.setData(data.get(i));
                // Each choice sets the condition label and property on the list, resets to page 1
                // so the filtered results start over, refreshes and closes the panel.
                item.setOnItemClickListener(new HomeClassifyScreenItemview.OnItemClickListener() {
                    @Override
                    public void onClick(String s) {
                        mDefaultView.setScreenConditiontv(s);
                        mDefaultView.setProperty(s);
                        mDefaultView.setClickPage(1);
                        mDefaultView.onRefreshView();
                        screenLayout.setVisibility(View.GONE);
                    }
                });
                itemView.addView(item);
            }
        }
    }
}
