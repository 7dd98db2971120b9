/*
 * Stand-in for the resource ids of the SMSSDK library (not served by a registry); only names the
 * project's annotations mention.
 */
package cn.smssdk;

public final class R {
    public static final class layout {
        public static final int smssdk_authorize_dialog = 0x7f0b0000;
    }
}
