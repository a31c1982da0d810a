package us.zoom.androidlib.util;

/**
 *
 * HeadsetListener interface
 *
 */

public interface HeadsetListener extends Listener {


    /**
     * Notify Headset or bluetooth connection/disconnection
     */
    void onHeadsetStatusChanged(final boolean isHeadsetConnected, final  boolean isBluetoothConnected);


    /**
     * Notify if bluetooth audio is connected successfully
     */
    void onBluetoothScoAudioStatus(final boolean isScoConnected);
}
