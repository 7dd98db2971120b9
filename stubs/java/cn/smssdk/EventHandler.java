/*
 * Stand-in for SMSSDK (Mob, cn.smssdk, not served by Maven Central): the receiver of SMS
 * verification results.
 */
package cn.smssdk;

/**
 * Registered with SMSSDK.registerEventHandler. afterEvent gets the event (an SMSSDK.EVENT_ value),
 * the result (SMSSDK.RESULT_COMPLETE on success) and the event's data.
 */
public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
