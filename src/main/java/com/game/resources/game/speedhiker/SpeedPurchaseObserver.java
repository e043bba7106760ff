/*
 * Receives billing callbacks and moves each one onto the handler given at construction.
 */
package com.game.resources.game.speedhiker;

import android.os.Handler;
import android.os.Message;

import com.mobilehkcn.billingtest.impl.PurchaseObserver;

/**
 * Hands each paid order to the game once, on the UI thread: order ids already in DataProvider's
 * delivered list are skipped.
 */
public class SpeedPurchaseObserver extends PurchaseObserver {
	private final GameActivity _game;

	public SpeedPurchaseObserver(GameActivity activity, Handler handler) {
		super(activity, handler);
		_game = activity;
	}

	@Override
	public void onPurchased(final String orderId, final String itemId, final String signature, final String signedData) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (DataProvider.isDelivered(orderId)) {
					return;
				}
				// The order is marked before the game gets the item, so a second callback for the
				// same order, queued behind this one on the same handler, returns early.
				DataProvider.addDelivered(orderId);
				_game.onBuy(itemId);
				// The trade signature and data are passed on only after delivery.
				_game.logCharge(signature, signedData);
				// A listed item turned ads off: the banner goes at once.
				if (_game.isAdFree()) {
					_game.handleMessage(Message.obtain(null, GameActivity.MSG_AD_FREE));
				}
			}
		});
	}

	@Override
	public void onStoreUnreachable() {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				// This also runs on the handler, since showing a dialog belongs on the UI thread.
				_game.showDialog(GameActivity.DLG_CANNOT_CONNECT_ID);
			}
		});
	}
}
