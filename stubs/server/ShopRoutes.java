// Stand-in for the app's API server (not the real backend): the paths of shop and courses (issue 17)
// that need more than the generic store.
package server;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer server) {
    }
}
