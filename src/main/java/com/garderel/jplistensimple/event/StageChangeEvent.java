package com.garderel.jplistensimple.event;

/**
 * Posted when the word challenge changed: a stage was passed or the words per stage were
 * changed; the challenge map reloads the level and its current stage.
 */
public class StageChangeEvent {
}
