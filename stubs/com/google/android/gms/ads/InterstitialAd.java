// Stand-in for the ad SDK's interstitial: no ad is fetched or drawn. Like the real service, loadAd
// answers the listener later on the main thread: a well-formed ad unit id loads, any other fails
// with error code 1, an invalid request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	
	private AdListener listener;
	private String adUnitId;
	
	public InterstitialAd(Context _context) {
	}
	
	public void setAdListener(AdListener _listener) {
		listener = _listener;
	}
	
	public void setAdUnitId(String _adUnitId) {
		adUnitId = _adUnitId;
	}
	
	public void loadAd(AdRequest _request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
					listener.onAdLoaded();
				}
				else {
					listener.onAdFailedToLoad(1);
				}
			}
		});
	}
	
	public void show() {
	}
}
