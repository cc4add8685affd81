package lin.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import lin.core.annotation.NavTag;
import lin.core.annotation.NavTitle;

/**
 * One pushed screen. push starts a NavActivity (its Intent carries the id of the Nav under
 * EXTRA_ID) showing a new instance of the fragment class; the fragment reads the args with
 * getNav(this).getArgs() and ends its screen with pop(results...), which finishes the activity and
 * hands the results to the Result given to push (the back key and the up arrow pop with no
 * results). The title starts as the class's NavTitle.
 */
public class Nav {

    public interface Result {
        void result(Object... result);
    }

    public static final String EXTRA_ID = "lin.core.Nav.id";

    private static final Map<Integer, Nav> sNavs = new HashMap<Integer, Nav>();
    private static int sNextId = 1;

    private final int mId = sNextId++;
    private final Class<?> mCls;
    private final Result mResult;
    private final Object[] mArgs;
    /** The Nav of the screen that pushed this one, null for the main activity. */
    private final Nav mParent;
    private String mTitle;
    private NavActivity mActivity;

    private Nav(Class<?> cls, Result result, Object[] args, Nav parent) {
        mCls = cls;
        mResult = result;
        mArgs = args;
        mParent = parent;
        NavTitle title = cls.getAnnotation(NavTitle.class);
        mTitle = title != null ? title.value() : null;
    }

    public static Nav push(Activity activity, Class<?> cls, Result result, Object... args) {
        Nav nav = new Nav(cls, result, args, getNav(activity));
        sNavs.put(nav.mId, nav);
        Intent intent = new Intent(activity, NavActivity.class);
        intent.putExtra(EXTRA_ID, nav.mId);
        activity.startActivity(intent);
        return nav;
    }

    /**
     * The Nav of the screen of a fragment or a context; null outside a NavActivity.
     */
    public static Nav getNav(Object obj) {
        Activity activity = obj instanceof Fragment ? ((Fragment) obj).getActivity()
                : Views.activityOf((Context) obj);
        return activity instanceof NavActivity ? ((NavActivity) activity).getNav() : null;
    }

    static Nav get(int id) {
        return sNavs.get(id);
    }

    void attach(NavActivity activity) {
        mActivity = activity;
        if (mTitle != null) {
            activity.setTitle(mTitle);
        }
    }

    AbsFragment newFragment() {
        try {
            return (AbsFragment) mCls.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object[] getArgs() {
        return mArgs;
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mActivity != null) {
            mActivity.setTitle(title);
        }
    }

    public void pop(Object... results) {
        if (finish() && mResult != null) {
            mResult.result(results);
        }
    }

    /**
     * Pops this screen and those under it down to the one whose fragment carries NavTag(tag); that
     * screen gets the (empty) result of the screen just above it. Without such a screen only this
     * one is popped.
     */
    public void popToTag(String tag) {
        Nav nav = this;
        while (nav.mParent != null && !nav.mParent.hasTag(tag)) {
            nav = nav.mParent;
        }
        if (nav.mParent == null) {
            pop();
            return;
        }
        for (Nav n = this; n != nav; n = n.mParent) {
            n.finish();
        }
        nav.pop();
    }

    private boolean hasTag(String tag) {
        NavTag navTag = mCls.getAnnotation(NavTag.class);
        return navTag != null && navTag.value().equals(tag);
    }

    /**
     * Drops this Nav and finishes its activity; false when it was popped before.
     */
    private boolean finish() {
        if (sNavs.remove(mId) == null) {
            return false;
        }
        if (mActivity != null) {
            mActivity.finish();
        }
        return true;
    }
}
