package com.garderel.jplistensimple.entity;

/**
 * Answer of modifyUsername. No caller reads it yet, so it declares no fields.
 */
public class ModifyUsernameRes {
}
