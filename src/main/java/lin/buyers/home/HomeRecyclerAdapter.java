/*
 * Shows goods as a two-column grid of cards followed by one paging footer. Items build up in goods
 * through setData, which merges by id via ListUtil.add. The last adapter position is the footer,
 * and onAttachedToRecyclerView widens it to the full grid width. The footer shows a spinner of
 * page labels windowed around currentpage, plus previous and next buttons. Each of these reports
 * the chosen page to goodsView.pageClick. Each card shows a price or the "已结缘" marker, a video
 * badge, and an image sized from the screen width.
 */
package lin.buyers.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.Util;
import lin.buyers.databinding.ShowgoodsViewBinding;
import lin.buyers.model.Goods;
import lin.buyers.model.Page;
import lin.core.Images;
import lin.util.ListUtil;

/**
 * 首页商品显示列表控制器
 */

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ItemViewHolder> {
    /**
     * Items from every setData call; nothing here clears the list, so each new page is merged into
     * what is already shown.
     */
    private List<Goods> goods = new ArrayList<>();
    /**
     * 1-based page number; it drives the spinner window, the selected index and the clamping of
     * the previous and next buttons.
     */
    private int currentpage = 1;
    /**
     * The footer is inflated once and reused for every footer holder.
     */
    private View footview = null;
    /**
     * Set only by setData(Page); supplies the total page count used by the footer and by
     * getItemCount.
     */
    private Page<Goods> page;
    private final int EMPTY_VIEW = 120;
    /**
     * View type of the last position, the paging footer, which spans all columns.
     */
    private final int FOOT_VIEW = 100;
    private final int NOMORL_VIEW = 200;
    /**
     * Receives pageClick(page) for every page change the footer makes.
     */
    private GoodsListView goodsView;
    private Context HomeContext;
    private boolean isFirstLunacher = true;

    public HomeRecyclerAdapter(Context context, GoodsListView goodsListView) {
        HomeContext = context;
        goodsView = goodsListView;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewHolder holder;
        // Footer holders reuse the cached footview; every other type inflates a new data-bound
        // goods card.
        if (viewType == FOOT_VIEW) {
            if (footview == null) {
                footview = inflater.inflate(R.layout.page_choose_view, parent, false);
            }
            holder = new ItemViewHolder(footview);
        } else {
            ShowgoodsViewBinding binding = ShowgoodsViewBinding.inflate(inflater, parent, false);
            holder = new ItemViewHolder(binding);

        }
        return holder;
    }

    /**
     * ListUtil.add is given an Equals that compares goods by getId(), and every row is refreshed
     * afterwards.
     */
    public void setData(List<Goods> data) {
        ListUtil.add(goods, data, new ListUtil.Equals<Goods>() {
            @Override
            public boolean isEquals(Goods a, Goods b) {
                return a.getId() == b.getId();
            }
        });
        this.notifyDataSetChanged();
    }

    /**
     * Same merge as the list overload, but the page is also kept so the footer and getItemCount
     * know the total page count.
     */
    public void setData(Page<Goods> data) {
        page = data;
        List<Goods> g = data.getList();
        ListUtil.add(goods, g, new ListUtil.Equals<Goods>() {
            @Override
            public boolean isEquals(Goods a, Goods b) {
                return a.getId() == b.getId();
            }
        });
        this.notifyDataSetChanged();
    }

    public List<Goods> getData() {
        return goods;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        if (getItemViewType(position) == FOOT_VIEW && footview != null) {
            // The page selector is built only when the total page count is known and positive.
            if (page != null && page.getPages() > 0) {
                holder.pageLayout.setVisibility(View.VISIBLE);
                List<String> pageinfo = new ArrayList<>();
                // Returns from onBindViewHolder entirely, so neither the spinner nor the
                // previous/next buttons are rebound for an out-of-range page.
                if (currentpage > page.getPages()) {
                    return;
                }
                // Labels run "第1页" to "第N页"; index i-1 holds page i.
                for (int i = 1; i <= page.getPages(); i++) {
                    pageinfo.add("第" + i + "页");
                }
                List<String> sblist = new ArrayList<>();
                // With 21 pages or fewer every label is shown; with more, a window of about 21
                // pages plus 首页/末页 shortcuts is used.
                if (page.getPages() <= 21) {
                    sblist = pageinfo;
                } else {
                    // Middle window example: 50 pages, page 25 gives subList(15,35), labels 第16页
                    // to 第35页, then 首页 in front and 末页 at the end.
                    if (currentpage > 10 && currentpage <= page.getPages() - 10) {
                        sblist = pageinfo.subList(currentpage - 10, currentpage + 10);
                        sblist.add(0, "首页");
                        sblist.add("末页");
                    }
                    // Near the start, the first 20 labels are shown followed by 末页.
                    if (currentpage <= 10) {
                        sblist = pageinfo.subList(0, 20);
                        sblist.add("末页");
                    }
                    // Near the end, example: 50 pages, page 45 gives subList(29,50), labels 第30页
                    // to 第50页, with 首页 in front.
                    if (currentpage > page.getPages() - 10 && page.getPages() > 21) {
                        sblist = pageinfo.subList(page.getPages() - 21, page.getPages());
                        sblist.add(0, "首页");
                    }

                }
                PageSpinnerAdapter sadapter = new PageSpinnerAdapter(HomeContext, sblist);
                holder.pageSkip.setAdapter(sadapter);
                // The spinner index holding the current page; the listener below also compares
                // against it to tell the bound selection from a new choice.
                int contral = 0;
                if (page.getPages() <= 21) {
                    // All labels are shown, so page 5 sits at index 4.
                    contral = currentpage - 1;
                    holder.pageSkip.setSelection(contral);
                } else {
                    if (currentpage <= 10) {
                        contral = currentpage - 1;
                        holder.pageSkip.setSelection(contral);
                    }
                    if (currentpage > 10 && currentpage <= page.getPages() - 10) {
                        // The window starts at page currentpage-9 at index 1, after 首页, so the
                        // current page is always at index 10.
                        contral = 10;
                        holder.pageSkip.setSelection(contral);
                    }
                    if (currentpage > page.getPages() - 10) {
                        // 首页 is at index 0 and pages N-20 to N follow, so page p sits at 21-(N-p);
                        // for example 50 pages, page 45 gives index 16.
                        contral = 21 - (page.getPages() - currentpage);
                        holder.pageSkip.setSelection(contral);
                    }
                }

                if (contral > 0 && currentpage == 1) {
                    holder.pageSkip.setSelection(0);
                }

                final int finalContral = contral;
                holder.pageSkip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Maps the label to a page number: "第12页" gives the text between the first
                        // character and "页", which is 12; 首页 gives 1 and 末页 gives the total page
                        // count.
                        String p = holder.pageSkip.getSelectedItem().toString();
                        int s = 0;
                        if (!"".equals(p)) {
                            if (!"末页".equals(p) && !"首页".equals(p)) {
                                s = Integer.parseInt(p.substring(1, p.indexOf("页")));
                            } else {
                                if ("首页".equals(p)) {
                                    s = 1;
                                }
                                if ("末页".equals(p)) {
                                    s = page.getPages();
                                }
                            }
                        }

                        // Selecting the index set during binding, the current page, does not
                        // reload; any other choice sets currentpage and requests that page.
                        if (position == finalContral) {
                            holder.pageFlag = false;
                        } else {
                                currentpage = s;
                                goodsView.pageClick(currentpage);
                                holder.pageFlag = true;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }
            // Hides the selector when the page count is unknown or zero; the previous/next
            // listeners below are still attached.
            if (page == null || page.getPages() == 0) {
                holder.pageLayout.setVisibility(View.GONE);
            }

            holder.lastPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrements but never below 1, so pressing previous on page 1 requests page 1
                    // again.
                    currentpage = currentpage -1;
                    if(currentpage <= 0){
                        currentpage = 1;
                    }
                    goodsView.pageClick(currentpage);
                }
            });
            holder.nextPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clamped to the last page only when a page count is known; without one the
                    // number keeps rising.
                    currentpage = currentpage + 1;
                    if (page != null && page.getPages() > 0 && currentpage > page.getPages()) {
                        currentpage = page.getPages();
                    }
                    goodsView.pageClick(currentpage);
                }
            });

        } else {
            holder.hbonding.setGoods(goods.get(position));
            // goodsStatus must be a numeric string; a nonzero value shows the marker and "已结缘"
            // instead of a price.
            if (Integer.parseInt(goods.get(position).getGoodsStatus()) != 0) {
                holder.flag.setVisibility(View.VISIBLE);
                holder.textView.setText("已结缘");
            } else {
                // The GH price is used unless it is empty or "0"; otherwise the WS price is shown
                // and must parse as a number.
                if (!TextUtils.isEmpty(goods.get(position).getGoodsGhSalePrice()) && !"0".equals(goods.get(position).getGoodsGhSalePrice())) {
                    holder.textView.setText("￥" + priceJudge(Double.parseDouble(goods.get(position).getGoodsGhSalePrice())));
                } else {
                    holder.textView.setText("￥" + priceJudge(Double.parseDouble(goods.get(position).getGoodsWsNewSalePrice())));
                }
                // A false mobile flag also shows the marker and overwrites the price text set just
                // above.
                if (! goods.get(position).getMobileFlag()) {
                    holder.flag.setVisibility(View.VISIBLE);
                    holder.textView.setText("已结缘");
                } else {
                    holder.flag.setVisibility(View.GONE);
                }
            }
            if (goods.get(position).getGoodsVideo() != null && !"".equals(goods.get(position).getGoodsVideo())) {
                holder.videoFlag.setVisibility(View.VISIBLE);
            } else {
                holder.videoFlag.setVisibility(View.GONE);
            }


            // Width is half of the screen width minus 20 px; height is 4/3 of the width plus 40dp.
            // For example, 1080 px at density 3 gives width 530 and height 706+120=826.
            int mImageWidth = (HomeContext.getResources().getDisplayMetrics().widthPixels - 20) / 2;
            int height = (int) (mImageWidth * 4 / 3 + 40 * HomeContext.getResources().getDisplayMetrics().density);

            ViewGroup.LayoutParams p = holder.layout.getLayoutParams();
            p.height = height;
            p.width = mImageWidth;
            holder.layout.setLayoutParams(p);
            Images.setImage(holder.mImageView, goods.get(position).getGoodsPhoto());


        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, whatever data sits there.
        return position == this.getItemCount() - 1 ? FOOT_VIEW : NOMORL_VIEW;
    }

    @Override
    public int getItemCount() {
        // With an odd goods count and more pages left, the count equals goods.size(), so the last
        // good's position becomes the footer. Otherwise one extra footer position is added. For
        // example, 9 goods on page 1 of 3 gives 9 positions, 8 cards plus the footer. A non-empty
        // list reads page here, so setData(Page) must come first.
        return goods.size() > 0 ? (goods.size() % 2 != 0 && currentpage < page.getPages() ? goods.size() : goods.size() + 1) : (goods.size() + 1);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gm = (GridLayoutManager) manager;
            gm.getSpanSizeLookup();
            gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes every column, and each goods card takes one.
                    return getItemViewType(position) == FOOT_VIEW ? ((GridLayoutManager) manager).getSpanCount() : (1);
                }
            });
            gm.setSpanCount(gm.getSpanCount());
        }
    }

    /**
     * Serves both view types; only the fields found by the constructor used are set, and the rest
     * stay null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView mImageView;
        private ImageView flag;
        private ImageView videoFlag;
        private ShowgoodsViewBinding hbonding;
        private RelativeLayout layout;
        private Button lastPage;
        private Button nextPage;
        private Spinner pageSkip;
        private RelativeLayout pageLayout;
        private boolean pageFlag = true;
        private Context mContext;

        /**
         * Footer constructor: looks up the paging buttons, spinner and layout.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            lastPage = (Button) itemView.findViewById(R.id.last_page_btn);
            nextPage = (Button) itemView.findViewById(R.id.next_page_btn);
            pageSkip = (Spinner) itemView.findViewById(R.id.page_skip);
            pageLayout = (RelativeLayout) itemView.findViewById(R.id.page_choose_layout);

        }

        /**
         * Card constructor: keeps the binding and looks up the views that onBindViewHolder sizes
         * and toggles.
         */
        public ItemViewHolder(ShowgoodsViewBinding binding) {
            super(binding.getRoot());
            hbonding = binding;
            layout = (RelativeLayout) hbonding.getRoot().findViewById(R.id.goods_show_list_item_layout);
            videoFlag = (ImageView) hbonding.getRoot().findViewById(R.id.home_index_goods_video_flag);
            mImageView = (ImageView) hbonding.getRoot().findViewById(R.id.iv_goodsshow);
            textView = (TextView) hbonding.getRoot().findViewById(R.id.tv_price);
            flag = (ImageView) hbonding.getRoot().findViewById(R.id.home_index_goods_jieyuan_flag);
        }

        public void ItemViewHolder(Context context) {
            mContext = context;
        }


    }

    /**
     * Amounts of 10000 or more are shown in 万, so 25000 becomes priceUtils(2.5)+"万"; smaller
     * amounts are formatted as they are.
     */
    private String priceJudge(double price) {
        double money = Double.parseDouble("" + price);
        if (money >= 10000) {
           return Util.priceUtils(money/10000) + "万";
        }else
            return "" + Util.priceUtils(money);
    }

}
