// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

final class RewardApi {

    private RewardApi() {
    }

    static void register(StubServer server) {
    }
}
