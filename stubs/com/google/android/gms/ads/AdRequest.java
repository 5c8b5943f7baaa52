// Stand-in for the ad SDK's request: no ad server is here, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
	
	public static class Builder {
		
		public Builder addTestDevice(String _deviceId) {
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
