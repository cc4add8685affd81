/*
 * Tests the category tree, the category goods with the 筛选 filter, and a store's goods list,
 * building on HomeJobBase. Expected goods ids are computed from the fake server's store by rule
 * and sort order, and awaitGoods compares them with the grid once loading ends. The text helper
 * finds the visible view with an exact text, so a tap lands on the one the user would see. One
 * test destroys the tree activity while it is still adding rows and checks that the adding stops.
 */
package lin.buyers.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.home.main.ShowClassifyFragment;
import lin.core.NavActivity;

/** Category tree -> category goods and property filter (筛选); a store's goods, from goods detail. */
public class ClassifyJobTest extends HomeJobBase {
    /** The first shown text view under root with exactly this text. */
    private static TextView text(View root, String text) {
        // findViewsWithText matches by containment, ignoring case. The equality and isShown checks
        // then keep the first visible exact match, for example the 全部 of the first property row.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        }
        // Fails the test at once instead of returning null.
        throw new AssertionError("not shown: " + text);
    }

    @Test
    public void categoryGoodsFollowThePropertyFilterAndAllClearsIt() {
        openHome();
        shadowOf(a).clickMenuItem(R.id.home_index_classify);
        NavActivity tree = nextNav(a);
        final ViewGroup rows = (ViewGroup) tree.findViewById(R.id.home_classify_layout);
        // Waits until all six category rows have been added.
        await(() -> rows.getChildCount() == 6);
        assertTrue(shows(rows.getChildAt(1), "和田玉"));
        assertTrue(shows(rows.getChildAt(1), "籽料"));
        click(text(rows.getChildAt(0), "手镯"));
        NavActivity list = nextNav(tree);
        assertNotNull(fragment(list, ShowClassifyFragment.class));
        View root = list.getWindow().getDecorView();
        assertEquals("手镯", list.getTitle().toString());
        // All goods of category 127, newest first by addTime. These are kept to compare again
        // after 全部 clears the filter.
        List<Integer> bangles = goods(inCategory(127), NEWEST);
        awaitGoods(root, bangles);

        // 筛选: the top category's properties, each with 全部 first
        shadowOf(list).clickMenuItem(R.id.classify_screen);
        final View overlay = list.findViewById(R.id.classify_screen_view_layout);
        assertTrue(overlay.isShown());
        await(() -> shows(overlay, "种水:"));
        assertTrue(shows(overlay, "颜色:"));
        // Picking a value closes the overlay and reloads the list with that filter.
        click(text(overlay, "冰种"));
        assertFalse(overlay.isShown());
        // Expected: the bangles whose 种水 property is 冰种, still newest first.
        awaitGoods(root, goods(inCategory(127).and(g -> "冰种".equals(g.getJSONObject("props").getString("种水"))), NEWEST));
        assertEquals("(冰种)", ((TextView) list.findViewById(R.id.screen_condition_tv)).getText().toString());

        shadowOf(list).clickMenuItem(R.id.classify_screen);
        // text() returns the first shown 全部, and tapping it clears the filter, so the full list
        // comes back and the condition label hides.
        click(text(overlay, "全部"));
        awaitGoods(root, bangles);
        assertFalse(list.findViewById(R.id.screen_condition_tv).isShown());
    }

    @Test
    public void leavingTheTreeWhileItsRowsAreAddedStopsAddingThem() throws Exception {
        openHome();
        shadowOf(a).clickMenuItem(R.id.home_index_classify);
        // Built by hand from the next started intent, so the test holds the controller and can end
        // the activity at will.
        ActivityController<NavActivity> tree = Robolectric.buildActivity(NavActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        final ViewGroup rows = (ViewGroup) tree.get().findViewById(R.id.home_classify_layout);
        // Waits for the first row only, so the activity is ended while rows are still being added.
        await(() -> rows.getChildCount() > 0);
        tree.pause().stop().destroy();
        // Ten rounds of a 10 ms sleep and idle() give any remaining row work the chance to run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            idle();
        }
        // Had the adding gone on after destroy, all six rows would be there.
        assertTrue(rows.getChildCount() < 6);
    }

    @Test
    public void theStoreOfAGoodsListsTheStoresGoodsWithoutSorting() {
        openHome();
        // Page 1 holds the first ten of all goods, newest first.
        awaitGoods(home, page(goods(g -> true, NEWEST), 1));
        int first = shown(home).get(0); // the newest goods, 23, is of store 3 (木奢南红馆, 9 goods: one page)
        assertEquals(3, goodsRecord(first).getIntValue("store"));
        tapRow(ptr(home).getView(), 0);
        NavActivity detail = nextNav(a);
        View business = detail.findViewById(R.id.home_business);
        await(() -> business.isShown());
        click(business);
        NavActivity store = nextNav(detail);
        assertEquals("木奢南红馆", store.getTitle().toString());
        // Every goods of store 3, newest first.
        awaitGoods(store.getWindow().getDecorView(), goods(g -> g.getIntValue("store") == 3, NEWEST));
        // The store list offers no price sort button.
        assertFalse(store.findViewById(R.id.home_goods_list_btn_price).isShown());
    }
}
