// Stand-in for the meeting SDK's meeting service (obfuscated name b_2): joins a meeting by number.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /** Meeting status: no meeting. */
    public static final int STATUS_IDLE = 0;
    /** Meeting status: in a meeting. */
    public static final int STATUS_IN_MEETING = 2;

    /** Event: joined the meeting. */
    public static final int EVENT_CONNECTED = 1;
    /** Event: the meeting could not be joined. */
    public static final int EVENT_CONNECT_FAILED = 3;

    /** Error: the meeting number is not a number. */
    public static final int ERROR_INVALID_ARGUMENTS = 1;

    private final List<d_2> listeners = new ArrayList<>();

    private int status = STATUS_IDLE;

    String meetingNumber;
    String displayName;
    a_2 options;

    public void a(d_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(d_2 listener) {
        listeners.remove(listener);
    }

    /** The meeting status (STATUS_*). */
    public int a() {
        return status;
    }

    /** Brings back the meeting in progress; the stand-in has no meeting window to show. */
    public void a(Context context) {
    }

    /**
     * Joins the meeting with that number under the display name. Returns 0 when the join starts,
     * else the error code; the outcome goes to the listeners on the main thread.
     */
    public int a(Context context, String meetingNo, String displayName, String password, a_2 options) {
        // The password is never read and no server is contacted: any all-digit number is reported
        // as joined, whereas Zoom's SDK actually connects to the meeting.
        if (null == meetingNo || !meetingNo.matches("\\d+")) {
            post(EVENT_CONNECT_FAILED, ERROR_INVALID_ARGUMENTS);
            return ERROR_INVALID_ARGUMENTS;
        }
        this.meetingNumber = meetingNo;
        this.displayName = displayName;
        this.options = options;
        status = STATUS_IN_MEETING;
        post(EVENT_CONNECTED, 0);
        return 0;
    }

    private void post(int event, int error) {
        new Handler(Looper.getMainLooper()).post(new MeetingEventReport(new ArrayList<>(listeners), event, error));
    }
}
