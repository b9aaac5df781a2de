package ir.cymerio.office.model;

import java.util.List;

/**
 * A role together with the person holding it, as the role search returns it.
 */
public class RolePerson {
    public long RoleId;
    public String RoleTitle;
    public long PersonId;
    public String FullName;

    /**
     * Role ids joined by commas, the form the server reads back; e.g. "11,21", or "" for none.
     */
    public static String join(List<RolePerson> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null)
            for (RolePerson p : items)
                sb.append(sb.length() > 0 ? "," : "").append(p.RoleId);
        return sb.toString();
    }
}
