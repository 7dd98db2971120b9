package com.zaldenix.imooclib.ui.content;

/**
 * Asks for the storage permission on behalf of a lesson row, which starts its download once it
 * is granted.
 */
interface PermissionRequester {
    void requestDownloadPermission(CourseAdapter.CourseHolder holder);
}
