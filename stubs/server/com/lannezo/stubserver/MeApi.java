// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

final class MeApi {

    private MeApi() {
    }

    static void register(StubServer server) {
    }
}
