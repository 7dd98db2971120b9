package personal.iyuba.personalhomelibrary.event;

/**
 * Event carrying the article picked in the article list, to be sent as a card in the chat.
 */
public class ArtSendEvent {
    public int voaId;
    public String type;
    public String title;
    public String image;
    public String desc;

    public ArtSendEvent(int voaId, String type, String title, String image, String desc) {
        this.voaId = voaId;
        this.type = type;
        this.title = title;
        this.image = image;
        this.desc = desc;
    }
}
