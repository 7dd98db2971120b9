package com.zaldenix.module.favor.ui;

/**
 * Selecting favourites for deletion, driven by the activity's action mode.
 */
interface BasicFavorDeleteDelegate {
    void startDelete();

    void commitDelete();

    void cancelDelete();
}
