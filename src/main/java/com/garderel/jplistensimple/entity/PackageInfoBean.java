package com.garderel.jplistensimple.entity;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Answer of getNTestList: the past exam packs, size of them in data. Only DataBean is a table row
 * (PackInfoDao).
 */
public class PackageInfoBean {

    private int size;
    private List<DataBean> data;

    public int getSize() {
        return size;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One exam pack, keyed by its id (the year and month, e.g. "201812"). titleSum is 0 until the
     * pack's details have been downloaded. The three progress strings are not stored:
     * PackInfoDao.selectAll works them out from the answer, text and title tables.
     */
    @DatabaseTable(tableName = "PackageInfo")
    public static class DataBean implements Comparable<DataBean> {
        @DatabaseField(id = true, columnName = "id")
        private String id;
        @DatabaseField(columnName = "titleSum")
        private int titleSum;
        @DatabaseField(columnName = "version")
        private int version;
        private String progressListen = "0";
        private String progressEvalute = "0/0";
        private String progressExcerise = "0/0";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTitleSum() {
            return titleSum;
        }

        public void setTitleSum(int titleSum) {
            this.titleSum = titleSum;
        }

        public int getVersion() {
            return version;
        }

        public String getProgressListen() {
            return progressListen;
        }

        public void setProgressListen(String progressListen) {
            this.progressListen = progressListen;
        }

        public String getProgressEvalute() {
            return progressEvalute;
        }

        public void setProgressEvalute(String progressEvalute) {
            this.progressEvalute = progressEvalute;
        }

        public String getProgressExcerise() {
            return progressExcerise;
        }

        public void setProgressExcerise(String progressExcerise) {
            this.progressExcerise = progressExcerise;
        }

        /**
         * Newest pack first: ids compare as numbers, the larger one sorts ahead. Ids must be
         * numeric.
         */
        @Override
        public int compareTo(@NonNull DataBean o) {
            return Integer.compare(Integer.parseInt(o.getId()), Integer.parseInt(getId()));
        }
    }
}
