// Stand-in for the InMobi ad service: why an ad failed.
package com.inmobi.monetization;

public enum IMErrorCode { NO_FILL, NETWORK_ERROR }
