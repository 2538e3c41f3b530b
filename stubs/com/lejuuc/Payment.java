/*
 * Stand-in for the com.lejuuc SDK's billing: keeps the last order and role, and answers unpaid.
 */
package com.lejuuc;

import android.app.Activity;
import android.util.Log;

import com.lejuuc.entity.GameRoleInfo;
import com.lejuuc.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();
	public OrderInfo order;
	public GameRoleInfo role;

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.e("lejuuc", "pay:" + order.goodsID + "," + order.amount);
		this.order = order;
		this.role = role;
		Platform.getInstance().payNotifier.onFailed(order.cpOrderID, "unpaid", "");
	}
}
