/*
 * Encodes a string to bytes with a given charset, picking the String method that the running
 * Android API level supports.
 */
package lin.core.gallery;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringCodingUtils {

    public static byte[] getBytes(String content, Charset charSet) {
        byte[] cb = null;
        // API 9 以下 不支持 getBytes(Charset charset)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            try {
                cb = content.getBytes(charSet.name());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            cb = content.getBytes(charSet);
        }
        // Stays null when the older path hits an unsupported charset name; the exception is only
        // printed.
        return cb;
    }
}
