// Part of the backend stand-in (see StubServer): the paths of after-sales (jobs.md §F).
package com.willy.app.server;

final class AfterSalesRoutes {
    private AfterSalesRoutes() {
    }

    static void register(StubServer s) {
    }
}
