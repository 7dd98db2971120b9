/*
 * Part of the stand-in server (see StubServer): the course library (course types, packs, lessons, comments, purchases).
 */
package stubserver;

final class CourseApi {

    private CourseApi() {
    }

    static void register() {
    }
}
