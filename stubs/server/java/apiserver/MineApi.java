/*
 * Part of the API stand-in: the endpoints of the app's mine area.
 */
package apiserver;

final class MineApi {
    private MineApi() {
    }

    static void register(ApiServer server) {
    }
}
