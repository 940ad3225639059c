// Stand-in for the app's API server (not the real backend): the paths of chapter practice, wrong book, collections and notes (issue 9)
// that need more than the generic store.
package server;

final class PracticeRoutes {
    private PracticeRoutes() {
    }

    static void register(StubServer server) {
    }
}
