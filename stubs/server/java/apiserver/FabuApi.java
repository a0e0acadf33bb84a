/*
 * Part of the API stand-in: the endpoints of the app's fabu area.
 */
package apiserver;

final class FabuApi {
    private FabuApi() {
    }

    static void register(ApiServer server) {
    }
}
