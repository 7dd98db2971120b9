package com.garderel.jplistensimple.entity;

/**
 * Answer of getPayInfo. No caller reads it yet, so it declares no fields.
 */
public class PayBean {
}
