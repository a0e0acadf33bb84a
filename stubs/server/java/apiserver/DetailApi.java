/*
 * Part of the API stand-in: the endpoints of the app's detail area.
 */
package apiserver;

final class DetailApi {
    private DetailApi() {
    }

    static void register(ApiServer server) {
    }
}
