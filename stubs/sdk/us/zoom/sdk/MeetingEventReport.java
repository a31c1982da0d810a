// Stand-in for the meeting SDK: delivers a meeting event to the registered listeners.
package us.zoom.sdk;

import java.util.List;

class MeetingEventReport implements Runnable {

    final List<d_2> listeners;
    final int event;
    final int error;

    MeetingEventReport(List<d_2> listeners, int event, int error) {
        this.listeners = listeners;
        this.event = event;
        this.error = error;
    }

    @Override
    public void run() {
        for (d_2 listener : listeners) {
            listener.a(event, error, 0);
        }
    }
}
