/*
 * Stand-in for xUtils (not served by any registry): its HTTP failure, under the obfuscated name
 * the app's callers use.
 */
package com.lidroid.xutils.b;

public class b extends Exception {
    /** HTTP status of the failed answer, 0 when no answer came. */
    public final int status;

    public b(int status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }
}
