/*
 * Holds the one default gallery theme as a serializable constant.
 */
package lin.core.gallery;

import java.io.Serializable;

/**
 * 图库的界面主题; 只有默认主题.
 */
public class ThemeConfig implements Serializable {

    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
