package com.zaldenix.imooclib.ui.content;

/**
 * Whether the user owns the pack whose courseware the PDF page offers.
 */
class PDFStuffLoadedEvent {
    final int packId;
    final boolean purchased;

    PDFStuffLoadedEvent(int packId, boolean purchased) {
        this.packId = packId;
        this.purchased = purchased;
    }
}
