/*
 * Generic page of results: Items plus count, start and limit values.
 */
package ir.cymerio.office.model;

import java.util.List;

public class ListModel<T> {
    public List<T> Items;
    public int count;
    public int start;
    public int limit;
}
