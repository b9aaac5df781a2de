/*
 * Upload response model that adds a Name to the inherited result fields.
 */
package ir.cymerio.office.model;

public class UploadResult extends BaseApiModel {
    public String Name;
}
