// Stand-in for the app's API server (not the real backend): the paths of mock contests, lecturers and success experiences (issue 12)
// that need more than the generic store.
package server;

final class ContestRoutes {
    private ContestRoutes() {
    }

    static void register(StubServer server) {
    }
}
