/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** What every request answers here: there is no ad server. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores the device id, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
