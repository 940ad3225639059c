// Stand-in for the app's API server (not the real backend): the paths of papers, exams, records and rankings (issue 10)
// that need more than the generic store.
package server;

final class PaperRoutes {
    private PaperRoutes() {
    }

    static void register(StubServer server) {
    }
}
