/*
 * A category card that shows the category's name and icon, with an underlined tappable link for
 * each child category in a FlexboxLayout. setData only stores the category, and onInited renders
 * it once. Tapping the name or a child link pushes ShowClassifyFragment with one argument, the
 * comma-joined string "id,name,分类", and the Nav.Result callbacks ignore any result. Link margins
 * are scaled by the display's scaledDensity.
 */
package lin.buyers.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lin.buyers.R;
import lin.buyers.home.main.ShowClassifyFragment;
import lin.buyers.model.GoodsClassName;
import lin.core.Images;
import lin.core.Nav;
import lin.core.ResView;
import lin.core.annotation.Click;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

@ResCls(R.class)
@ResId(R.layout.home_classify_item_view)
public class HomeClassifyItemView extends ResView {

    private static final int TEXt_MARGIN = 15;
    @ViewById(R.id.goods_classify_pic)
    private ImageView pic;
    @ViewById(R.id.goods_classify_classify_name)
    private TextView nametext;
    @ViewById(R.id.classify_ll)
    private FlexboxLayout childLayout;
    private int position;
    private GoodsClassName goodsClass;

    public HomeClassifyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeClassifyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassifyItemView(Context context) {
        super(context);
    }


    private int toPiex(double s) {
        // Multiplies by scaledDensity and truncates; with a scaledDensity of 1.5, 15 becomes 22
        // and 4 becomes 6.
        return (int) (s * (getResources().getDisplayMetrics().scaledDensity));
    }

    @Override
    protected void onInited() {
        super.onInited();
        // setData must run before onInited, otherwise the view stays empty; a null getChilds()
        // shows the name and icon with no child links.
        if (goodsClass!=null) {
        final List<GoodsClassName> childs = new ArrayList<GoodsClassName>();
        // The Set is copied into a list, so the links appear in the Set's iteration order.
        final Set<GoodsClassName> cc = goodsClass.getChilds();
            if (cc != null) {
                for (GoodsClassName gc : cc) {
                    childs.add(gc);
                }
            }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null class name shows as the text "null".
        nametext.setText(""+goodsClass.getClassName());
                // The icon loads only for a non-null, non-empty path; otherwise pic keeps what the
                // layout gives it.
                if(goodsClass.getCcwClassIconPath() != null && !"".equals(goodsClass.getCcwClassIconPath())){
                    Images.setImage(pic,goodsClass.getCcwClassIconPath());
                }

        for (int i = 0; i < childs.size(); i++) {
            TextView tvChild = new TextView(getContext());
            setTextViewParams(tvChild, childs.get(i).getClassName(),childs.get(i).getId());
            childLayout.addView(tvChild);
        }
        }
    }

    public void setTextViewParams(final TextView tv, final String text,final Long gc_id) {
        // text must be non-null because trim() is called on it. The shown text is trimmed, but the
        // navigation argument below uses the untrimmed text.
        tv.setText("" + text.trim());
        // OR-ing in the underline flag keeps the paint's existing flags.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 15 left, 4 top, 5 right and 4 bottom before scaling.
        p.setMargins(toPiex(TEXt_MARGIN), toPiex(4), toPiex(5), toPiex(4));
        tv.setLayoutParams(p);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link stays red once tapped; nothing in the code resets it.
                tv.setTextColor(Color.RED);
                Nav.push(getActivity(), ShowClassifyFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... objects) {

                    }
                },new Object[]{gc_id+","+text+",分类"});
            }
        });
    }


    @Click(R.id.goods_classify_classify_name)
    private void nameClick(){
        // goodsClass must have been set, or building the argument fails on null.
        Nav.push(getActivity(), ShowClassifyFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {

            }
        }, new Object[]{goodsClass.getId()+","+goodsClass.getClassName()+",分类"});
    }

    public void setData(GoodsClassName goodsClass) {
        // Only stores the category; a call after onInited does not redraw the card.
        this.goodsClass = goodsClass;
    }

}
