package personal.iyuba.personalhomelibrary.event;

import personal.zaldenix.personalhomelibrary.data.model.AtBean;

/**
 * Event carrying the group member picked to be @-mentioned in the chat.
 */
public class AtEvent {
    public AtBean bean;

    public AtEvent(AtBean bean) {
        this.bean = bean;
    }
}
