// Part of the backend stand-in (see StubServer): the paths of wallet (jobs.md §G).
package com.willy.app.server;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StubServer s) {
    }
}
