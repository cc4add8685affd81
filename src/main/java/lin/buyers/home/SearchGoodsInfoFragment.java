/*
 * Search screen that shows stored search history and server hot keywords as tappable chips, and
 * starts a search from the keyword box or from a chip. The presenter is injected through
 * setPresenter and must be in place before onCreateView, which asks it for hot keywords; the
 * answer comes back in setHotSearchKeywords. History lives both in the historys list and in
 * LocalStorage under "history": saveHistory updates both, and the clear dialog empties both. A
 * search, typed or tapped, pushes ShowSearchResultFragment with the keyword and records it in
 * history.
 */
package lin.buyers.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.home.main.ShowSearchResultFragment;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.util.JsonUtil;
import lin.util.LocalStorage;

@NavTitle("搜索")
@ResId(R.layout.home_index_search_view)
@Presenter(SearchGoodsInfoPresenter.class)
public class SearchGoodsInfoFragment extends ResFragment implements HomeSearchContract.SearchGoodsInfoView {

    @ViewById(R.id.delete_search_history)
    private ImageView deleteHistory;
    @ViewById(R.id.search_keyword)
    private EditText keyword;
    @ViewById(R.id.search_history_info_flowerlayout)
    private FlowerLayout layout;
    @ViewById(R.id.search_hot_info_flowerlayout)
    private FlowerLayout hotlayout;
    @ViewById(R.id.search_start_button)
    private Button search;
    /**
     * Current history, newest first; it becomes null after the user clears it, which saveHistory
     * handles by starting a new list.
     */
    private List<String> historys = new ArrayList<>();
    private HomeSearchContract.SearchGoodsInfoPresenter mpresenter;
    private boolean isInLoucher = true;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        mpresenter.getHotSearchKeywords();
        // Reads the saved list as an ArrayList of String; a null result is accepted by both
        // showHistory and saveHistory.
        List<String> history = (List<String>) LocalStorage.getItem("history", new JsonUtil.GeneralType(ArrayList.class, String.class));
        historys = history;
        showHistory(historys);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows a toast and does nothing else.
                if (keyword.getText() == null || "".equals(keyword.getText().toString().trim()) || keyword.getText().toString().trim() == null) {
                    Toast.makeText(getContext(), "请先输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The untrimmed text is saved and searched; only the chip shows it trimmed.
                    String history = keyword.getText().toString();
                    saveHistory(history);
                    Nav.push(getActivity(), ShowSearchResultFragment.class, new Nav.Result() {
                        @Override
                        public void result(Object... obj) {
                        }
                    }, keyword.getText().toString());
                }

            }
        });

        deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SearchGoodsInfoFragment.this.getContext());
                dialog.setTitle("确认清空历史记录？");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming removes the stored list, the chips and the in-memory list;
                        // cancelling does nothing.
                        LocalStorage.setItem("history", null);
                        layout.removeAllViewsInLayout();
                        historys = null;
                        Toast.makeText(getContext(), "清除历史记录", Toast.LENGTH_SHORT).show();
                    }
                });
                AlertDialog dialogs = dialog.create();
                dialogs.show();

            }
        });
    }

    /**
     * Adds one chip per entry in list order, so the newest search appears first; a null list adds
     * nothing.
     */
    private void showHistory(List<String> history) {
        if (history != null) {
            for (int i = 0; i < history.size(); i++) {
                TextView btn = new TextView(getContext());
                setBtnParams(btn, history.get(i));
                layout.addView(btn);
            }
        }
    }

    /**
     * Styles a TextView as a centred 14 sp chip on the search_history_btn background, with margins
     * of 20 dp left and 10 dp top and right, e.g. density 3.0 gives 60, 30 and 30 pixels.
     */
    private void setBtnParams(TextView btn, final String text) {
        btn.setText("" + text.trim());
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin20 = (int) (20 * getResources().getDisplayMetrics().density);
        int margin10 = (int) (10 * getResources().getDisplayMetrics().density);
        p.setMargins(margin20, margin10, margin10, 0);
        btn.setLayoutParams(p);
        btn.setTextSize(14);

        btn.setBackgroundResource(R.drawable.search_history_btn);

        btn.setGravity(Gravity.CENTER);

        // Tapping a chip searches its text and moves it to the front of history; the chips already
        // shown are not rebuilt.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.getNav(getContext());
                Nav.push(getActivity(), ShowSearchResultFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... obj) {
                    }
                }, text);
                saveHistory(text);
            }
        });
    }

    /**
     * Gives the presenter the fragment's context.
     */
    @Override
    public Context getcontext() {
        return getContext();
    }

    @Override
    public void setHotSearchKeywords(String kewords) {
        // Keywords arrive as one comma-separated string; null or empty adds nothing, and "a,b"
        // adds two chips to the hot layout that behave like history chips.
        if (kewords != null && !"".equals(kewords)) {
            String[] hotKeywords = kewords.split(",");
            for (int i = 0; i < hotKeywords.length; i++) {
                TextView tv = new TextView(getContext());
                setBtnParams(tv, hotKeywords[i]);
                hotlayout.addView(tv);
            }
        }
    }

    // Keeps the newest entry first, without duplicates, at most 10 entries
    private void saveHistory(String text) {
        String history = text;
        // With no list yet, a new single-entry list is created and stored.
        if (historys == null) {
            List<String> lis = new ArrayList<>();
            lis.add(history);
            historys = lis;
            LocalStorage.setItem("history", lis);
        } else {
            // Removes entries equal to text before reinserting it at index 0, so a repeated search
            // moves to the front.
            for (int i = 0; i < historys.size(); i++) {
                if (historys.get(i).equals(history)) {
                    historys.remove(i);
                }
            }
            historys.add(0, history);
            // Only one entry is added per call, so dropping index 10 keeps the list at ten, e.g.
            // ten entries plus a new one become eleven and the oldest is removed.
            if (historys.size() > 10) {
                historys.remove(10);
            }
            LocalStorage.setItem("history", historys);
        }
    }

    @Override
    public void setPresenter(HomeSearchContract.SearchGoodsInfoPresenter searchGoodsInfoPresenter) {
        // Stores the presenter that onCreateView uses.
        mpresenter = searchGoodsInfoPresenter;
    }
}
