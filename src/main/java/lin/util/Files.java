/*
 * Gives the usable bytes on the storage that holds a path, capped to int, so a 5 GB volume gives
 * 2147483647.
 */
package lin.util;

import java.io.File;

public class Files {
    /**
     * path所在存储的可用字节数(超过int范围时为Integer.MAX_VALUE)
     */
    public static int fileAvailableSize(String path) {
        return (int) Math.min(Integer.MAX_VALUE, new File(path).getUsableSpace());
    }
}
