// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

final class ChatApi {

    private ChatApi() {
    }

    static void register(StubServer server) {
    }
}
