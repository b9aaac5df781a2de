package ir.misalia.tools.utils;

public class ArrayUtils {
    /**
     * Index of the first element equal to value, or -1.
     */
    public static int indexOf(String[] array, String value) {
        // The lowest index wins when value repeats; matching uses equals, not identity.
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value))
                return i;
        }
        return -1;
    }
}
