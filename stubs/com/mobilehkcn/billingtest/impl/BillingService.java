// Stand-in for the billing library's service: it answers unpaid and refuses every purchase.
package com.mobilehkcn.billingtest.impl;

import android.content.Context;

public class BillingService {
	public void setContext(Context context) {
	}

	public boolean checkBillingSupported() {
		return false;
	}

	public boolean requestPurchase(String itemId, String payload) {
		return false;
	}
}
