// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

final class GossipApi {

    private GossipApi() {
    }

    static void register(StubServer server) {
    }
}
