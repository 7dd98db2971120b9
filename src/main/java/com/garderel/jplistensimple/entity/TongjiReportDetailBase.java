package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * One page of a statistics detail list; T is the record type of the list asked for.
 */
public class TongjiReportDetailBase<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
