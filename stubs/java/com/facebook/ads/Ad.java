// Stand-in for the ad SDK's Ad type (com.facebook.ads); the ad service itself is not rebuilt.
package com.facebook.ads;

/** Anything that loads an ad; listeners are told which one answered. */
public interface Ad {
}
