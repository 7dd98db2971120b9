/*
 * Helpers that filter the full list of headline type keys down to those allowed as titles and join
 * the kept ones into a comma-separated string.
 */
package com.zaldenix.headlinelibrary.ui.title;

import com.zaldenix.headlinelibrary.HeadlineType;

import java.util.ArrayList;
import java.util.List;

class Util {

    static List<String> buildTitleTypes(String[] allTypes) {
        List<String> typeList = new ArrayList<>(allTypes.length);
        for (String type : allTypes) {
            if (HeadlineType.couldBeTitle(type)) {
                typeList.add(type);
            }
        }
        return typeList;
    }

    static String buildTypeStr(List<String> typeList) {
        StringBuilder typeStr = new StringBuilder();
        for (String type : typeList) {
            // The "all" entry is dropped and commas go only between kept items. For example, [all,
            // news, voa] gives "news,voa", and an empty list gives an empty string.
            if (!type.equals("all")) {
                if (typeStr.length() == 0) {
                    typeStr.append(type);
                } else {
                    typeStr.append(",").append(type);
                }
            }
        }
        return typeStr.toString();
    }

}
