package com.garderel.jplistensimple.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Answer of getVersionJson: the current version of every word and sentence list on the server.
 */
public class WordVersionList {

    private List<WordVersion> data;

    public List<WordVersion> getData() {
        return data;
    }

    /**
     * One list's version, also stored locally (WordVersionDao) once the list has been applied.
     * level is the word level number as text; a name ending in "w" is a sentence list, any other
     * a word list. id is the server's and keys the row, so createOrUpdate replaces the stored
     * version of the same list.
     */
    @DatabaseTable(tableName = "WordVersion")
    public static class WordVersion {
        @DatabaseField(id = true, columnName = "id")
        private int id;
        @DatabaseField(columnName = "name")
        private String name;
        @DatabaseField(columnName = "level")
        private String level;
        @DatabaseField(columnName = "version")
        private int version;

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public int getVersion() {
            return version;
        }
    }
}
