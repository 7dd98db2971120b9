package com.garderel.jplistensimple.listener;

/**
 * Callback for a word tapped in a sentence list; the adapters keep it, nothing calls it yet.
 */
public interface OnWordClickCallBack {
}
