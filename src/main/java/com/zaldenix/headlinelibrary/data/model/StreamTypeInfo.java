package com.zaldenix.headlinelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 信息流配置: what the ad service puts in each of the three ad places of a list.
 */
public class StreamTypeInfo {
    @SerializedName("firstLevel")
    public String firstLevel;
    @SerializedName("secondLevel")
    public String secondLevel;
    @SerializedName("thirdLevel")
    public String thirdLevel;

    public int[] getTypes() {
        return new int[]{parse(firstLevel), parse(secondLevel), parse(thirdLevel)};
    }

    private static int parse(String level) {
        try {
            return Integer.parseInt(level);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
