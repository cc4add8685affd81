/*
 * The category screen: on view creation it asks its presenter for the category list, then adds one
 * HomeClassifyItemView per category to a layout, one row per step. mpresenter arrives through
 * setPresenter and must be set before onCreateView runs. The options menu is inflated from
 * classify_screen_menu, and a selection goes on to the superclass handling.
 */
package lin.buyers.home;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import java.util.List;

import lin.buyers.R;
import lin.buyers.databinding.HomeClassifyViewBinding;
import lin.buyers.model.GoodsClassName;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;

@BindCls(HomeClassifyViewBinding.class)
@NavTitle(value = "分类")
@Presenter(value = HomeGoodsClassifyPresenter.class)
@View
public class HomeGoodsClassifyFragment extends BindFragment<HomeClassifyViewBinding> implements HomeClassifyContract.ClassifyView{

    @ViewById(R.id.home_classify_layout)
    private LinearLayout layout;

    private HomeClassifyContract.ClassifyPresenter mpresenter;
    /**
     * The no-argument constructor ties this Handler to the looper of the thread that creates the
     * fragment, and each step after the first is posted there.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreateView() {
        super.onCreateView();
        mpresenter.getClassifyList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.classify_screen_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setClassifyList(final List<GoodsClassName> classify) {
        // A null list adds nothing. An empty list also adds nothing, since index 0 already equals
        // the size.
        if (classify!=null) {
            setClassifyListImpl(classify, 0);
        }
    }

    /**
     * Adds one category row per step, then schedules the next about 5 ms later, so rows appear one
     * at a time; stops once index reaches the size, or once the screen has left (no context).
     * Three categories take three steps.
     */
    private void setClassifyListImpl(final List<GoodsClassName> classify, final int index) {
        if (index!=classify.size() && getContext() != null) {
            HomeClassifyItemView itemView = new HomeClassifyItemView(getContext());
            itemView.setData(classify.get(index));
            layout.addView(itemView);
            // Only the sleep runs on the worker thread; the next step goes back through mHandler,
            // so every addView runs on the handler's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5); //每隔5ms执行一次
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setClassifyListImpl(classify,index+1);
                        }
                    });
                }
            }).start();
        }

    }

    @Override
    public void setPresenter(HomeClassifyContract.ClassifyPresenter classifyPresenter) {
        mpresenter = classifyPresenter;
    }
}
