// Stand-in for the NativeX ad service: told when a session is created.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean networkAvailable, String message);
}
