// Stand-in for the AdColony ad service: an ad that is shown once.
package com.jirbo.adcolony;

public class AdColonyAd {
    boolean shown = false;

    public boolean shown() {
        return shown;
    }
}
