// Stand-in for the StartApp ad service: an ad.
package com.startapp.android.publish;

public class Ad {
}
