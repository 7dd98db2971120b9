package com.zaldenix.headlinelibrary.ui.title;

/**
 * A title list the host can ask to rebuild its content, e.g. after the user became VIP.
 */
public interface ITitleRefresh {
    void refreshTitleContent();
}
