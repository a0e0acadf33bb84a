/*
 * Part of the API stand-in: the endpoints of the app's auth area.
 */
package apiserver;

final class AuthApi {
    private AuthApi() {
    }

    static void register(ApiServer server) {
    }
}
