package us.zoom.androidlib.util;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

/**
 * Listens for the Bluetooth headset profile proxy of a {@link HeadsetUtil}.
 */

class HeadsetServiceListener implements BluetoothProfile.ServiceListener {


    final HeadsetUtil util;


    HeadsetServiceListener(HeadsetUtil hu) {

        util =hu;
    }


    /***
     * onServiceConnected is called when the BluetoothProfile is connected
     *
     */
    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {

        // The profile argument is ignored; the proxy is assumed to be a headset proxy.
        BluetoothHeadset headset = (BluetoothHeadset)proxy;
        util.bluetoothHeadset = headset;

        // Notifies only if a device is already connected; otherwise flags stay unchanged.
        if (headset.getConnectedDevices().size() > 0)
        {

            util.isBluetoothHeadsetOn= true;
            util.onBluetoothHeadsetConnected(util.isWiredHeadsetOn,util.isBluetoothHeadsetOn);
        }


    }


    /**
     * Called when the BluetoothProfile service is disconnected
     */

    @Override
    public void onServiceDisconnected(int profile) {

        if(util.bluetoothAdapter != null && util.bluetoothHeadset != null)
        {
            util.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, (BluetoothHeadset) util.bluetoothHeadset);
            // Cleared so a repeated disconnect does not close the proxy again.
            util.bluetoothHeadset = null;

        }
    }
}
