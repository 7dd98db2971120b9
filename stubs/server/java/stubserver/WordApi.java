/*
 * Part of the stand-in server (see StubServer): the word challenge: word and sentence updates, exam records of the word stages.
 */
package stubserver;

final class WordApi {

    private WordApi() {
    }

    static void register() {
    }
}
