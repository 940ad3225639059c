// Stand-in for the app's API server (not the real backend): the paths of organizations, evaluations and applications (issue 14)
// that need more than the generic store.
package server;

final class OrganizationRoutes {
    private OrganizationRoutes() {
    }

    static void register(StubServer server) {
    }
}
