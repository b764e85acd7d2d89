// Stand-in for the in-app billing library's record of one purchase.
package net.robotmedia.billing.model;

public class Transaction {

	public enum PurchaseState {
		/**
		 * No REFUNDED state, unlike the library.
		 */
		PURCHASED, CANCELLED
	}

	public String productId;
	public PurchaseState purchaseState;

	public Transaction(String productId, PurchaseState purchaseState) {
		this.productId = productId;
		this.purchaseState = purchaseState;
	}
}
