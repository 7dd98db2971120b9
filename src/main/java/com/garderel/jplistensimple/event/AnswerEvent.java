package com.garderel.jplistensimple.event;

/**
 * Posted when a lesson or an exam title has been studied, so the lists reload their progress.
 */
public class AnswerEvent {
}
