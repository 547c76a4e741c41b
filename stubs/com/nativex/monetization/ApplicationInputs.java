// Stand-in for the NativeX ad service: what a session is created with.
package com.nativex.monetization;

public class ApplicationInputs {
    String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
