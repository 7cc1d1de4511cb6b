// Stand-in for Google Mobile Ads (an ad service).
package com.google.android.gms.ads;

/**
 * The stub is made with new; the real AdRequest comes from AdRequest.Builder.
 */
public class AdRequest {
}
