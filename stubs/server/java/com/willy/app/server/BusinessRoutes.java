// Part of the backend stand-in (see StubServer): the paths of store owners, partners, riders, statistics (jobs.md §H, §I).
package com.willy.app.server;

final class BusinessRoutes {
    private BusinessRoutes() {
    }

    static void register(StubServer s) {
    }
}
