package ir.misalia.tools;

/**
 * this singleton class hold configs used in this util library
 * create an class like this:
 * public class MyApp extends Application {
 *
 *  public MyApp()
 *      {
 *              MUtilConfig.init(true, "My Application TAG", true, new ExceptionHandler.UncaughtExceptionListener() {
 *                      @Override
 *                      public void uncaughtException(Thread thread, Throwable ex) {
 *
 *                      }
 *                   });
 *      }
 * }
 */
public class MUtilConfig {
    /**
     * private instance, to create singleton pattern
     */
    private static MUtilConfig instance;
    /**
     * hold a reference to rootHandler
     * to call on original DefaultUncaughtExceptionListener.
     * we set rootHandler to this when set handleException to false.
     */
    private Thread.UncaughtExceptionHandler rootHandler = null;
    /**
     * hold uncatch exception listener
     */
    private ExceptionHandler.UncaughtExceptionListener uncaughtExceptionListener;
    /**
     * TAG used in MLog to show log
     */
    private String tag = "MUtilTag";

    /**
     * when set to false, MLog writes nothing
     * */
    private boolean isDebug = true;

    /**
     * when is set to true, uncaught exceptions are handled by ExceptionHandler.
     * when is set to false, we do not handle exception and the root handler is restored.
     * */
    private boolean handleException = false;

    /**
     * set constructor private to prevent to new instances
     */
    private MUtilConfig() {
    }

    public ExceptionHandler.UncaughtExceptionListener getUncaughtExceptionListener() {
        return uncaughtExceptionListener;
    }

    public void setUncaughtExceptionListener(ExceptionHandler.UncaughtExceptionListener uncaughtExceptionListener) {
        this.uncaughtExceptionListener = uncaughtExceptionListener;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public boolean isHandleException() {
        return handleException;
    }

    /**
     * set handleException value to specific boolean flag when it's changed!
     */
    public void setHandleException(boolean handleException) {
        // Returns early when the value is unchanged. The field starts false, so handleException
        // false in init leaves the current default handler untouched, and a repeated true does not
        // install a second handler.
        if (this.handleException == handleException)
            return;
        this.handleException = handleException;
        // The handler copies the listener when it is built, so a later
        // setUncaughtExceptionListener does not reach a handler already installed.
        if (handleException)
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(getUncaughtExceptionListener()));
        else
            Thread.setDefaultUncaughtExceptionHandler(rootHandler);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Creates a default instance on first use if init was not called: debug on, tag "MUtilTag",
     * exceptions not handled.
     */
    public static MUtilConfig getInstance() {
        if (instance == null)
            instance = new MUtilConfig();
        return instance;
    }


    public static void init(boolean isDebug, String tag, boolean handleException, ExceptionHandler.UncaughtExceptionListener exceptionHandlerListener) {
        // Always replaces the instance, discarding settings made on an earlier one.
        instance = new MUtilConfig();
        instance.setTag(tag);
        // Must be read before setHandleException replaces the default. Otherwise turning handling
        // off would restore this library's own handler. After a repeated init it may hold the
        // ExceptionHandler from the earlier one.
        instance.rootHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Must come before setHandleException, because the installed handler takes the listener at
        // construction.
        instance.setUncaughtExceptionListener(exceptionHandlerListener);
        instance.setHandleException(handleException);
        instance.setDebug(isDebug);
    }
}
