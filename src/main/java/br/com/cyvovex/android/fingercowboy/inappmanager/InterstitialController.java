/*
 * Wraps one Mobclix full-screen ad. It tracks whether an ad is ready with a single flag:
 * onFinishLoad sets the flag, and both a failed load and a display clear it. Callers request an ad
 * with loadInterstitial and can check hasLoadedInterstitial. showInterstitial then shows the ad
 * only when it is ready, so each loaded ad is displayed at most once. When the ad is dismissed, a
 * dialog offers a purchase through FCPlacar.
 */
package br.com.cyvovex.android.fingercowboy.inappmanager;

import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.cyvovex.android.fingercowboy.FCPlacar;
import br.com.cyvovex.android.minizombie.Resources;

import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;

public class InterstitialController implements
		MobclixFullScreenAdViewListener {

	private boolean interstitialLoaded = false;

	private MobclixFullScreenAdView fullScreenAdViewController;

	/**
	 * The view is built on the shared Resources context, and this object registers as its
	 * listener. That is how the load and dismiss callbacks below reach this class.
	 */
	public InterstitialController() {
		fullScreenAdViewController = new MobclixFullScreenAdView(Resources.GetContext());
		fullScreenAdViewController.addMobclixAdViewListener(this);
	}

	@Override
	public String keywords() {
		return null;
	}

	@Override
	public void onDismissAd(MobclixFullScreenAdView view) {
		// Every time an interstitial closes, this dialog asks the player whether to remove ads.
		// Remove calls FCPlacar's comprar with a null argument. Cancel only closes the dialog.
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(Resources.GetContext()).create();
	    alertDialog.setTitle("Remove Ads");
	    alertDialog.setMessage("Do you want to remove the ads?");
	    
	    alertDialog.setButton("Remove",
	            new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	FCPlacar.getInstance().comprar(null);
	                }
	            });
	    alertDialog.setButton2("Cancel",
	            new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                }
	            });

	    alertDialog.show();
	}

	@Override
	public void onFailedLoad(MobclixFullScreenAdView view, int code) {
		interstitialLoaded = false;
	}

	@Override
	public void onFinishLoad(MobclixFullScreenAdView view) {
		interstitialLoaded = true;
	}

	@Override
	public void onPresentAd(MobclixFullScreenAdView view) {}

	@Override
	public String query() {
		return null;
	}

	public void showInterstitial() {
		
		// Clearing the flag after displaying means a second call does nothing until
		// loadInterstitial is called again and onFinishLoad reports success.
		if (interstitialLoaded){
			fullScreenAdViewController.displayRequestedAd();
			interstitialLoaded = false;
		}
	}

	public boolean hasLoadedInterstitial(){
		return interstitialLoaded;
	}
	
	public void loadInterstitial() {
		fullScreenAdViewController.requestAd();
	}
}
