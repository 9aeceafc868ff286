package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls.
 * Why an ad failed; the stand-in's ads never fail.
 */
public class AdError {
}
