package com.garderel.jplistensimple.entity;

/**
 * Answer of the audio merge. result is 1 on success; URL is the merged file's path on the voa
 * server.
 */
public class MergeAudiosResponse {
    public int result;
    public String URL;
}
