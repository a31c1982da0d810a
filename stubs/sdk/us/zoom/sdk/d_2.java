// Stand-in for the meeting SDK's meeting listener (obfuscated name d_2).
package us.zoom.sdk;

public interface d_2 {
    /** A meeting event (b_2 names them) with its error codes. */
    void a(int meetingEvent, int errorCode, int internalErrorCode);
}
