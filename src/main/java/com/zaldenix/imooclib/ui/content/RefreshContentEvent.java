package com.zaldenix.imooclib.ui.content;

/**
 * Asks the pack detail screen to load the pack again.
 */
class RefreshContentEvent {
}
