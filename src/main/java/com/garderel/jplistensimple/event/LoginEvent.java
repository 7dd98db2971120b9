/*
 * Empty marker type with no fields or methods; instances carry no data.
 */
package com.garderel.jplistensimple.event;

public class LoginEvent {
}
