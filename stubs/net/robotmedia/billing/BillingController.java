// Stand-in for the in-app billing library, which answers unpaid: billing is supported, every
// purchase request is refused (RESULT_USER_CANCELED) and a restore finds nothing. Only a test's
// own call to storeTransaction records a purchase or refund; it reaches the observers and
// getTransactions.
package net.robotmedia.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

public class BillingController {
    public enum BillingStatus { UNKNOWN, SUPPORTED, UNSUPPORTED }

    public interface IConfiguration {
        byte[] getObfuscationSalt();

        String getPublicKey();
    }

    public static final List<AbstractBillingObserver> observers = new ArrayList<AbstractBillingObserver>();
    public static final List<Transaction> transactions = new ArrayList<Transaction>();
    public static IConfiguration configuration;

    public static void registerObserver(AbstractBillingObserver observer) {
        observers.add(observer);
    }

    public static void setConfiguration(IConfiguration config) {
        configuration = config;
    }

    public static void checkBillingSupported(Context context) {
        for (AbstractBillingObserver observer : observers) {
            observer.onBillingChecked(true);
        }
    }

    /**
     * Does nothing here; the real library asks the store to restore the user's purchases.
     */
    public static void restoreTransactions(Context context) {
    }

    public static void requestPurchase(Context context, String itemId, boolean confirm, String developerPayload) {
        for (AbstractBillingObserver observer : observers) {
            observer.onRequestPurchaseResponse(itemId, BillingRequest.ResponseCode.RESULT_USER_CANCELED);
        }
    }

    public static List<Transaction> getTransactions(Context context) {
        return transactions;
    }

    public static void storeTransaction(Transaction transaction) {
        transactions.add(transaction);
        for (AbstractBillingObserver observer : observers) {
            observer.onPurchaseStateChanged(transaction.productId, transaction.purchaseState);
        }
    }
}
