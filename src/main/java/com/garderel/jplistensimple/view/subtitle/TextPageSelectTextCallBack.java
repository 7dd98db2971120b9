package com.garderel.jplistensimple.view.subtitle;

/**
 * to response a string from the text page
 */
public interface TextPageSelectTextCallBack {
    /**
     * Gets the non-empty selected text when the popup is tapped.
     */
    void selectTextEvent(String str);
    void selectParagraph(int char_offset);
}
