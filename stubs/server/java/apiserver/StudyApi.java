/*
 * Part of the API stand-in: the endpoints of the app's study area.
 */
package apiserver;

final class StudyApi {
    private StudyApi() {
    }

    static void register(ApiServer server) {
    }
}
