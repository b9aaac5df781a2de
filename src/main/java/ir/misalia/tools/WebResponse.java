/*
 * Holds the result of one web request: response text and code, or a negative error constant with
 * its exception.
 */
package ir.misalia.tools;

public class WebResponse
{
    public static final int Error_InvalidURL=-1;
    public static final int Error_IOException=-2;
    public static final int Error_NotConnected=-3;

    public Exception exception;
    public String responseText;
    public int responseCode;
    public int errorCode;
}
