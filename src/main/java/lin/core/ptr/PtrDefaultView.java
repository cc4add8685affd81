/*
 * Adds a default header and footer matching the refresh mode, both when inflation finishes and
 * whenever the mode changes. A part that is already set is never replaced, and each default part
 * is also registered as the UI handler for its direction.
 */
package lin.core.ptr;

import android.content.Context;
import android.util.AttributeSet;

import lin.core.ptr.ui.PtrDefaultFooter;
import lin.core.ptr.ui.PtrDefaultHeader;

/**
 * PtrView that adds the default header and footer required by its mode.
 */
public class PtrDefaultView extends PtrView {

    public PtrDefaultView(Context context) {
        super(context);
    }

    public PtrDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrDefaultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Runs before the parent's onFinishInflate, so any defaults already exist when that runs.
        setDefHeaderAndFooter(getMode());
        super.onFinishInflate();
    }

    private void setDefHeaderAndFooter(final Mode mode){
        // Refresh or Both needs a header, LoadMore or Both a footer; for example, Mode.Both with a
        // custom header only adds the default footer.
        if (getHeaderView() == null && (mode == Mode.Refresh || mode == Mode.Both)){
            PtrDefaultHeader header = new PtrDefaultHeader(getContext());
            setHeaderView(header);
            addRefreshUIHandler(header);
        }

        if (getFooterView() == null && (mode == Mode.LoadMore || mode == Mode.Both)){
            PtrDefaultFooter footer = new PtrDefaultFooter(getContext());
            setFooterView(footer);
            addLoadMoreUIHandler(footer);
        }
    }

    @Override
    public void setMode(Mode mode) {
        // Defaults for the new mode are added before the parent applies it; parts added for an
        // earlier mode are not removed.
        setDefHeaderAndFooter(mode);
        super.setMode(mode);
    }
}
