// Stand-in for the NativeX ad service: what happened to an ad.
package com.nativex.monetization.enums;

public enum AdEvent { FETCHED, DISPLAYED, DISMISSED, EXPIRED, ERROR, USER_NAVIGATES_OUT_OF_APP }
