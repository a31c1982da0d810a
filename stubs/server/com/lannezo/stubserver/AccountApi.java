// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer server) {
    }
}
