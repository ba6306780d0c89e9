// Part of the backend stand-in (see StubServer): the paths of the start, home and browsing (jobs.md §0, §B).
package com.willy.app.server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
