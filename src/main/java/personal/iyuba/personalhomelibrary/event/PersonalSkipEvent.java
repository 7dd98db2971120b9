package personal.iyuba.personalhomelibrary.event;

/**
 * Event asking the host to open the article or exam a feed item points at: its id and its
 * category (id type, e.g. "voa", "bbc", "news", "jplesson", "jptest").
 */
public class PersonalSkipEvent {
    public int id;
    public String type;

    public PersonalSkipEvent(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
