/*
 * Checked exception that carries only a message, used for downloads that fail before any data is
 * read.
 */
package com.beltador.common.download;

/**
 * A download the server refused or that could not start (no url, no target file, a non-2xx answer).
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
