// Part of the backend stand-in (see StubServer): the paths of account and settings (jobs.md §A, §K 1, 2, 5).
package com.willy.app.server;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
