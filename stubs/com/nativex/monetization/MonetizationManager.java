// Stand-in for the NativeX ad service: a session is created at once; a fetch is FETCHED and a
// show DISPLAYED; the locations fetched are kept. Dismissal, expiry and errors are delivered by a
// test through the wrapper's listener. release ends the session.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.CurrencyListenerV2;
import com.nativex.monetization.listeners.OnAdEvent;
import com.nativex.monetization.listeners.SessionListener;

import java.util.ArrayList;
import java.util.List;

public class MonetizationManager {
    public static ApplicationInputs session;
    public static boolean logging = false;
    public static CurrencyListenerV2 currencyListener;
    public static final List<String> fetches = new ArrayList<String>();

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }

    public static void createSession(Context context, ApplicationInputs inputs, SessionListener listener) {
        session = inputs;
        // Completes at once and always succeeds; the real session is created over the network.
        listener.createSessionCompleted(true, true, "session created for " + inputs.appId);
    }

    public static void setCurrencyListener(CurrencyListenerV2 listener) {
        currencyListener = listener;
    }

    public static void release() {
        session = null;
    }

    public static void fetchAd(Activity activity, String location, OnAdEvent listener) {
        fetches.add(location);
        listener.onEvent(AdEvent.FETCHED, location);
    }

    public static void showAd(Activity activity, String location, OnAdEvent listener) {
        listener.onEvent(AdEvent.DISPLAYED, location);
    }
}
