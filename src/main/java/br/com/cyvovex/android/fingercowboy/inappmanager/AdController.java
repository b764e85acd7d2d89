/*
 * Listens for banner-ad events from the Mobclix ad view. A click on the ad pauses the attached
 * level if it is running. The banner can be shown or hidden through setAdVisibility. Each of these
 * does nothing while its ad view or level reference is null.
 */
package br.com.cyvovex.android.fingercowboy.inappmanager;

import android.view.View;

import br.com.cyvovex.android.fingercowboy.FCLevel;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

public class AdController implements MobclixAdViewListener {

	private MobclixAdView ad;
	
	private FCLevel fclevel;
	
	/**
	 * True makes the banner VISIBLE and false makes it INVISIBLE, so the view keeps its layout
	 * space. Nothing happens until an ad view is present.
	 */
	public void setAdVisibility(boolean visibility){
		if (ad!=null){
			if(visibility == true){
				ad.setVisibility(View.VISIBLE);
			}else{
				ad.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public void setFCLevel(FCLevel _fclevel){
		fclevel = _fclevel;
	}
	
	private void loadAd(){
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView view) {}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView view, int code) {
		return false;
	}

	@Override
	public void onAdClick(MobclixAdView view) {
		// The isPaused check means btnPause is called only on a running level. A click on an
		// already paused level leaves it alone.
		if(fclevel!=null){
			if(fclevel.isPaused()==false){
				fclevel.btnPause(null);
			}
		}
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView view, String url) {}

	@Override
	public void onFailedLoad(MobclixAdView view, int code) {}

	@Override
	public String keywords() {
		return null;
	}

	@Override
	public String query() {
		return null;
	}
	
}
