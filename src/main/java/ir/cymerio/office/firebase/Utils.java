/*
 * Declares an empty class with no fields or methods.
 */
package ir.cymerio.office.firebase;

public class Utils {
}
