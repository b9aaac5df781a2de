/*
 * Id and title pair for spinner entries; NewLetterCache reads Id from the selected item.
 */
package ir.cymerio.office.model;

public class SpinnerItem {
    public int Id;
    public String Title;

    public SpinnerItem(){

    }

    public SpinnerItem(int id, String title){
        this.Id = id;
        this.Title = title;
    }
}
