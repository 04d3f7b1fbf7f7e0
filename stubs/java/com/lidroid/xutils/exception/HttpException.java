/*
 * Stand-in for xUtils (not served by any registry): its HTTP failure.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    /** HTTP status of the failed answer, 0 when no answer came. */
    public final int status;

    public HttpException(int status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }
}
