package com.zaldenix.module.favor.event;

/**
 * The favourites changed (deleted or synchronised); lists showing favourite marks reload them.
 */
public class FavorItemChangedEvent {
}
