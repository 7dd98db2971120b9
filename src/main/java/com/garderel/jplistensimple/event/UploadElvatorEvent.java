package com.garderel.jplistensimple.event;

/**
 * Posted when the user's head picture was uploaded; the challenge map shows the new picture.
 */
public class UploadElvatorEvent {
}
