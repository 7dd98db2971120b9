package com.garderel.jplistensimple.event;

/**
 * Posted when a lesson's word progress is tapped: the main screen turns to the word tab.
 */
public class HomeChangeEvent {
}
