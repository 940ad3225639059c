// Stand-in for the app's API server (not the real backend): the paths of special topics, orders and evaluations (issue 13)
// that need more than the generic store.
package server;

final class SpecialRoutes {
    private SpecialRoutes() {
    }

    static void register(StubServer server) {
    }
}
