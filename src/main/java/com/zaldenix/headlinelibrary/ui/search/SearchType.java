/*
 * A search type made of the label the user sees and the value the search filters by. It travels in
 * a Parcel as two strings, name first.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索类型: its label and the type the search keeps to ("" for every type).
 */
public class SearchType implements Parcelable {
    /** 不限类型 */
    public static final SearchType EMPTY = new SearchType("", "");

    /**
     * Shown in the type grid as the cell's text.
     */
    public final String name;
    public final String value;

    public SearchType(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (name, then value) must match the read order in createFromParcel.
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<SearchType> CREATOR = new Creator<SearchType>() {
        @Override
        public SearchType createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the first string read becomes name.
            return new SearchType(in.readString(), in.readString());
        }

        @Override
        public SearchType[] newArray(int size) {
            return new SearchType[size];
        }
    };
}
