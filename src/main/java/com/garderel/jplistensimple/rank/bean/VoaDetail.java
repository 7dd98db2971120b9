package com.garderel.jplistensimple.rank.bean;

/**
 * Item type of ApiResponse.Details. No caller reads its fields, so it declares none.
 */
public class VoaDetail {
}
