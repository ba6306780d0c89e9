// Part of the backend stand-in (see StubServer): the paths of goods: search, detail, favourites, comments, history (jobs.md §C).
package com.willy.app.server;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(StubServer s) {
    }
}
