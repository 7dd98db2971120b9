/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.zaldenix.headlinelibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaldenix.headlinelibrary";
  public static final String BUILD_TYPE = "release";
}
