// Stand-in for the app's API server (not the real backend): the paths of the home and main tabs (issue 8)
// that need more than the generic store.
package server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer server) {
    }
}
