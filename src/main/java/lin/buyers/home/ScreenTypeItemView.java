/*
 * Filter row view inflated from classify_screen_item_view, with a name label and a layout for
 * values; setTextViewParams styles a given TextView as an underlined entry with a left margin that
 * turns red when tapped.
 */
package lin.buyers.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lin.buyers.R;
import lin.buyers.model.GoodsClassName;
import lin.core.ResView;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

@ResCls(R.class)
@ResId(R.layout.classify_screen_item_view)
public class ScreenTypeItemView extends ResView {
    @ViewById(R.id.screen_type_name)
    private TextView typeName;
    @ViewById(R.id.screen_type_value_layout)
    private LinearLayout layout;
    private List<GoodsClassName> classNames;

    public ScreenTypeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScreenTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenTypeItemView(Context context) {
        super(context);
    }

    public void setData(List<GoodsClassName> classname) {
    }

    public void setTextViewParams(final TextView tv, final String text, final Long gc_id) {
        // text must not be null, since it is trimmed.
        tv.setText("" + text.trim());
        // Underline is added to the paint's existing flags, which stay set.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margin of 30 dp converted to pixels, e.g. density 2.0 gives 60 pixels; the cast
        // truncates any fraction.
        int l = (int) (30 * getResources().getDisplayMetrics().density);
        p.setMargins(l, 0, 0, 0);
        tv.setLayoutParams(p);
        // Tapping only recolours this TextView; it sets no other state, and the colour is not
        // reset here.
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tv.setTextColor(Color.RED);

            }
        });
    }

}
