// Stand-in for the ad SDK's listener: the screen overrides the calls that it needs.
package com.google.android.gms.ads;

public abstract class AdListener {
	
	public void onAdClosed() {
	}
	
	public void onAdFailedToLoad(int _errorCode) {
	}
	
	public void onAdLoaded() {
	}
	
	public void onAdOpened() {
	}
}
