// Stand-in for the app's API server (not the real backend): the paths of the me area: account, codes, coupons, merchant tools, VIP (issue 15)
// that need more than the generic store.
package server;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer server) {
    }
}
