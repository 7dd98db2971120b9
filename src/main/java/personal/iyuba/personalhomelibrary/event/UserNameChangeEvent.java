package personal.iyuba.personalhomelibrary.event;

/**
 * Event carrying the user's new name.
 */
public class UserNameChangeEvent {
    public String newName;

    public UserNameChangeEvent(String newName) {
        this.newName = newName;
    }
}
