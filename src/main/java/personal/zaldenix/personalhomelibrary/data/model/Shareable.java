package personal.zaldenix.personalhomelibrary.data.model;

/**
 * Something the share dialogs can share: its page, picture, sound, title and texts.
 */
public interface Shareable {
    String getShareUrl(String appName);

    String getShareImageUrl();

    String getShareAudioUrl();

    String getShareTitle();

    String getShareLongText();

    String getShareShortText();
}
