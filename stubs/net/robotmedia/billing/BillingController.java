// Stand-in for the in-app billing service: no store is reached and nothing is ever paid, so every
// purchase request is answered RESULT_USER_CANCELED and no transaction is held. Only a test's own
// call to answerPurchase records a purchase. As the service does, it answers later, on the main
// thread.
package net.robotmedia.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

public class BillingController {

	public interface IConfiguration {
		byte[] getObfuscationSalt();

		String getPublicKey();
	}

	private static final List<AbstractBillingObserver> observers = new ArrayList<AbstractBillingObserver>();
	private static final List<Transaction> transactions = new ArrayList<Transaction>();

	public static void setDebug(boolean debug) {
	}

	/**
	 * Ignored here; the library uses this salt and key.
	 */
	public static void setConfiguration(IConfiguration configuration) {
	}

	public static void registerObserver(AbstractBillingObserver observer) {
		observers.add(observer);
	}

	/**
	 * Always answers supported here, whatever the device offers.
	 */
	public static void checkBillingSupported(Context context) {
		answer(() -> {
			for (AbstractBillingObserver observer : observers) {
				observer.onBillingChecked(true);
			}
		});
	}

	public static void checkSubscriptionSupported(Context context) {
		answer(() -> {
			for (AbstractBillingObserver observer : observers) {
				observer.onSubscriptionChecked(false);
			}
		});
	}

	public static void requestPurchase(Context context, String itemId, boolean confirm, String developerPayload) {
		answer(() -> {
			for (AbstractBillingObserver observer : observers) {
				observer.onRequestPurchaseResponse(itemId, BillingRequest.ResponseCode.RESULT_USER_CANCELED);
			}
		});
	}

	/** A purchase of itemId answered RESULT_OK; for tests alone. */
	public static void answerPurchase(String itemId) {
		transactions.add(new Transaction(itemId, Transaction.PurchaseState.PURCHASED));
		for (AbstractBillingObserver observer : observers) {
			observer.onRequestPurchaseResponse(itemId, BillingRequest.ResponseCode.RESULT_OK);
			observer.onPurchaseStateChanged(itemId, Transaction.PurchaseState.PURCHASED);
		}
	}

	public static void restoreTransactions(Context context) {
		answer(() -> {
			for (AbstractBillingObserver observer : observers) {
				observer.onTransactionsRestored();
			}
		});
	}

	public static List<Transaction> getTransactions(Context context) {
		return new ArrayList<Transaction>(transactions);
	}

	private static void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
