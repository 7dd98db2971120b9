package com.zaldenix.imooclib.ui.content;

import org.greenrobot.eventbus.EventBus;

/**
 * The event bus the pack detail screen shares with its pages: the screen posts what it loaded
 * (sticky, so pages created later get it too), the pages ask it to refresh or to offer a purchase.
 */
class InfoBusHolder {
    static final EventBus INFO_BUS = EventBus.builder().build();
}
