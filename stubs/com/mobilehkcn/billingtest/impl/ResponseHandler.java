// Stand-in for the billing library's response dispatcher: nothing reports a result by itself;
// only a caller's own call here reports a paid purchase or a store that can't be reached.
package com.mobilehkcn.billingtest.impl;

public class ResponseHandler {
	private static PurchaseObserver _observer;

	public static synchronized void register(PurchaseObserver observer) {
		_observer = observer;
	}

	public static synchronized void purchaseResponse(String orderId, String itemId, String signature, String signedData) {
		_observer.onPurchased(orderId, itemId, signature, signedData);
	}

	public static synchronized void storeUnreachable() {
		_observer.onStoreUnreachable();
	}
}
