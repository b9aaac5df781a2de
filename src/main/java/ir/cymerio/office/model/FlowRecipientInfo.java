/*
 * Data node for one recipient in a flow report; Children nests further recipients, forming a tree.
 */
package ir.cymerio.office.model;

import java.util.List;

public class FlowRecipientInfo {
    public long RecipientId;
    public String Indicator;
    public long PersonId;
    public String FullName;
    public long RoleId;
    public String RoleTitle;
    public String TypeTitle;
    public String ReceiveDate;
    public String ReceiveTime;
    public String ViewTime;
    public String ViewDate;
    public List<FlowRecipientInfo> Children;
    public boolean isSender = false;
    public boolean IsViewed;

    @Override
    public String toString() {
        return "FlowRecipientInfo{" +
                "RoleTitle='" + RoleTitle + '\'' +
                ", FullName='" + FullName + '\'' +
                '}';
    }
}
