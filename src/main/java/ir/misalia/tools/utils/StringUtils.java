package ir.misalia.tools.utils;

import java.lang.reflect.Array;

public class StringUtils {
    public static boolean isEmpty(String text) {
        // A string of spaces is not empty.
        return text == null || text.length() == 0;
    }

    /**
     * Elements of an array (of objects or primitives) separated by ",", e.g. {1, 2} gives "1,2".
     */
    public static String join(Object array) {
        StringBuilder sb = new StringBuilder();
        // A non-array argument makes Array.getLength throw IllegalArgumentException. An empty
        // array gives "", and a null element prints as "null".
        for (int i = 0, n = Array.getLength(array); i < n; i++) {
            if (i > 0)
                sb.append(',');
            sb.append(Array.get(array, i));
        }
        return sb.toString();
    }
}
