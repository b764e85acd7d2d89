/*
 * Singleton that connects the game's menus to in-app billing. Building the single instance
 * configures BillingController and registers an observer, and that observer sends every billing
 * callback back into this instance's handler methods. Menus start a purchase through one of the
 * two comprar overloads, which store the calling menu so the later response can refresh it. A
 * successful response either re-enables the chapter menu's buy button or credits coins through
 * StoreManager. A purchase-state change rescans the stored transactions to decide whether the full
 * game is owned.
 */
package br.com.cyvovex.android.fingercowboy.billing;

import br.com.cyvovex.android.fingercowboy.MenuCapitulo;
import br.com.cyvovex.android.fingercowboy.store.MenuStoreCoin;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;

import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

public class InAppManager {
	
	// =============================================================
	// Fields
	// =============================================================
	
	private static InAppManager instance = new InAppManager();
	private static String TAG = "InAppManager";
	/**
	 * Id given to showDialog on the context's activity when billing is reported as unsupported.
	 */
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
	
	private AbstractBillingObserver mBillingObserver;
	/**
	 * The last menus that started a purchase, kept so the responses that arrive later can update
	 * them; either may still be null when a response arrives.
	 */
	private MenuCapitulo menuCapitulo;
	private MenuStoreCoin menuCoin;
	
	/**
	 * Set only by updateOwnedItems, from whether a PURCHASED transaction for the full-game id was
	 * found; false until the first scan.
	 */
	private boolean comprou_addFree = false;
	
	private InAppManager() {
		
		// The controller is configured before the observer is created, because
		// createBillingObserver immediately registers it and starts the support checks.
		startBillingController();
		createBillingObserver();
		
	}
	
	public static InAppManager getInstance() {
		return instance;
	}
	
	private void startBillingController() {
		BillingController.setDebug(true);
		BillingController
				.setConfiguration(new BillingController.IConfiguration() {
				
					@Override
					public byte[] getObfuscationSalt() {
						// placeholder salt
						return new byte[] { 0, 0, 0, 0, 0, 0, 0,
						                    0, 0, 0, 0, 0, 0, 0, 0, 0,
						                    0, 0, 0, 0 };
					}
					
					@Override
					public String getPublicKey() {
						return "your public key here";
					}
					
				});
	}
	
	/**
	 * Buys a coin pack by product id. The menu is stored so onRequestPurchaseResponse can refresh
	 * its coin text after a successful response.
	 */
	public void comprar(String idItem, MenuStoreCoin menuCoin) {
		this.menuCoin = menuCoin;
		
		BillingController
				.requestPurchase(Resources.GetContext(),
				                 idItem,
				                 true /* confirmar */,
				                 null);
	}
	
	/**
	 * Buys the full game. The buy button stays disabled from here until a RESULT_OK response for
	 * the full-game id calls enableBtnCompra.
	 */
	public void comprar(MenuCapitulo _menuCapitulo) {
		this.menuCapitulo = _menuCapitulo;
		
		if (menuCapitulo != null)
			this.menuCapitulo.disableBtnCompra();

		BillingController
				.requestPurchase(Resources.GetContext(),
				                 "br.com.cyvovex.android.fingercowboy.fullgame",
				                 true /* confirmar */,
				                 null);
	}
	
	public boolean comprado() {
		return comprou_addFree;
	}
	
	// =============================================================
	// Billing Management
	// =============================================================
	
	public void createBillingObserver() {
		// The observer forwards every billing callback to this singleton
		mBillingObserver = new AbstractBillingObserver(Resources.GetContext()) {
			
			@Override
			public void onBillingChecked(boolean supported) {
				InAppManager.getInstance().onBillingChecked(supported);
			}
			
			@Override
			public void onPurchaseStateChanged(String itemId,
			                                   Transaction.PurchaseState state) {
				
				InAppManager.getInstance().onPurchaseStateChanged(itemId, state);
			}
			
			@Override
			public void onRequestPurchaseResponse(String itemId,
			                                      BillingRequest.ResponseCode response) {
				InAppManager.getInstance().onRequestPurchaseResponse(itemId, response);
			}
			
			@Override
			public void onSubscriptionChecked(boolean supported) {
				InAppManager.getInstance().onSubscriptionChecked(supported);
			}
		};
		
		// Register the observer to the BillingController
		BillingController.registerObserver(mBillingObserver);
		
		// Check if in-app billing is supported
		BillingController.checkBillingSupported(Resources.GetContext());
		
		// Check if subscriptions are supported
		BillingController.checkSubscriptionSupported(Resources.GetContext());
	}
	
	/**
	 * Answer to checkBillingSupported from createBillingObserver: with support, past transactions
	 * are restored; without it, the error dialog is shown instead.
	 */
	public void onBillingChecked(boolean supported) {
		if (supported) {
			// Restore the transactions performed by this user
			restoreTransactions();
			
		} else {
			// Billing not supported: show the error dialog
			Resources.GetContext().showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
		}
	}
	
	/**
	 * Ignores the item and state passed in and rebuilds ownership from all stored transactions.
	 */
	public void onPurchaseStateChanged(String itemId,
	                                   Transaction.PurchaseState state) {
		updateOwnedItems();
	}
	
	public void onRequestPurchaseResponse(String itemId,
	                                      BillingRequest.ResponseCode response) {
		// Any code other than RESULT_OK leaves the coins, the buy button and the coin text as they
		// are.
		if (response == BillingRequest.ResponseCode.RESULT_OK) {
			
			// Each coin pack id gives a fixed credit: coins3k adds 3000, coins27k 27000, coins82k
			// 82000. An unknown id credits nothing but still refreshes the coin text below.
			if ("br.com.cyvovex.android.fingercowboy.fullgame".equals(itemId)) {
				
				if (menuCapitulo != null)
					menuCapitulo.enableBtnCompra();
				
			} else if ("br.com.cyvovex.android.fingercowboy.coins3k".equals(itemId)) {
				StoreManager.getInstance().sumUserCoin(3000);
				
			} else if ("br.com.cyvovex.android.fingercowboy.coins27k".equals(itemId)) {
				StoreManager.getInstance().sumUserCoin(27000);
				
			} else if ("br.com.cyvovex.android.fingercowboy.coins82k".equals(itemId)) {
				StoreManager.getInstance().sumUserCoin(82000);
				
			}
			
			if (menuCoin != null)
				menuCoin.updateCoinText();
		}
	}
	
	public void onSubscriptionChecked(boolean supported) {
	}
	
	private void restoreTransactions() {
		// Only restore once per observer
		if (!mBillingObserver.isTransactionsRestored()) {
			BillingController.restoreTransactions(Resources.GetContext());
		}
	}
	
	private void updateOwnedItems() {
		// Keeps the product ids of transactions in PURCHASED state. Duplicates do no harm, because
		// the list is only tested with contains.
		List<Transaction> transactions = BillingController.getTransactions(Resources.GetContext());
		ArrayList<String> ownedItems = new ArrayList<String>();
		
		for (Transaction t : transactions) {
			if (t.purchaseState == Transaction.PurchaseState.PURCHASED) {
				ownedItems.add(t.productId);
			}
		}
		
		if (ownedItems.contains("br.com.cyvovex.android.fingercowboy.fullgame")) {
			// full game purchased!
			comprou_addFree = true;
			
			// liberaCompra is called only on the owned branch; the menu gets no call when the flag
			// drops back to false.
			if (menuCapitulo != null)
				menuCapitulo.liberaCompra();
		} else {
			comprou_addFree = false;
		}
		
	}
}
