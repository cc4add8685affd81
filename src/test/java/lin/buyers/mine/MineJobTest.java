package lin.buyers.mine;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import lin.buyers.BuyersActivity;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.core.TabBarItem;
import lin.core.form.Row;

/** J31: my page with the agent and 翠友 counts; its rows follow the user's role. */
public class MineJobTest extends JobBase {
    private View openMine(String user) {
        final BuyersActivity a = startLoggedIn(user, "123456");
        click(tab(a, "我的"));
        return fragment(a, MineFragment.class).getView();
    }

    static View tab(android.app.Activity a, String label) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) {
            if (v.getParent() instanceof TabBarItem) return (View) v.getParent();
        }
        throw new AssertionError("no tab " + label);
    }

    private static String value(View page, int rowId) {
        return ((TextView) ((Row) page.findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    private static boolean shown(View page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void agentHeadSeesHisCountsAndEveryRow() {
        final View page = openMine("13800000004");
        await(() -> "3 人".equals(value(page, R.id.mine_proxy)) && "1 人".equals(value(page, R.id.mine_cuiyou)));
        assertTrue(shown(page, R.id.mine_proxy));
        assertTrue(shown(page, R.id.mine_cuiyou));
        assertTrue(shown(page, R.id.mine_company));
        assertTrue(shown(page, R.id.mine_give_yongjin));
        assertTrue(shown(page, R.id.mine_reciver_yongjin));
    }
}
