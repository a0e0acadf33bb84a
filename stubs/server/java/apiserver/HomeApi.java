/*
 * Part of the API stand-in: the endpoints of the app's home area.
 */
package apiserver;

final class HomeApi {
    private HomeApi() {
    }

    static void register(ApiServer server) {
    }
}
