/*
 * Contract for attaching labelled values to an exception, reading them back by label and building
 * a message from a base message.
 */
package ir.misalia.tools.utils.exception;

import androidx.core.util.Pair;

import java.util.List;
import java.util.Set;

public interface ExceptionContext {
    ExceptionContext addContextValue(String label, Object value);

    ExceptionContext setContextValue(String label, Object value);

    List<Pair<String, Object>> getContextEntries();

    Set<String> getContextLabels();

    List<Object> getContextValues(String label);

    Object getFirstContextValue(String label);

    String getFormattedExceptionMessage(String baseMessage);
}
