// Stand-in for the AdMob ad service: a request for an ad.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode { NO_FILL, NETWORK_ERROR }
}
