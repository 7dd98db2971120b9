package com.zaldenix.imooclib;

/**
 * What the host app tells the course library about itself; set once when the app starts. Purchases,
 * purchase records and study records are sent under this app id and name.
 */
public class ImoocManager {
    public static String appId;
    public static String appName;
}
