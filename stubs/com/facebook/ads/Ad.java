package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls.
 * An ad, handed to the listeners' callbacks.
 */
public interface Ad {
}
