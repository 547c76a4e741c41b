/*
 * Bridges in-app purchases from the robotmedia billing library to native game code. The
 * constructor registers an observer, supplies the library configuration, asks whether billing is
 * supported and replays every locally stored transaction. Purchase state changes, from that replay
 * or from the library, become androidBillingNotifyPurchase calls with bought and refunded flags,
 * and a failed purchase request reports the item as neither. Purchase requests pass through a
 * Handler, so they run on the thread that constructed this object.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

public class Billing
{
	private final int MESSAGE_PURCHASE_PRODUCT = 100;
	private Context mContext =  null;
	private BillingController.BillingStatus status;	
	private AbstractBillingObserver observer;
	/**
	 * Restoring stays on unless the launching intent has a RestoreTransactions extra of exactly
	 * "0", which onBillingChecked reads.
	 */
	private boolean shouldRestoreTransactions = true;
	
	public Billing(Context context)
	{
		mContext = context;

		status = BillingController.BillingStatus.UNKNOWN;

		observer = new AbstractBillingObserver( (Activity) mContext )
			{
				@Override public void onBillingChecked( boolean supported )
				{
					Billing.this.onBillingChecked( supported );
				}		

				public void onSubscriptionChecked( boolean supported )
				{ }

				public void onPurchaseStateChanged( String itemId, Transaction.PurchaseState state )
				{
					PurchaseStateChanged( itemId, state );
				}

				// Any response other than RESULT_OK tells native code the item is neither bought
				// nor refunded, i.e. flags (0, 0).
				public void onRequestPurchaseResponse( String itemId, BillingRequest.ResponseCode response )
				{
					switch ( response )
					{
						case RESULT_OK:
							break;
						default:
							androidBillingNotifyPurchase( itemId, 0, 0 );
							break;
					}
				}

			};

		BillingController.registerObserver( observer );

		BillingController.setConfiguration( new BillingController.IConfiguration()
			{
				public byte[] getObfuscationSalt()
				{
					return new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
				}

				public String getPublicKey()
				{
					return "YOUR_BASE64_PUBLIC_KEY";
				}
			}
			);

		BillingController.checkBillingSupported( mContext );

		// Stored transactions are replayed immediately, without waiting for the support check to
		// answer.
		UpdatePurchasedItems();
	}

	public boolean isBillingSupported()
	{
		return status == BillingController.BillingStatus.SUPPORTED;
	}

	public void onBillingChecked( boolean supported )
	{
		if ( supported )
		{
			status = BillingController.BillingStatus.SUPPORTED;
	      
			try
			{
				// The catch covers a RestoreTransactions extra that is not a string: getString
				// then returns null, the equals call throws, and restoring stays on.
				Bundle extras = ((Activity) mContext).getIntent().getExtras();
		
				if ( extras != null && extras.containsKey( "RestoreTransactions" ) )
				{
					String value = extras.getString( "RestoreTransactions" );

					// Only the exact string "0" disables restoring; "1" or any other value leaves
					// it on.
					if ( value.equals( "0" ) )
						shouldRestoreTransactions = false;
			  	}
			}
			catch ( java.lang.Exception e )
			{
				// Do nothing..
			}

			restoreTransactions();
		}
		else
		{
			status = BillingController.BillingStatus.UNSUPPORTED;
		}
	}

	private void restoreTransactions()
	{
		if ( shouldRestoreTransactions )
		{
			BillingController.restoreTransactions( mContext );

			Toast.makeText( mContext, "Restoring transactions...", Toast.LENGTH_LONG ).show();
		}
	}

	public void UpdatePurchasedItems()
	{
		for ( Transaction transaction : BillingController.getTransactions( mContext ) )
		{
			PurchaseStateChanged( transaction.productId, transaction.purchaseState );
		}
	}

	public void PurchaseStateChanged( String itemId, Transaction.PurchaseState state )
	{
		// PURCHASED maps to (bought 1, refunded 0), REFUNDED to (0, 1), and every other state to
		// (0, 0).
		if ( state == Transaction.PurchaseState.PURCHASED )
		{
			androidBillingNotifyPurchase( itemId, 1, 0 );
		}
		else if ( state == Transaction.PurchaseState.REFUNDED )
		{
			androidBillingNotifyPurchase( itemId, 0, 1 );
		}
		else
		{
			androidBillingNotifyPurchase( itemId, 0, 0 );
		}
	}

	public void purchaseProduct( String name )
	{
		// The name is posted rather than passed straight to the library, so requestPurchase runs
		// on the Handler's thread.
		Message msg = handler.obtainMessage( MESSAGE_PURCHASE_PRODUCT, name );
		handler.sendMessage( msg );
	}

	public Handler handler = new Handler() {
			@Override
			public void handleMessage( Message msg )
			{
				switch ( msg.what )
				{
					case MESSAGE_PURCHASE_PRODUCT:
						{
							String name = (String) msg.obj;
							BillingController.requestPurchase( mContext, name, true, null );
						}
						break;
					default:
						{
							// Bad command error!
						}
						break;
				}
			}
		};

	public static native void androidBillingNotifyPurchase( String itemId, int bought, int refunded );
}
