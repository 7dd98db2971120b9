package com.garderel.jplistensimple;

/**
 * Interfaces shared across screens.
 */
public class Interface {

    /**
     * Something that can be shared through ShareDialog: a link with its title, texts, picture and
     * audio.
     */
    public interface Shareable {
        String getShareUrl();

        String getShareTitle();

        String getShareShortText();

        String getShareLongText();

        String getShareImageUrl();

        String getShareAudioUrl();
    }
}
