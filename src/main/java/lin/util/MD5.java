/*
 * Hashes a string's UTF-8 bytes with MD5 into hex text.
 */
package lin.util;

import java.security.MessageDigest;

public class MD5 {
    /**
     * 字符串(UTF-8)的MD5, 32位小写十六进制
     */
    public static String digest(String text) {
        try {
            byte[] bs = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // Masking with 0xff turns negative bytes into 0–255, so -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from getInstance or getBytes are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
