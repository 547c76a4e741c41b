// Stand-in for the NativeX ad service: told of currency to redeem.
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemCurrencyData;

public interface CurrencyListenerV2 {
    void onRedeem(RedeemCurrencyData data);
}
