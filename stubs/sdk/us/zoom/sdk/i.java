// Stand-in for the meeting SDK's initialisation listener (obfuscated name i).
package us.zoom.sdk;

public interface i {
    /** Initialisation finished: error code 0 is success. */
    void a(int errorCode, int internalErrorCode);
}
