package lin.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a tab bar, showing its android:text as label. An item with android:name (the class
 * name of a fragment) is a page: a ResFragment whose layout holds such items shows, in its child
 * fragment manager, the page of the tapped item in the view with the id tab_content (the first
 * page at start) and highlights that item. An item without android:name only does what its own
 * click listener does.
 */
public class TabBarItem extends FrameLayout {
    private static final int COLOR_NORMAL = Color.GRAY;
    private static final int COLOR_SELECTED = Color.rgb(0x2e, 0x9e, 0x5b);

    private final TextView mLabel;
    private final String mFragmentName;
    private Fragment mFragment;

    public TabBarItem(Context context) {
        this(context, null);
    }

    public TabBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // obtainStyledAttributes wants the ids sorted: name (0x01010003) before text (0x0101014f).
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.name, android.R.attr.text});
        mFragmentName = a.getString(0);
        mLabel = new TextView(context);
        mLabel.setText(a.getText(1));
        a.recycle();
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        mLabel.setPadding(0, pad, 0, pad);
        mLabel.setTextColor(COLOR_NORMAL);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mLabel.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /**
     * Wires the page items found under root to host's child fragment manager.
     */
    static void setup(Fragment host, View root) {
        final List<TabBarItem> items = new ArrayList<TabBarItem>();
        find(root, items);
        if (items.isEmpty()) {
            return;
        }
        final FragmentManager fm = host.getChildFragmentManager();
        final int containerId = root.getResources().getIdentifier("tab_content", "id",
                root.getContext().getPackageName());
        TabBarItem selected = items.get(0);
        for (final TabBarItem item : items) {
            // Pages kept by the fragment manager (state restored) are used again.
            item.mFragment = fm.findFragmentByTag(item.mFragmentName);
            if (item.mFragment != null && !item.mFragment.isHidden()) {
                selected = item;
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(fm, containerId, items, item);
                }
            });
        }
        select(fm, containerId, items, selected);
    }

    private static void select(FragmentManager fm, int containerId, List<TabBarItem> items, TabBarItem selected) {
        FragmentTransaction t = fm.beginTransaction();
        for (TabBarItem item : items) {
            item.setSelected(item == selected);
            if (item == selected) {
                if (item.mFragment == null) {
                    item.mFragment = Fragment.instantiate(item.getContext(), item.mFragmentName);
                    t.add(containerId, item.mFragment, item.mFragmentName);
                } else {
                    t.show(item.mFragment);
                }
            } else if (item.mFragment != null) {
                t.hide(item.mFragment);
            }
        }
        t.commit();
    }

    private static void find(View view, List<TabBarItem> items) {
        if (view instanceof TabBarItem) {
            if (((TabBarItem) view).mFragmentName != null) {
                items.add((TabBarItem) view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), items);
            }
        }
    }
}
