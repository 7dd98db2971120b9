/*
 * Part of the stand-in server (see StubServer): the textbook lessons and past exams: lesson lists and sentences, exam packs, study and test records.
 */
package stubserver;

final class LessonApi {

    private LessonApi() {
    }

    static void register() {
    }
}
