/*
 * init must run before the other methods, since they read the static preferences it sets.
 */
package com.game.resources.game.speedhiker;

import android.content.Context;
import android.content.SharedPreferences;

/** The saved list of order ids already delivered: one key per order. */
public class DataProvider {
	private static SharedPreferences _orders;

	public static void init(Context context) {
		_orders = context.getSharedPreferences("delivered_orders", Context.MODE_PRIVATE);
	}

	public static boolean isDelivered(String orderId) {
		// Only the key's presence counts; the stored value is never read.
		return _orders.contains(orderId);
	}

	public static void addDelivered(String orderId) {
		// commit writes synchronously, so the mark is on disk before the caller goes on.
		_orders.edit().putBoolean(orderId, true).commit();
	}
}
