package com.garderel.jplistensimple.event;

/**
 * Posted when the answers of one list row changed; the row at postion is redrawn.
 */
public class HomeRatioEvent {
    private int postion;

    public HomeRatioEvent(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
