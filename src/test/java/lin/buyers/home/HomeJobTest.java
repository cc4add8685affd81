/*
 * Drives the home screen through the HomeJobBase helpers and checks the goods it lists against the
 * server's records. The tests cover category tabs, the price sort and its toggle, the sold mark on
 * recycled cells, the footer's page spinner and previous-page button, and paging by pulling up.
 * Each test first calls openHome() and waits for page 1 before it does anything else.
 */
package lin.buyers.home;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lin.buyers.R;

/** Browse the home goods by tab, sort and page. */
public class HomeJobTest extends HomeJobBase {
    @Test
    public void tabsAndSortShowTheServersGoods() {
        openHome();
        awaitGoods(home, page(goods(g -> true, NEWEST), 1));
        homeTab(home, "翡翠");
        awaitGoods(home, goods(inCategory(127, 128, 129, 130), NEWEST));
        homeTab(home, "和田玉");
        awaitGoods(home, goods(inCategory(155, 156), NEWEST));
        // The first tap on the price button sorts ascending (CHEAPEST), and the second tap at 34
        // reverses that order, so the button toggles the direction.
        click(home.findViewById(R.id.home_goods_list_btn_price));
        awaitGoods(home, goods(inCategory(155, 156), CHEAPEST));
        // the cheapest (13) was sold by a seeded order: no price, 已结缘
        assertEquals(1, goodsRecord(13).getIntValue("status"));
        assertEquals("已结缘", priceLabel(home, 0));
        assertTrue(soldMark(home, 0));
        click(home.findViewById(R.id.home_goods_list_btn_price));
        awaitGoods(home, goods(inCategory(155, 156), CHEAPEST.reversed()));
        // Position 0 now holds the dearest goods, whose price is formatted as a label in place of
        // 已结缘. The next assertion checks that its recycled cell lost the sold mark.
        assertEquals("￥2.34万", priceLabel(home, 0));
        assertFalse("a reused cell keeps the mark of the sold goods it showed before", soldMark(home, 0));
    }

    @Test
    public void footerPagesComeFromTheServersPageCount() {
        openHome();
        List<Integer> all = goods(g -> true, NEWEST);
        awaitGoods(home, page(all, 1));
        RecyclerView rv = ptr(home).getView();
        // The footer with the page spinner is the adapter's last item, so it is scrolled into view
        // before its view holder can be read.
        int last = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(last);
        idle();
        View footer = rv.findViewHolderForAdapterPosition(last).itemView;
        Spinner pages = (Spinner) footer.findViewById(R.id.page_skip);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < pages.getAdapter().getCount(); i++) labels.add((String) pages.getAdapter().getItem(i));
        // 31 goods at 10 a page give 4 pages, since the fourth page holds the one left over.
        assertEquals(Arrays.asList("第1页", "第2页", "第3页", "第4页"), labels);
        // Index 3 is 第4页. The previous-page button at 58 then goes back one page, to page 3.
        pages.setSelection(3);
        idle();
        awaitGoods(home, page(all, 4));
        assertEquals("第4页", pages.getSelectedItem());
        click(footer.findViewById(R.id.last_page_btn));
        awaitGoods(home, page(all, 3));
    }

    @Test
    public void draggingUpAtTheEndAddsPagesUntilTheLast() {
        openHome();
        List<Integer> all = goods(g -> true, NEWEST);
        awaitGoods(home, page(all, 1));
        for (int p = 2; p <= 4; p++) {
            pullUp(ptr(home));
            // Each pull-up appends a page, so after p pages the list holds the first p*10 goods.
            // Math.min caps p=4 at 31 instead of 40.
            awaitGoods(home, all.subList(0, Math.min(all.size(), p * 10))); // the 4th page ends the 31 goods
        }
    }
}
