/*
 * Carries one group's new name, description and image, keyed by its id, so whoever receives it can
 * update that group's display.
 */
package personal.iyuba.personalhomelibrary.event;

/**
 * Event carrying a group's changed name, description and image.
 */
public class RefreshGroupEvent {
    public int groupId;
    public String groupName;
    public String groupDesc;
    public String groupImg;

    public RefreshGroupEvent(int groupId, String groupName, String groupDesc, String groupImg) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.groupImg = groupImg;
    }
}
