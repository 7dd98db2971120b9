package com.zaldenix.imooclib.event;

/**
 * Posted on the default EventBus when a lesson starts to play, so that the host app stops any
 * other player.
 */
public class ImoocPlayEvent {
}
