// Part of the backend stand-in (see StubServer): the paths of invitations, sharing, web pages, push (jobs.md §J, §L, §M).
package com.willy.app.server;

final class WebPushRoutes {
    private WebPushRoutes() {
    }

    static void register(StubServer s) {
    }
}
