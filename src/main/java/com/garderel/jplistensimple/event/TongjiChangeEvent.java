package com.garderel.jplistensimple.event;

/**
 * Posted when an exam title's practice ends, so the exam list reloads its statistics.
 */
public class TongjiChangeEvent {
}
