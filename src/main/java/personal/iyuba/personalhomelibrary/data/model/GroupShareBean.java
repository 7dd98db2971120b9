package personal.iyuba.personalhomelibrary.data.model;

import java.io.Serializable;

/**
 * One picture of a chat shown in the gallery: its address and, for a shared feed picture, the
 * feed's id (0 for a picture sent as a message).
 */
public class GroupShareBean implements Serializable {
    public String imageUrl;
    public int topicId;

    public GroupShareBean(String imageUrl, int topicId) {
        this.imageUrl = imageUrl;
        this.topicId = topicId;
    }
}
