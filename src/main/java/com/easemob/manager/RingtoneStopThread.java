/*
 * Stops a ringtone after a three-second delay if it is still playing. Any exception, including an
 * interruption during the sleep, is only printed.
 */
package com.easemob.manager;

import android.media.Ringtone;

final class RingtoneStopThread extends Thread {

    RingtoneStopThread(final Ringtone ringtone) {
        this.ringtone = ringtone;
    }

    final Ringtone ringtone;

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
