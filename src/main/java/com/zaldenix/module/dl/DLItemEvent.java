package com.zaldenix.module.dl;

import java.util.List;

/**
 * A download was tapped: the host plays items.get(position) from its downloaded file; the whole
 * list lets it move on to the neighbours.
 */
public class DLItemEvent {
    public final List<BasicDLPart> items;
    public final int position;

    public DLItemEvent(List<BasicDLPart> items, int position) {
        this.items = items;
        this.position = position;
    }
}
