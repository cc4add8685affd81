/*
 * Shows search results for a keyword taken from the first navigation argument, putting it in the
 * title and the list before refreshing.
 */
package lin.buyers.home.main;

import lin.buyers.R;
import lin.buyers.home.view.SearchListView;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

@ResId(R.layout.show_search_result_view)
public class ShowSearchResultFragment extends ResFragment {

    @ViewById(R.id.search_list_view)
    private SearchListView mListView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Stays null when no argument is given, and is then passed on as null.
        String keyword = null;
        Object[] objects = Nav.getNav(getContext()).getArgs();
        if(objects != null && objects.length > 0)
           keyword = (String) objects[0];
        Nav.getNav(getContext()).setTitle("搜索结果("+keyword+")");
        mListView.setKeyword(keyword);
        mListView.onRefreshView();
    }
}
