/*
 * Small helpers that turn an exception into text and close resources.
 */
package lin.util;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

public class Utils {
    /**
     * 异常的堆栈文本
     */
    public static String printStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        // The PrintWriter writes into the StringWriter, so its buffer ends up holding the whole
        // trace, causes included.
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * 关闭流, 忽略 null 和关闭时的异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Any Throwable from close is swallowed, Errors included.
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
