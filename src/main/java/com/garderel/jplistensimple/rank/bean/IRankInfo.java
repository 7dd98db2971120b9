package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

/**
 * A row of one of the rankings. The pair is the text describing the user's standing (first) and
 * the user's image URL (second), used when the ranking is shared.
 */
public interface IRankInfo {
    Pair<String, String> getDescriptionInfo();
}
