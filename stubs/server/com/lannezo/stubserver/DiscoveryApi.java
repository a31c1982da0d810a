// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

final class DiscoveryApi {

    private DiscoveryApi() {
    }

    static void register(StubServer server) {
    }
}
