package com.zaldenix.headlinelibrary.ui.content;

/**
 * 文章页 MVPView
 */
interface TextMvpView extends ContentMvpView {

    /** The reading was recorded: its words, the reading speed (words a second) and the credits it earned. */
    void onStudyRecordUploaded(int wordCount, int speed, int credit);
}
