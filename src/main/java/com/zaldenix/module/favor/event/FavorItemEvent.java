package com.zaldenix.module.favor.event;

import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.util.List;

/**
 * A favourite was tapped: the host opens items.get(position); the whole list lets it move on to
 * the neighbours.
 */
public class FavorItemEvent {
    public final List<BasicFavorPart> items;
    public final int position;

    public FavorItemEvent(List<BasicFavorPart> items, int position) {
        this.items = items;
        this.position = position;
    }
}
