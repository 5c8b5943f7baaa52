// Stand-in for the ad SDK's banner view: no ad server is here, so it fetches nothing and the
// banner stays a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}
	
	public void loadAd(AdRequest _request) {
	}
}
