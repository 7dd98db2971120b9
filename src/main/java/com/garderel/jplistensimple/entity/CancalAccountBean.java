package com.garderel.jplistensimple.entity;

/**
 * Answer of cancalAccount. No caller reads it yet, so it declares no fields.
 */
public class CancalAccountBean {
}
