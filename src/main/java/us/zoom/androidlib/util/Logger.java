package us.zoom.androidlib.util;

/**
 * Defines the interface to interact with the log.
 *
 */
public interface Logger {
    /**
     * Gets the log level.
     * 
     * @return the log level.
     */
    int getLevel();

    /**
     * Tests if the logger is enabled.
     * 
     * @return true if the logger is enabled
     */
    boolean isEnabled();

    /**
     * Is log need tid
     *
     * @return true if the thread id should be logged
     */
    boolean needLogThreadId();

    /**
     * The log method.
     * 
     * @param level the log level
     * @param tag the log tag
     * @param msg the log message to print
     * @param tr the exception
     */
    void log(int level, String tag, String msg, Throwable tr);
}
