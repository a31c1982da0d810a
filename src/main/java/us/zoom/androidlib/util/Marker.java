package us.zoom.androidlib.util;

/**
 * Marker interface.
 *
 */
public interface Marker {
}
