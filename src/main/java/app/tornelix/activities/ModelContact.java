package app.tornelix.activities;

/**
 * One phone contact as ContactListActivity reads it.
 */
public class ModelContact {

    private String contactName;
    private String contactNumber;

    public ModelContact(String contactName, String contactNumber) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }
}
