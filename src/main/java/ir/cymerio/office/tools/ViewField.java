/*
 * Annotation for fields with one int id; RUNTIME retention lets reflection read it.
 */
package ir.cymerio.office.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ViewField {
    int id();
}
