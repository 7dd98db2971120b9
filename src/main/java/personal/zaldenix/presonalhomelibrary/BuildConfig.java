/**
 * Automatically generated file. DO NOT MODIFY
 */
package personal.zaldenix.presonalhomelibrary;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
