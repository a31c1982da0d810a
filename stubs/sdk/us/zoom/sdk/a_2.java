// Stand-in for the meeting SDK's join options (obfuscated name a_2).
package us.zoom.sdk;

public class a_2 {
    /** An option the app sets before joining; the stand-in keeps it with the meeting. */
    public boolean b;
}
