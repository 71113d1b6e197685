/*
 * Stand-in for the Audience Network SDK's Ad, which no registry here serves: an ad that the
 * listeners report on. Once destroyed, an ad reports nothing more.
 */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
