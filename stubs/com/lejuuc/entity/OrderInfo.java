/*
 * Stand-in for the com.lejuuc SDK's order: what the game sets, open for the stand-ins to read.
 */
package com.lejuuc.entity;

public class OrderInfo {
	public String cpOrderID, goodsName, quantifier, goodsDesc, goodsID, callbackUrl, extrasParams;
	public int count;
	public double price, amount;

	public void setCpOrderID(String value) {
		cpOrderID = value;
	}

	public void setGoodsName(String value) {
		goodsName = value;
	}

	public void setQuantifier(String value) {
		quantifier = value;
	}

	public void setGoodsDesc(String value) {
		goodsDesc = value;
	}

	public void setGoodsID(String value) {
		goodsID = value;
	}

	public void setCallbackUrl(String value) {
		callbackUrl = value;
	}

	public void setExtrasParams(String value) {
		extrasParams = value;
	}

	public void setCount(int value) {
		count = value;
	}

	public void setPrice(double value) {
		price = value;
	}

	public void setAmount(double value) {
		amount = value;
	}
}
