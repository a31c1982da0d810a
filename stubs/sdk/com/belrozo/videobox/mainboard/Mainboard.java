// Stand-in for the meeting SDK's core: ready once the SDK has been initialised.
package com.belrozo.videobox.mainboard;

public class Mainboard {

    private static final Mainboard MAINBOARD = new Mainboard();

    public static Mainboard getMainboard() {
        return MAINBOARD;
    }

    public boolean isInitialized() {
        return us.zoom.sdk.e.a().b();
    }
}
