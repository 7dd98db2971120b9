package personal.iyuba.personalhomelibrary.event;

/**
 * Event telling that the user left the group with this id.
 */
public class RefreshLogoutEvent {
    public int groupId;

    public RefreshLogoutEvent(int groupId) {
        this.groupId = groupId;
    }
}
