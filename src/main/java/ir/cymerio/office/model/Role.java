/*
 * Role with an Id and a Title; Person matches Id against selectedRoleId.
 */
package ir.cymerio.office.model;

public class Role {
    public long Id;
    public String Title;
}
