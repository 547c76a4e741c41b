// Stand-in for the StartApp ad service: told when an ad is shown and hidden.
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adDisplayed(Ad ad);

    void adHidden(Ad ad);
}
