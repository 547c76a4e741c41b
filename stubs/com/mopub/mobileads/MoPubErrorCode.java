// Stand-in for the MoPub ad service: why a banner failed.
package com.mopub.mobileads;

public enum MoPubErrorCode { NO_FILL, NETWORK_FAILURE }
