package personal.zaldenix.personalhomelibrary.data.model;

/**
 * Outcome of switching a group's notifications: on success the user, the group and the new flag
 * (0 = notify), else only error.
 */
public class NotifyBean {
    public String state;
    public String userId;
    public String username;
    public int notifyFlg;
    public String groupId;
    public String error;
}
