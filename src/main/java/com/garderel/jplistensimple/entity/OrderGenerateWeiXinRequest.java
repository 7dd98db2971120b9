package com.garderel.jplistensimple.entity;

/**
 * Answer of getPayWeixinInfo. No caller reads it yet, so it declares no fields.
 */
public class OrderGenerateWeiXinRequest {
}
