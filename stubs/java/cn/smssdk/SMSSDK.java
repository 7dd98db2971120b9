/*
 * Stand-in for SMSSDK (Mob, cn.smssdk, not served by Maven Central): SMS verification codes. No
 * SMS is sent: asking for a code and submitting one both complete at once, so registration by
 * phone can go on.
 */
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;

    private static final List<EventHandler> sHandlers = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        sHandlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        sHandlers.remove(handler);
    }

    /** Reports the code for phone (in country, e.g. "86") as sent. */
    public static void getVerificationCode(String country, String phone) {
        afterEvent(EVENT_GET_VERIFICATION_CODE);
    }

    /** Reports code as accepted for phone. */
    public static void submitVerificationCode(String country, String phone, String code) {
        afterEvent(EVENT_SUBMIT_VERIFICATION_CODE);
    }

    /** Tells every registered handler, on the calling thread. */
    private static void afterEvent(int event) {
        for (EventHandler handler : sHandlers) {
            handler.afterEvent(event, RESULT_COMPLETE, null);
        }
    }
}
