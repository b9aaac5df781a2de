/*
 * Base class that gives response models a ResultMessage and a ResultCode field.
 */
package ir.cymerio.office.model;

public class BaseApiModel {
    public String ResultMessage;
    public int ResultCode;
}
