// Part of the backend stand-in (see StubServer): the paths of the mine tab (issue 18).
package com.willy.app.server;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
    }
}
