/*
 * Part of the stand-in server (see StubServer): the services the 我的 tab reaches: rankings, statistics, works, credits, payments, profile changes.
 */
package stubserver;

final class MeApi {

    private MeApi() {
    }

    static void register() {
    }
}
