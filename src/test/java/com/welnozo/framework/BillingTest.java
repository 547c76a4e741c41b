/*
 * Checks Billing against the game's native purchase callback, whose calls NativeSide records as
 * the item id followed by a bought flag and a refunded flag. The tests cover requesting a
 * purchase, the flags that each stored transaction state produces, and purchases already stored
 * being reported when a Billing is created. They also check when the restore of transactions,
 * which shows a toast, is skipped.
 */
package com.welnozo.framework;

import static com.welnozo.framework.NativeSide.calls;
import static com.welnozo.framework.NativeSide.launch;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welnozo.StickmanImpossibleRun.AppActivity;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: billing's support check, restore, purchase and purchase states.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Test
    public void purchaseIsRequestedAndEachStateReachesTheGame() throws Exception {
        launch();
        assertTrue(AppActivity.billing.isBillingSupported());
        // A normal launch restores transactions, and that shows this toast.
        assertEquals("Restoring transactions...", ShadowToast.getTextOfLatestToast());

        AppActivity.billing.purchaseProduct("coins");
        // The notification appears only after the main looper runs its queued work; the request
        // alone reports coins with both flags 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("androidBillingNotifyPurchase coins 0 0"), calls);

        calls.clear();
        // Each state becomes a pair of flags as its transaction is stored: PURCHASED gives 1 0,
        // REFUNDED gives 0 1 and CANCELLED gives 0 0.
        BillingController.storeTransaction(new Transaction("coins", Transaction.PurchaseState.PURCHASED));
        BillingController.storeTransaction(new Transaction("coins", Transaction.PurchaseState.REFUNDED));
        BillingController.storeTransaction(new Transaction("coins", Transaction.PurchaseState.CANCELLED));
        assertEquals(asList("androidBillingNotifyPurchase coins 1 0", "androidBillingNotifyPurchase coins 0 1",
                "androidBillingNotifyPurchase coins 0 0"), calls);
    }

    @Test
    public void storedPurchasesAreReportedWhenBillingIsCreated() throws Exception {
        launch();
        // The launched Billing's observers are removed, so only the Billing built below can report
        // the stored gems purchase, and it has to do so from its constructor.
        BillingController.observers.clear();
        BillingController.storeTransaction(new Transaction("gems", Transaction.PurchaseState.PURCHASED));
        calls.clear();
        new Billing(Robolectric.buildActivity(AppActivity.class).get());
        assertEquals(asList("androidBillingNotifyPurchase gems 1 0"), calls);
    }

    @Test
    public void restoreIsSkippedWhenTheLaunchSaysSoOrBillingIsUnsupported() throws Exception {
        // A RestoreTransactions extra of "0" skips the restore, so no toast appears even though
        // billing is supported.
        launch(new Intent().putExtra("RestoreTransactions", "0"));
        assertTrue(AppActivity.billing.isBillingSupported());
        assertEquals(0, ShadowToast.shownToastCount());

        launch();
        ShadowToast.reset();
        // Calling onBillingChecked(false) directly marks billing as unsupported; the toast count
        // was reset, and no toast shows, so no restore begins in that case either.
        AppActivity.billing.onBillingChecked(false);
        assertFalse(AppActivity.billing.isBillingSupported());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
