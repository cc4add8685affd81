/*
 * Load-more footer that reuses the header's label switching with load-more wording.
 */
package lin.core.ptr.ui;

import android.content.Context;

/**
 * 默认的加载更多尾部: 一行文字.
 */
public class PtrDefaultFooter extends PtrDefaultHeader {

    public PtrDefaultFooter(Context context) {
        super(context, "加载更多", "松开加载更多", "正在加载...", "加载完成");
    }
}
