package us.zoom.androidlib.util;

/**
 * Marked interface for a listener
 */
public interface Listener {

}
