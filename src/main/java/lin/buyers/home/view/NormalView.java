/*
 * Base for paged, sortable goods lists: it turns sort, refresh, page-jump and load-more events
 * from the list widget into page and sort state, then asks its presenter to fetch. The presenter
 * calls back getHttpPackage, which each subclass answers from itemName, order and clickPage, and
 * returns results through setData and notifyViewComplete. Because the package is built at request
 * time, those fields are updated before the presenter is called in each handler here.
 */
package lin.buyers.home.view;

import android.content.Context;
import android.util.AttributeSet;

import lin.buyers.home.GoodsListView;
import lin.buyers.home.HomeGoodsDetailFragment;
import lin.buyers.model.Goods;
import lin.buyers.model.Page;
import lin.comm.http.HttpPackage;
import lin.core.Nav;
import lin.core.mvvm.Presenter;

/**
 * 共用的商品列表：排序、分页加载
 * 子类只需根据接口提供请求包
 */

@Presenter(NormalViewPresenter.class)
public abstract class NormalView extends GoodsListView implements NormalViewContract.NormalBaseView {
    /**
     * Created here and bound to this view in the constructor, so it is ready before onInited
     * registers the listeners.
     */
    public NormalViewContract.NormalPresenter mPresenter = new NormalViewPresenter();
    //排序的名字
    public String itemName = "";
    //升序降序
    public String order = null;
    //点击页数
    public int clickPage = 1;
    //context
    public Context mContext;

    public NormalView(Context context,AttributeSet attrs) {
        super(context,attrs);
        mPresenter.setView(this);
        mContext = context;
    }

    private NormalView(Context context) {
        this(context,null);
    }

    /**
     * 设置各自包请求
     */
    protected abstract HttpPackage setHttpPackage();

    /**
     * 初始化后要做的
     */
    @Override
    protected void onInited() {
        super.onInited();
        setOnSortAndItemClickListener(new OnSortAndItemClickListener(){

            @Override
            public void onItemClick(Goods goods) {
                // Opens the detail screen, passing only the tapped goods id; the result callback
                // ignores what comes back.
                Nav.push(NormalView.this.getActivity(), HomeGoodsDetailFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... objects) {

                    }
                }, new Object[] {goods.getId()});
            }

            @Override
            public void OnSort(String item, String orderType) {
                // Maps the widget's sort key to the server field: "price" becomes "ws_price",
                // "buzz" becomes "goods_click", and anything else clears sorting.
                if("price".equals(item)){
                    itemName = "ws_price";
                }else if("buzz".equals(item)){
                    itemName = "goods_click";
                }else {
                    itemName = "";
                }
                // Choosing "default" drops the direction as well, so the next request goes out
                // with order null rather than a leftover direction.
                if(!"default".equals(item)){
                    order = orderType;
                }else{
                    order=null;
                }
                // A new sort restarts at page 1 and replaces the list.
                clickPage = 1;

                mPresenter.onRefresh();
                setCurrentPage(clickPage);
            }

            @Override
            public void onRefresh() {
                clickPage = 1;
                mPresenter.onRefresh();
                setCurrentPage(clickPage);
            }

            @Override
            public void onPageSkipClick(int page) {
                clickPage = page;
                mPresenter.onRefresh();
                setCurrentPage(clickPage);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so the package asks for the next page;
                // the presenter's load-more path appends instead of replacing.
                clickPage++;
                mPresenter.onLoadMore();
                setCurrentPage(clickPage);
            }
        });

    }

    /**
     * 刷新界面
     */
    public void onRefreshView(){
        setCurrentPage(clickPage);
        mPresenter.onRefresh();
    }

    public int getClickPage() {
        return clickPage;
    }

    public void setClickPage(int clickPage) {
        this.clickPage = clickPage;
    }

    @Override
    public void setPresenter(NormalViewContract.NormalPresenter presenter) {
    }

    @Override
    public void notifyViewComplete() {
        // Called after both success and failure, so the widget's loading state ends either way.
        this.complite();
    }

    @Override
    public HttpPackage getHttpPackage() {
        return setHttpPackage();
    }

    @Override
    public void setData(Page<Goods> datas, int loadType) {
        // 1: 刷新，其余: 加载更多
        if (loadType == 1) {
            // Type 1 comes from the presenter's onRefresh and type 2 from its onLoadMore.
            this.setDatas(datas);
        } else {
            this.addDatas(datas);
        }
    }

}
