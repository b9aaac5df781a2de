/*
 * Marker annotation with no members, kept only as a source-level tag.
 */
package ir.cymerio.office.tools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the compiler drops it, so reflection never sees it at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ObjectType {
}
