/*
 * Part of the stand-in server (see StubServer): the article and video library (headlines, details, comments, search, PDF, ads in lists).
 */
package stubserver;

final class HeadlineApi {

    private HeadlineApi() {
    }

    static void register() {
    }
}
