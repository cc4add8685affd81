/*
 * Feeds a list of page label strings to a Spinner, one TextView per entry. It uses the platform's
 * simple spinner layouts for the closed view and for the drop-down rows.
 */
package lin.buyers.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 翻页下拉框的适配器，条目是 "首页"、"第N页"、"末页" 这样的文字。
 */
public class PageSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<String> pages;

    public PageSpinnerAdapter(Context context, List<String> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // pages is kept by reference, so later changes to that list show up only once the adapter
        // is told to refresh.
        return pages.size();
    }

    @Override
    public Object getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids stay stable only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View text(int layout, int position, View convertView, ViewGroup parent) {
        // A non-null convertView is reused and cast to TextView, so it must come from one of the
        // two layouts above.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(pages.get(position));
        return view;
    }
}
