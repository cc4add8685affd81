/*
 * A horizontal row of text tabs that colours the selected tab and draws an underline beneath it.
 * Tabs come either from inflated children (onFinishInflate) or from setTitles, which rebuilds them
 * as TextViews; both paths highlight index 0 and attach click handlers. A tap recolours the tabs,
 * stores the index in mPosition, reports the tab's left edge and width through onTranslate, and
 * calls invalidate so that dispatchDraw moves the underline. It then reports onItemClick. Colours
 * and the underline width come from the ActionBarView styleable attributes.
 */
package lin.buyers.home;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lin.buyers.R;
import lin.buyers.Util;

public class ActionBarView extends LinearLayout {

    private int defaultTextColor;
    private int textColor;
    private Context mContext;
    private int mPosition = 0;
    private float paintStrokeWidth;
    private int mPaintColor;

    private Paint mPaint;
    /**
     * Each tab click calls this listener without a null check, so setOnItemClickListener must be
     * called before a tab can be tapped.
     */
    private onItemClickListener mOnListener;
    private List<String> titles;

    public interface onItemClickListener {
        void onTranslate(int position, int target, int length);

        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnListener = listener;
    }

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read by position in the styleable: 0 is the selected text colour, 1 the
        // normal text colour, 2 the underline colour and 3 the underline width, read as a float
        // that defaults to 12.
        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.ActionBarView);
        mPaintColor = typeArr.getColor(2, Color.parseColor("#00ff00"));
        textColor = typeArr.getColor(0, Color.parseColor("#00ff00"));
        defaultTextColor = typeArr.getColor(1, Color.parseColor("#959595"));
        paintStrokeWidth = typeArr.getFloat(3, 12f);
        typeArr.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mPaintColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(paintStrokeWidth);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save/restore stops the translation from shifting the children that super.dispatchDraw
        // paints afterwards, on top of the line.
        canvas.save();
        View child = getChildAt(mPosition);
        // Underline the selected item
        if (child != null) {
            Path path = new Path();
            path.moveTo(0, 0);
            // If toPixel returns 15 for 10 and 30 for 20, a tab at left 40 with width 100 gets a
            // line at the bottom edge from x 25 (40 - 15) to x 155 (25 + 130).
            path.lineTo(child.getWidth() + Util.toPixel(getContext(), 20), 0);
            path.close();
            canvas.translate(child.getLeft() - Util.toPixel(getContext(),10),
                    getHeight());
            canvas.drawPath(path, mPaint);
        }
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
            // Every child must be a TextView, because setItemOnClick casts each one.
            setHighLightText(0);
            setItemOnClick();
    }

    public int getScreenWidth() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();

        return dm.widthPixels;
    }

    public void setTitles(List<String> titles){
        this.titles = titles;
        // A null or empty list keeps the current tabs and their highlight.
        if (titles!=null&&titles.size()>0){
            removeAllViews();
            for (String title : titles) {
                addView(setTextView(title));
            }
            setHighLightText(0);
            setItemOnClick();
        }
    }

    private View setTextView(String text) {
        TextView txt = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT
                , LayoutParams.MATCH_PARENT);
        // The 10 margins on each side match the underline, which starts 10 left of the tab and is
        // 20 longer than it, so the line also spans the margins.
        lp.leftMargin = Util.toPixel(getContext(), 10);
        lp.rightMargin = Util.toPixel(getContext(), 10);
        txt.setLayoutParams(lp);
        txt.setTextSize(16);
        txt.setGravity(Gravity.CENTER);
        txt.setText(text);
        txt.setClickable(true);
        return txt;
    }

    private void setNormalText() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView)view).setTextColor(defaultTextColor);
            }
        }
    }

    public void setHighLightText(int position) {
        // For an index out of range, getChildAt returns null, so every tab is left in the normal
        // colour.
        View view = getChildAt(position);
        setNormalText();
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(textColor);
        }
    }

    private void setItemOnClick() {
        for (int i = 0; i < getChildCount(); i++) {
            // Each iteration captures its own final copy of the index for its click handler.
            final int j = i;
            TextView txt = (TextView) getChildAt(i);
            txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: recolour the tab, move the underline and report onTranslate,
                    // then report onItemClick.
                    setHighLightText(j);
                    scroll(j);
                    mOnListener.onItemClick(j);
                }
            });
        }
    }

    private void scroll(int position) {
        View child = getChildAt(position);
        // dispatchDraw reads mPosition to choose the tab to underline, and invalidate triggers
        // that redraw.
        mPosition = position;
        mOnListener.onTranslate(position, child.getLeft(), child.getWidth());
        invalidate();
    }
}
