/*
 * Response model for a letter's flow: the sender, the send, last-flow and reading moments, and a
 * list of FlowRecipientInfo recipient trees. Dates, times and durations are all kept as strings.
 */
package ir.cymerio.office.model;

import java.util.List;

public class FlowReport extends BaseApiModel {
    public long SenderPersonId;
    public long SenderRoleId;
    public String SenderFullName;
    public String SenderRoleTitle;
    public int FlowCount;
    public String SendDate;
    public String SendTime;
    public String LastFlowDate;
    public String LastFlowTime;
    public String LastFlowDuration;
    public String SendDuration;
    public String ReadingDate;
    public String ReadingTime;
    public String ReadingDuration;
    public List<FlowRecipientInfo> Recipients;
}
