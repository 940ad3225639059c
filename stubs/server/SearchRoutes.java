// Stand-in for the app's API server (not the real backend): the paths of search, scan, single questions and comments (issue 11)
// that need more than the generic store.
package server;

final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(StubServer server) {
    }
}
