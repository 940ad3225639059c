// Stand-in for the app's API server (not the real backend): the paths of notices, news, messages (issue 16)
// that need more than the generic store.
package server;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(StubServer server) {
    }
}
