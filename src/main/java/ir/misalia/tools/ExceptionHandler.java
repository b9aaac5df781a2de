/*
 * Default handler for uncaught exceptions. It logs the throwable through MLog, passes it to an
 * optional listener, and then ends the process.
 */
package ir.misalia.tools;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    public UncaughtExceptionListener onUncautExceptionListener;

    public ExceptionHandler(UncaughtExceptionListener onUncautExceptionListener) {
        this.onUncautExceptionListener = onUncautExceptionListener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MLog.e(ex);
        if (onUncautExceptionListener != null)
            onUncautExceptionListener.uncaughtException(thread, ex);
        // Runs after the listener returns, so work the listener starts on other threads may not
        // finish.
        System.exit(1);
    }

    public interface UncaughtExceptionListener {
        void uncaughtException(Thread thread, Throwable ex);
    }
}
