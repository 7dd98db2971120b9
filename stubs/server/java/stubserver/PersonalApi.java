/*
 * Part of the stand-in server (see StubServer): the social library (profiles, follows, feeds, messages, groups, uploads).
 */
package stubserver;

final class PersonalApi {

    private PersonalApi() {
    }

    static void register() {
    }
}
