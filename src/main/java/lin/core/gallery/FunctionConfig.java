/*
 * Only its Builder sets the value. Being Serializable, it can be put into an Intent or a Bundle.
 */
package lin.core.gallery;

import java.io.Serializable;

/**
 * 选图的功能设置: 最多选几张 (1 张以下为单选, 点一张即返回).
 */
public class FunctionConfig implements Serializable {
    private int mutiSelectMaxSize;

    public int getMutiSelectMaxSize() {
        return mutiSelectMaxSize;
    }

    public static class Builder {
        /**
         * Stays 0 when the setter is never called, which by the class comment means single
         * selection.
         */
        private int mutiSelectMaxSize;

        public Builder setMutiSelectMaxSize(int size) {
            mutiSelectMaxSize = size;
            return this;
        }

        public FunctionConfig build() {
            FunctionConfig config = new FunctionConfig();
            config.mutiSelectMaxSize = mutiSelectMaxSize;
            return config;
        }
    }
}
