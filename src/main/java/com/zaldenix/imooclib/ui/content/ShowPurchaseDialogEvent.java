package com.zaldenix.imooclib.ui.content;

/**
 * Asks the pack detail screen to offer buying the pack.
 */
class ShowPurchaseDialogEvent {
}
