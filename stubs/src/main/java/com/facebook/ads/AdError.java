/*
 * Stand-in for the Audience Network SDK's AdError, which no registry here serves.
 */
package com.facebook.ads;

public class AdError {

    /** What every request answers here: there is no ad server. */
    static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
