/*
 * Holds two shared string constants, named as user name and password preference keys.
 */
package ir.cymerio.office.tools;

public class Constants {
    public static final String PREF_USER_NAME = "uname";
    public static final String PREF_PW = "pw";
}
