/*
 * Merges one list into another in place, using an equality test that the caller supplies.
 */
package lin.util;

import java.util.List;

public class ListUtil {

    public interface Equals<T> {
        boolean isEquals(T a, T b);
    }

    /**
     * 把src合并进dest: dest中已有相等(equals判定)的项时替换该项, 否则追加到末尾
     */
    public static <T> void add(List<T> dest, List<T> src, Equals<T> equals) {
        if (src == null) {
            return;
        }
        for (T item : src) {
            // Each source item gets a linear search, so merging n items into m costs up to n×m
            // tests. Items appended earlier in the loop are searched too: src [a1, a2] with a1
            // equal to a2 and no match in dest ends as a single entry, a2.
            int index = -1;
            for (int i = 0; i < dest.size(); i++) {
                if (equals.isEquals(dest.get(i), item)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                dest.set(index, item);
            } else {
                dest.add(item);
            }
        }
    }
}
