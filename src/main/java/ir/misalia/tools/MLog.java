/*
 * Static logging wrappers over android.util.Log. Each call reads MUtilConfig's singleton for the
 * debug flag and the tag, and writes nothing when debug is off. getThrowableString builds a short
 * error report from a throwable's cause chain that keeps only some stack frames. The e methods
 * that take a throwable log that report.
 */
package ir.misalia.tools;

import android.util.Log;

public class MLog {
    /**
     * show log on logcat
     */
    public static void d(String msg) {
        // Replaced with two spaces so that Log.d is never handed a null or empty message.
        if (msg == null || msg.isEmpty())
            msg = "  ";
        if (MUtilConfig.getInstance().isDebug()) {
            Log.d(MUtilConfig.getInstance().getTag(), msg);
        }
    }

    public static void d(int msg) {
        if (MUtilConfig.getInstance().isDebug()) {
            Log.d(MUtilConfig.getInstance().getTag(), String.valueOf(msg));
        }
    }

    public static void d(long msg) {
        if (MUtilConfig.getInstance().isDebug()) {
            Log.d(MUtilConfig.getInstance().getTag(), String.valueOf(msg));
        }
    }

    public static void d(byte msg) {
        if (MUtilConfig.getInstance().isDebug()) {
            Log.d(MUtilConfig.getInstance().getTag(), String.valueOf(msg));
        }
    }

    /**
     * msg must be non-null, since its toString is called directly.
     */
    public static void d(Object msg) {
        if (MUtilConfig.getInstance().isDebug()) {
            Log.d(MUtilConfig.getInstance().getTag(), msg.toString());
        }
    }

    /**
     * Walks the throwable and then each of its causes in turn. Each level gets two more spaces of
     * indent, and its message goes on a "Caused by" line.
     */
    public static String getThrowableString(Throwable t) {
        StringBuilder sb = new StringBuilder();
        sb.append("----------- ERROR OCCURED -------------\n");
        String space = "";
        Throwable tt = t;
        while (tt != null) {
            sb.append(space);
            sb.append("Caused by : " + tt.getMessage() + "\n");
            space += "  ";
            for (StackTraceElement a : tt.getStackTrace()) {
                String className = a.getClassName();
                // Only frames whose class name starts with one of these two prefixes are written;
                // all other frames are dropped.
                if (className.startsWith("ir.") || className.startsWith("com.unnamed.b")) {
                    int classNameStartIndex = className.lastIndexOf(".") + 1;
                    String simpleClassName = className.substring(classNameStartIndex);
                    String methodName = a.getMethodName();
                    int lineNumber = a.getLineNumber();
                    sb.append(space);
                    sb.append(className + "." + methodName + "(" + simpleClassName + ".java" + ":" + lineNumber + ")\n");
                }
            }
            if (tt.getCause() != null)
                sb.append("    \n");
            tt = tt.getCause();
        }
        sb.append("----------- END -------------");
        return sb.toString();
    }

    public static void e(String msg) {
        if (MUtilConfig.getInstance().isDebug()) {
            Log.e(MUtilConfig.getInstance().getTag(), msg);
        }
    }

    public static void e(String msg, Throwable t) {
        if (MUtilConfig.getInstance().isDebug()) {
            // Passing t as well lets Log append the full stack trace after the short report.
            Log.e(MUtilConfig.getInstance().getTag(), msg + getThrowableString(t), t);
        }
    }

    public static void e(Throwable t) {
        if (MUtilConfig.getInstance().isDebug()) {
            Log.e(MUtilConfig.getInstance().getTag(), getThrowableString(t));
        }
    }
}
