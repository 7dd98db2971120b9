package com.zaldenix.headlinelibrary.data.model;

/**
 * 生成的PDF: whether it could be made, and its path under the server of the article's source.
 */
public class PDFInfo {
    private boolean exists;
    private String path;

    public boolean getExists() {
        return exists;
    }

    public String getPath() {
        return path;
    }
}
