// Stand-in for the NativeX ad service: currency the player earned.
package com.nativex.monetization.communication;

public class RedeemCurrencyData {
}
