package lin.buyers.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import lin.buyers.BuyersActivity;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.home.main.HomeFragment;
import lin.buyers.model.Goods;
import lin.core.ptr.PtrRecyclerView;

/** Helpers for the goods grids (GoodsListView) of the home, category, store and search screens. */
abstract class HomeJobBase extends JobBase {
    static final Comparator<JSONObject> NEWEST = Comparator.comparing((JSONObject g) -> g.getString("addTime")).reversed();
    static final Comparator<JSONObject> CHEAPEST = Comparator.comparingInt(g -> g.getIntValue("price"));

    protected BuyersActivity a;
    /** The home page (first tab). */
    protected View home;

    /** Logs in as the buyer 13800000001; the home page shows and loads 新品 (on the tab and on the grid's first showing). */
    void openHome() {
        a = startLoggedIn("13800000001", "123456");
        home = fragment(a, HomeFragment.class).getView();
        awaitRequests();
    }

    /** Taps the home page's tab (新品, 文案, 翡翠, ...) with the title. */
    static void homeTab(View home, String title) {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.home_select_classify);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (title.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                click(bar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static PtrRecyclerView ptr(View root) {
        return (PtrRecyclerView) root.findViewById(R.id.home_view_Rcv_goodsshow);
    }

    /** Ids of the goods in the grid under root. */
    static List<Integer> shown(View root) {
        List<Integer> ids = new ArrayList<>();
        for (Goods g : ((HomeRecyclerAdapter) ptr(root).getView().getAdapter()).getData()) ids.add(g.getId());
        return ids;
    }

    /** The grid's cell at position (scrolled into view). */
    static View cell(View root, int position) {
        RecyclerView rv = ptr(root).getView();
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String priceLabel(View root, int position) {
        return ((TextView) cell(root, position).findViewById(R.id.tv_price)).getText().toString();
    }

    /** Whether the 已结缘 mark shows on the grid's cell at position. */
    static boolean soldMark(View root, int position) {
        return cell(root, position).findViewById(R.id.home_index_goods_jieyuan_flag).getVisibility() == View.VISIBLE;
    }

    /** Ids of the server's goods that pass the rule, in the given order. */
    List<Integer> goods(Predicate<JSONObject> rule, Comparator<JSONObject> order) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (server.store()) {
            for (JSONObject g : server.store().goods()) if (rule.test(g)) list.add(g);
        }
        list.sort(order);
        List<Integer> ids = new ArrayList<>();
        for (JSONObject g : list) ids.add(g.getIntValue("id"));
        return ids;
    }

    JSONObject goodsRecord(int id) {
        synchronized (server.store()) {
            for (JSONObject g : server.store().goods()) if (g.getIntValue("id") == id) return g;
        }
        throw new AssertionError("no goods " + id);
    }

    /** Goods whose category is one of these ids. */
    static Predicate<JSONObject> inCategory(int... gcs) {
        return g -> {
            for (int gc : gcs) if (g.getIntValue("gc") == gc) return true;
            return false;
        };
    }

    static List<Integer> page(List<Integer> ids, int page) {
        return ids.subList(Math.min(ids.size(), (page - 1) * 10), Math.min(ids.size(), page * 10));
    }

    /** Waits until every request's progress dialog (数据加载中...) has closed. */
    static void awaitRequests() {
        await(() -> !loading());
    }

    /** Waits for the loads, then checks that the grid under root shows these goods, in this order. */
    static void awaitGoods(View root, List<Integer> expected) {
        awaitRequests();
        assertEquals(expected, shown(root));
    }
}
