/*
 * Exercises the search screen opened from the home menu: hot-keyword chips, typed keywords, the
 * result screen's title and goods, and the keyword history stored in LocalStorage under "history".
 * openSearch has to follow openHome because it clicks the menu on activity a and keeps the pushed
 * screen in searchPage, which search() and the chip reads then use. The expected goods come from
 * matching(), which filters the server's goods by name or by prop value.
 */
package lin.buyers.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lin.buyers.R;
import lin.core.NavActivity;
import lin.util.JsonUtil;
import lin.util.LocalStorage;

/** Search goods (hot keywords, history, results). */
public class SearchJobTest extends HomeJobBase {
    /**
     * Set by openSearch. A test calling search() or chips() before openSearch would hit a null
     * here.
     */
    private NavActivity searchPage;

    private void openSearch() {
        shadowOf(a).clickMenuItem(R.id.home_index_search);
        searchPage = nextNav(a);
    }

    /** Types the keyword and taps 搜索; returns the result screen. */
    private NavActivity search(String keyword) {
        ((EditText) searchPage.findViewById(R.id.search_keyword)).setText(keyword);
        click(searchPage.findViewById(R.id.search_start_button));
        return nextNav(searchPage);
    }

    /**
     * Collects the text of each child of a chip layout in order. Every child is cast to TextView,
     * so any other kind of child would throw.
     */
    private static List<String> chips(Activity page, int layout) {
        ViewGroup chips = (ViewGroup) page.findViewById(layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static List<String> history() {
        // Returns the stored history as a list of strings, or null once it has been cleared, as
        // the check at 175 expects.
        return (List<String>) LocalStorage.getItem("history", new JsonUtil.GeneralType(ArrayList.class, String.class));
    }

    private List<Integer> matching(String keyword) {
        // A goods record matches when its name contains the keyword or when some props value
        // equals it. containsValue compares whole values, not substrings.
        return goods(g -> g.getString("name").contains(keyword) || g.getJSONObject("props").containsValue(keyword), NEWEST);
    }

    @Test
    public void hotKeywordsAndTypedKeywordsShowTheMatchingGoods() {
        openHome();
        openSearch();
        await(() -> chips(searchPage, R.id.search_hot_info_flowerlayout).size() == 6);
        assertEquals(Arrays.asList("手镯", "冰种", "紫罗兰", "和田玉", "南红", "沉香"), chips(searchPage, R.id.search_hot_info_flowerlayout));
        NavActivity result = search("冰种");
        assertEquals("搜索结果(冰种)", result.getTitle().toString());
        awaitGoods(result.getWindow().getDecorView(), matching("冰种"));
        // The result screen hides the price sort button.
        assertFalse(result.findViewById(R.id.home_goods_list_btn_price).isShown());

        // Child 2 is the third hot chip, 紫罗兰. Tapping it searches without typing and records the
        // keyword in the history just as a typed search does.
        click(((ViewGroup) searchPage.findViewById(R.id.search_hot_info_flowerlayout)).getChildAt(2));
        result = nextNav(searchPage);
        assertEquals("搜索结果(紫罗兰)", result.getTitle().toString());
        awaitGoods(result.getWindow().getDecorView(), matching("紫罗兰"));
        assertEquals(Arrays.asList("紫罗兰", "冰种"), history());
    }

    @Test
    public void historyKeepsTheTenNewestKeywordsWithoutRepeats() {
        openHome();
        openSearch();
        // Eleven distinct keywords overflow the ten-entry history, so kw1 drops out and the list
        // reads kw11 down to kw2. Searching kw5 again then moves it to the front instead of adding
        // a second copy.
        for (int i = 1; i <= 11; i++) search("kw" + i);
        search("kw5");
        assertEquals(Arrays.asList("kw5", "kw11", "kw10", "kw9", "kw8", "kw7", "kw6", "kw4", "kw3", "kw2"), history());
        // Reopening builds a fresh screen, so the history chips are read back from storage.
        searchPage.finish();
        openSearch();
        assertEquals(history(), chips(searchPage, R.id.search_history_info_flowerlayout));
    }

    @Test
    public void emptyKeywordIsRefusedAndClearingEmptiesTheHistory() {
        openHome();
        openSearch();
        search("手镯");
        ((EditText) searchPage.findViewById(R.id.search_keyword)).setText("  ");
        click(searchPage.findViewById(R.id.search_start_button));
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(searchPage).getNextStartedActivity());
        assertEquals(Arrays.asList("手镯"), history());

        click(searchPage.findViewById(R.id.delete_search_history));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog removes the stored key entirely, so history() returns null, and it
        // also empties the chip layout.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(history());
        assertEquals(0, chips(searchPage, R.id.search_history_info_flowerlayout).size());
        search("南红");
        assertEquals(Arrays.asList("南红"), history());
    }
}
