package ir.cymerio.office.model;

/**
 * Describe last state of letter for recipient
 */
public class LetterRecipient extends BaseApiModel {
    public long PersonId;
    public String PersonName;
    public String Date;
    public String ViewDate;
}
