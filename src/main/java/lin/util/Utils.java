package lin.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Utils {
    /**
     * 异常的堆栈文本
     */
    public static String printStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
