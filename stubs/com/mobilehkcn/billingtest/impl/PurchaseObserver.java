// Stand-in for the billing library's observer base class; ResponseHandler calls it with the store's answers.
package com.mobilehkcn.billingtest.impl;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {
	protected final Activity _activity;
	protected final Handler _handler;

	public PurchaseObserver(Activity activity, Handler handler) {
		_activity = activity;
		_handler = handler;
	}

	/** A paid item; may be called on any thread. */
	public abstract void onPurchased(String orderId, String itemId, String signature, String signedData);

	/** The store could not be reached; may be called on any thread. */
	public abstract void onStoreUnreachable();
}
