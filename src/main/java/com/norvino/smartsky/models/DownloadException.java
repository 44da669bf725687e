/*
 * Unchecked download failure that keeps its message and cause.
 */
package com.norvino.smartsky.models;

public class DownloadException extends IllegalStateException {

    public DownloadException(String s, Throwable e) {
        super(s, e);
    }
}
