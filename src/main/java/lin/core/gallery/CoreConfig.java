/*
 * Its settings are filled in only through Builder. The Builder's constructor sets the context,
 * loader and theme, setFunctionConfig is optional, and build hands out the same instance the
 * builder wrote to.
 */
package lin.core.gallery;

import android.content.Context;

/**
 * 图库的全局设置: 用来打开选图页的 Context, 加载图片的 ImageLoader, 主题和默认功能设置.
 */
public class CoreConfig {
    private Context context;
    private ImageLoader imageLoader;
    private ThemeConfig themeConfig;
    private FunctionConfig functionConfig;

    public Context getContext() {
        return context;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public static class Builder {
        /**
         * Every builder call writes straight into this one object, so a setter called after build
         * still changes the config that was already returned.
         */
        private final CoreConfig config = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
