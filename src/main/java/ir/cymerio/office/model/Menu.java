/*
 * Menu entry with a title, icon and name; children nests submenus.
 */
package ir.cymerio.office.model;

import java.util.List;

public class Menu {
    public String title;
    public String icon;
    public String name;
    public List<Menu> children;
}
