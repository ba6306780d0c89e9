// Part of the backend stand-in (see StubServer): the paths of local stores (jobs.md §D).
package com.willy.app.server;

final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(StubServer s) {
    }
}
