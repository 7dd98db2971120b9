package com.garderel.jplistensimple.entity;

/**
 * Answer of the lesson PDF export. exists is "true" when path, relative to the management
 * server, points at the made file.
 */
public class PdfRes {
    private String exists;
    private String path;

    public String getExists() {
        return exists;
    }

    public String getPath() {
        return path;
    }
}
