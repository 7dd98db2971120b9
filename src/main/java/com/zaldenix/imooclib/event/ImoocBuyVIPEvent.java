package com.zaldenix.imooclib.event;

/**
 * Posted on the default EventBus when the user chooses to buy VIP instead of a course; the host
 * app opens its VIP purchase screen.
 */
public class ImoocBuyVIPEvent {
}
