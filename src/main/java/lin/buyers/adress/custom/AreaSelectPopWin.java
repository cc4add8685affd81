/*
 * Wraps a TotalWheelView in a full-width popup for picking an area. Cancel and any tap above the
 * inner panel dismiss it; the confirm action is whatever listener the caller supplies. getAreaInfo
 * and getAreaCode read the wheel's current selection.
 */
package lin.buyers.adress.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import lin.buyers.R;

public class AreaSelectPopWin extends PopupWindow {
    private Context mContext;
    private View view;
    private TotalWheelView totalWheelView;
    private TextView btnConfirm, btnCancel;
    private View.OnClickListener itemsOnClick;

    /**
     * 为确定按钮设置点击监听
     */
    public void setItemsOnClick(View.OnClickListener itemsOnClick) {
        // Replaces any earlier confirm listener; confirm does not dismiss the popup by itself, so
        // the listener must if needed.
        this.itemsOnClick = itemsOnClick;
        btnConfirm.setOnClickListener(itemsOnClick);
    }


    public AreaSelectPopWin(final Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.area_select_pop, null);

        totalWheelView = (TotalWheelView) view.findViewById(R.id.pop_totalwheel);
        btnConfirm = (TextView) view.findViewById(R.id.pop_confirm);
        btnCancel = (TextView) view.findViewById(R.id.pop_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setOutsideTouchable(true);

        // Consumes every touch on the root view and dismisses on release above the panel.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top within the root view; with top 600, a release at y 400 dismisses
                // and one at 700 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes input focus while shown.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwin_anim_style);

    }

    public String getAreaInfo(){
        return totalWheelView.getAreaInfo();
    }

    /**
     * Delegates to the wheel, so it returns whatever selection is current at call time.
     */
    public int getAreaCode(){
        return totalWheelView.getAreaCode();
    }
}
