/*
 * A goods section: a two-column pull-to-refresh grid backed by HomeRecyclerAdapter, above which
 * sits a sort bar with default, price and "buzz" buttons. The sort state lives in item and
 * orderType. Each sort change recolours the buttons and arrow icons and passes (item, orderType)
 * to OnSortAndItemClickListener. The data then comes back through setDatas or addDatas. The same
 * listener also receives refresh, load-more, item taps and page jumps. onInited sets up the grid
 * and reads flag, so makeSortLayoutGone has effect only when called before it.
 */
package lin.buyers.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lin.buyers.R;
import lin.buyers.model.Goods;
import lin.buyers.model.Page;
import lin.core.ResView;
import lin.core.annotation.Click;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;
import lin.core.recyclerview.RecyclerItemClickListener;

@ResCls(R.class)
@ResId(R.layout.home_goods_list)
public class GoodsListView extends ResView {


    /**
     * Read only in onInited; true hides the sort bar.
     */
    private boolean flag = false;


    public void setRecyclerViewScrollTop() {
        recyclerView.getView().scrollToPosition(0);
    }

    public GoodsListView(Context context) {
        super(context);
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnSortAndItemClickListener {
        void OnSort(String item, String press);

        void onItemClick(Goods goods);

        void onRefresh();

        void onLoadMore();

        void onPageSkipClick(int currentPage);

    }

    /**
     * Field initialisers run after the superclass constructor, so getContext() already returns the
     * constructor's context here.
     */
    private HomeRecyclerAdapter madapter = new HomeRecyclerAdapter(getContext(),this);

    public void setCurrentPage(int currentPage) {
        // The adapter keeps the current page; every sort path except the first switch to price
        // resets it to 1.
        madapter.setCurrentpage(currentPage);
    }

    public void makeSortLayoutGone(boolean onLine) {
        // Despite the method's name, this only records the value; onInited hides the sort layout
        // when it is true.
        this.flag = onLine;
    }

    @ViewById(R.id.home_view_Rcv_goodsshow)
    private PtrRecyclerView recyclerView;

    @ViewById(R.id.sort_by_price_image)
    private ImageView priceImag;

    @ViewById(R.id.sort_by_buzz_image)
    private ImageView buzzImag;

    @ViewById(R.id.home_goods_list_btn_renqi)
    private Button btnBuzz;

    @ViewById(R.id.home_goods_list_btn_price)
    private Button btnPrice;

    @ViewById(R.id.home_goods_list_btn_defalut)
    private Button btnDefalut;

    @ViewById(R.id.relativeLayout)
    private RelativeLayout sortLayout;

    @ViewById(R.id.screen_condition_tv)
    private TextView screenCondition;

    private OnSortAndItemClickListener mListener;

    /**
     * Holds "default", "price" or "buzz". sortByCondition compares it with != against literals,
     * which works only while every value assigned is a string literal (literals are interned).
     */
    private String item = "default";
    /**
     * Null for default order, otherwise "asc" or "desc"; the same literal-only rule applies.
     */
    private String orderType = null;

    @Click(R.id.home_goods_list_btn_defalut)
    private void defaultClick() {
        // Pressing default again while already default does nothing and does not notify the
        // listener.
        if (!"default".equals(item)) {
                orderType = null;
                setOtherButtonDefault(btnBuzz, btnPrice);
                item = "default";
            btnDefalut.setTextColor(getResources().getColor(R.color.buyers_button_green));
            setCurrentPage(1);
            fireListener();
        }
    }

    @Click(R.id.home_goods_list_btn_price)
    private void priceClick() {
        sortByCondition("price");
    }

    @Click(R.id.sort_by_price_image)
    private void priceimagClick() {
        sortByCondition("price");
    }

    public void setScreenConditiontv(String screenCondition) {
        // A null value or "全部", the first option that HomeClassifyScreenItemview adds, hides the
        // label. Any other value shows in red within parentheses, for example "(M)".
        if (screenCondition == null || "全部".equals(screenCondition)) {
            this.screenCondition.setVisibility(GONE);
        } else {
            this.screenCondition.setVisibility(VISIBLE);
            this.screenCondition.setText("(" + screenCondition + ")");
            this.screenCondition.setTextColor(Color.RED);
        }
    }

    @Click(R.id.home_goods_list_btn_renqi)
    private void buzzClick() {
        sortByCondition("buzz");
    }

    @Click(R.id.sort_by_buzz_image)
    private void buzzImagClick() {
        sortByCondition("buzz");
    }


    public void pageClick(int currentPage) {
        // The adapter's row count follows its current page, which the caller has just changed.
        madapter.notifyDataSetChanged();
        // Unlike fireListener, this calls mListener without a null check.
        mListener.onPageSkipClick(currentPage);
    }




    private void fireListener() {
        if (mListener != null) {
            mListener.OnSort(item, orderType);
        }
    }

    private void setOtherButtonDefault(Button b1, Button b2) {
        // Blackens the two given buttons but always resets both arrow icons; the caller then sets
        // the active button's arrow again.
        b1.setTextColor(Color.BLACK);
        b2.setTextColor(Color.BLACK);
        priceImag.setImageResource(R.drawable.sort_normal);
        buzzImag.setImageResource(R.drawable.sort_normal);
    }

    public void setDatas(List<Goods> goodsList) {
        // Clears the adapter's current list before setData. Unlike the Page overload, this does
        // not scroll back to the top.
        if (madapter.getData() != null) {
            madapter.getData().clear();
            madapter.setData(goodsList);
        } else {
            madapter.setData(goodsList);
        }
        recyclerView.complete();
    }

    public void setDatas(Page<Goods> goodsList) {
        if (madapter.getData() != null) {
            // The grid scrolls to the top only when there was earlier data to replace.
            madapter.getData().clear();
            setRecyclerViewScrollTop();
        }
        madapter.setData(goodsList);
        recyclerView.complete();
    }

    public void addDatas(List<Goods> goods) {
        // Unlike setDatas, this does not clear the adapter's current list before setData.
        madapter.setData(goods);
        recyclerView.complete();
    }

    public void addDatas(Page<Goods> goods) {
        madapter.setData(goods);
        recyclerView.complete();
    }

    @Override
    protected void onInited() {
        super.onInited();

        // flag must be set before this point; a later makeSortLayoutGone call does not hide the
        // bar.
        if (flag == true) {
            sortLayout.setVisibility(GONE);
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        recyclerView.getView().setLayoutManager(manager);
        recyclerView.getView().addItemDecoration(new SpacesItemDecoration(5, 5, 5, 5));
        recyclerView.getView().setAdapter(madapter);
        recyclerView.getView().addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if(mListener != null) {
                            // Rows whose view type is 100 produce no callback. Other positions
                            // index getData() directly.
                            if (madapter.getItemViewType(position) != 100) {
                                mListener.onItemClick((Goods) madapter.getData().get(position));
                            }
                        }
                    }
                }){});

        //下拉刷新
        recyclerView.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView ptrView) {
                // Refresh and load-more call mListener without a null check, so a pull before
                // setOnSortAndItemClickListener reaches a null listener.
                mListener.onRefresh();
            }
        });
        // 上拉加载
        recyclerView.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView ptrView) {
                mListener.onLoadMore();
            }
        });
    }

    public void complite() {
        recyclerView.complete();
    }

    public void setOnSortAndItemClickListener(OnSortAndItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Any condition other than "price" follows the buzz branch. Switching to a new field starts at
     * "asc" with the up arrow. Pressing the same field again moves "desc" to "asc", and "asc" or
     * null to "desc". For example, price from default gives asc, a second press gives desc, and a
     * third gives asc again.
     */
    private void sortByCondition(String condition) {
        if (condition.equals("price")) {
            setOtherButtonDefault(btnBuzz, btnDefalut);
            btnPrice.setTextColor(getResources().getColor(R.color.buyers_button_green));
            if (item != "price") {
                item = "price";
                orderType = "asc";
                priceImag.setImageResource(R.drawable.sort_up);
            } else {
                if ((orderType != "asc") && (orderType != null)) {
                    orderType = "asc";
                    priceImag.setImageResource(R.drawable.sort_up);
                } else {
                    orderType = "desc";
                    priceImag.setImageResource(R.drawable.sort_down);
                }
                // In the price branch, the page resets to 1 only when price is pressed again, not
                // on the first switch to price.
                setCurrentPage(1);
            }
            fireListener();
        } else {
            setOtherButtonDefault(btnPrice, btnDefalut);
            btnBuzz.setTextColor(getResources().getColor(R.color.buyers_button_green));
            if (item != "buzz") {
                item = "buzz";
                orderType = "asc";
                buzzImag.setImageResource(R.drawable.sort_up);
            } else {
                if ((orderType != "asc") && (orderType != null)) {
                    orderType = "asc";
                    buzzImag.setImageResource(R.drawable.sort_up);
                } else {
                    orderType = "desc";
                    buzzImag.setImageResource(R.drawable.sort_down);
                }
            }
            // The buzz branch resets the page to 1 on every press.
            setCurrentPage(1);
            fireListener();
        }
    }

}
