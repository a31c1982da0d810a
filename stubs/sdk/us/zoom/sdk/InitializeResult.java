// Stand-in for the meeting SDK: delivers an initialisation result to its listener.
package us.zoom.sdk;

class InitializeResult implements Runnable {

    final i listener;
    final int error;

    InitializeResult(i listener, int error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (null != listener) {
            listener.a(error, 0);
        }
    }
}
