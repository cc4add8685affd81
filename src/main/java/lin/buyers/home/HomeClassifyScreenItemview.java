/*
 * A filter row: the label "name:" followed by a FlexboxLayout of tappable options split from the
 * comma-separated value string, with "全部" inserted first. setData only stores the values, and
 * onInited renders them once, so setData must come first. Each tap passes the option's shown,
 * trimmed text to OnItemClickListener. Option margins come from Util.toPixel with mContext.
 */
package lin.buyers.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.R;
import lin.buyers.Util;
import lin.buyers.model.ClassifyScreenValue;
import lin.core.ResView;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

@ResCls(R.class)
@ResId(R.layout.classify_screen_item_view)
public class HomeClassifyScreenItemview extends ResView {

    @ViewById(R.id.screen_type_name)
    private TextView name;
    @ViewById(R.id.screen_type_value_layout)
    private FlexboxLayout valueLayout;
    /**
     * Only the one-argument constructor assigns this; the other two leave it null, and
     * setTextViewParams passes it to Util.toPixel.
     */
    private Context mContext;
    private ClassifyScreenValue values;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeClassifyScreenItemview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeClassifyScreenItemview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassifyScreenItemview(final Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onInited() {
        super.onInited();
        if (values!=null) {
            name.setText(values.getName()+":");
            // The value string must be non-null. For example, "S,M,L" gives the options 全部, S, M,
            // L. Trailing empty pieces are dropped by split, but "S,,M" gives an empty option
            // between S and M.
            String[] value = values.getValue().split(",");
            final List<String> condition = new ArrayList<String>();
            for (int j = 0; j <value.length; j++) {
                condition.add(value[j]);
            }
            condition.add(0,"全部");
            for (int i = 0; i < condition.size(); i++) {
                TextView tvChild = new TextView(getContext());
                setTextViewParams(tvChild, condition.get(i));
                valueLayout.addView(tvChild);
            }
        }
    }

    public void setTextViewParams(final TextView tv, final String text) {
        tv.setText("" + text.trim());
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(Util.toPixel(mContext, 15), Util.toPixel(mContext, 5), Util.toPixel(mContext, 5), Util.toPixel(mContext, 5));
        tv.setLayoutParams(p);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has no null check, so it must be set before any option is tapped.
                // The text it receives is the trimmed text set above.
                onItemClickListener.onClick(tv.getText().toString());
            }
        });
    }

    public void setData(ClassifyScreenValue values) {
        this.values = values;
    }

    public interface OnItemClickListener{
        void onClick(String text);
    }
}
