// Part of the backend stand-in (see StubServer): the paths of mall cart, order, payment, order lists, logistics, addresses (jobs.md §E, §K 3, 4).
package com.willy.app.server;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
