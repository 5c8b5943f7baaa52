/*
 * Shows a screen whose buttons open video links through the system viewer; two of those buttons
 * first request an interstitial ad that shows itself once it loads. onCreate inflates the layout,
 * then initialize binds the views and attaches click handlers, then initializeLogic loads the two
 * banner ads. A menu button slides a side panel in and out with one shared animator, and the Click
 * counter tracks where the panel is; the panel holds home, about, invite and exit actions. One
 * Intent field is reused for both link and screen launches, and the back key starts the main
 * screen instead of closing this one.
 */
package com.lanredex.mmm;

import adrt.ADRTLogCatReader;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class HowToBuyActivity extends Activity {
	
	/**
	 * Kept as a double but only ever holds 0, 1 or 2, so the exact comparisons with 1 and 2 below
	 * always match as intended.
	 */
	private double Click = 0;
	
	private LinearLayout linear1;
	private LinearLayout linear_main;
	private Button menu;
	private TextView textview1;
	private LinearLayout linear2;
	private TextView textview6;
	private ImageView imageview1;
	private ImageView imageview_share;
	private LinearLayout linear_main_layout;
	private LinearLayout linear_slide;
	private LinearLayout linear_ads1;
	private LinearLayout linear_layout;
	private AdView adview5;
	private TextView textview2;
	private Button button_coda_buy;
	private TextView textview3;
	private Button button_uni_buy;
	private TextView textview4;
	private Button button_seller_buy;
	private TextView textview5;
	private Button button_korea;
	private LinearLayout linear17;
	private AdView adview6;
	private LinearLayout linear5;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear15;
	private LinearLayout linear16;
	private ImageView image_cancle_slide;
	private ImageView image_home;
	private Button button_home;
	private ImageView image_about;
	private Button button_about;
	private ImageView image_share;
	private Button button_invite;
	private Button button_exit;
	private InterstitialAd ads;
	
	private Intent ins = new Intent();
	/**
	 * One animator drives both slide directions. The property name, duration, repeat settings and
	 * interpolator are set only in the slide-in branch, and the slide-out paths rely on them
	 * because they run only after Click has reached 1.
	 */
	private ObjectAnimator obj = new ObjectAnimator();
	/**
	 * Assigned at the end of initialize. The interstitial handlers read it only when clicked,
	 * which is after initialize returns, so they never attach null.
	 */
	private AdListener _ads_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.how_to_buy);
		// initialize must follow setContentView, because findViewById searches the inflated layout
		// and returns null before it exists.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear_main = (LinearLayout) findViewById(R.id.linear_main);
		menu = (Button) findViewById(R.id.menu);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		textview6 = (TextView) findViewById(R.id.textview6);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		imageview_share = (ImageView) findViewById(R.id.imageview_share);
		linear_main_layout = (LinearLayout) findViewById(R.id.linear_main_layout);
		linear_slide = (LinearLayout) findViewById(R.id.linear_slide);
		linear_ads1 = (LinearLayout) findViewById(R.id.linear_ads1);
		linear_layout = (LinearLayout) findViewById(R.id.linear_layout);
		adview5 = (AdView) findViewById(R.id.adview5);
		textview2 = (TextView) findViewById(R.id.textview2);
		button_coda_buy = (Button) findViewById(R.id.button_coda_buy);
		textview3 = (TextView) findViewById(R.id.textview3);
		button_uni_buy = (Button) findViewById(R.id.button_uni_buy);
		textview4 = (TextView) findViewById(R.id.textview4);
		button_seller_buy = (Button) findViewById(R.id.button_seller_buy);
		textview5 = (TextView) findViewById(R.id.textview5);
		button_korea = (Button) findViewById(R.id.button_korea);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		adview6 = (AdView) findViewById(R.id.adview6);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		image_cancle_slide = (ImageView) findViewById(R.id.image_cancle_slide);
		image_home = (ImageView) findViewById(R.id.image_home);
		button_home = (Button) findViewById(R.id.button_home);
		image_about = (ImageView) findViewById(R.id.image_about);
		button_about = (Button) findViewById(R.id.button_about);
		image_share = (ImageView) findViewById(R.id.image_share);
		button_invite = (Button) findViewById(R.id.button_invite);
		button_exit = (Button) findViewById(R.id.button_exit);
		
		// Toggles the slide menu: first click slides it in, second slides it out
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Click is 0 while the slide menu is out, 1 after it slid in, and goes back to 0
				// on the next toggle; image_cancle_slide also resets it, but only from 1.
				Click++;
				if (Click == 1) {
					obj.setTarget(linear_slide);
					obj.setPropertyName("translationX");
					// Both ends are shifted left by the screen width. For example, with a width of
					// 1080 px and -200 dip at density 3 (-600 px), the panel moves from -1680 to
					// -1080, which is 600 px to the right.
					obj.setFloatValues(SketchwareUtil.getDip(getApplicationContext(), -200) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), 0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					obj.setDuration(500);
					// With a repeat count of 0 the reverse mode never takes effect, so each start
					// plays the motion once.
					obj.setRepeatMode(ObjectAnimator.REVERSE);
					obj.setRepeatCount(0);
					obj.setInterpolator(new AccelerateInterpolator());
					obj.start();
				}
				else {
					if (Click == 2) {
						obj.setTarget(linear_slide);
						// Runs the slide-in range backwards, reusing the property, duration and
						// interpolator set there. With the numbers above it moves from -1080 back
						// to -1680.
						obj.setFloatValues(0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), SketchwareUtil.getDip(getApplicationContext(), -200) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						obj.start();
						Click = 0;
					}
				}
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setComponent(null);
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lanredex.mmm"));
				startActivity(ins);
			}
		});
		
		imageview_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.lanredex.mmm");
				share.putExtra(Intent.EXTRA_SUBJECT, "Coda_Shop_Mobile");
				startActivity(Intent.createChooser(share, "Game_Shop"));
			}
		});
		
		button_coda_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each click replaces the field with a new interstitial. The shared listener's
				// onAdLoaded shows whichever interstitial the field holds when a load finishes.
				ads = new InterstitialAd(getApplicationContext());
				ads.setAdListener(_ads_ad_listener);
				ads.setAdUnitId("YOUR_AD_UNIT_ID");
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
				ads.loadAd(adRequest);
				// ins is one Intent shared by every handler here. Each handler sets only the
				// fields it needs, so action or data set by an earlier click stay on it; the
				// class set by home, about or back is cleared so the link opens.
				ins.setComponent(null);
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("https://youtu.be/ywb70gbS_ik"));
				// loadAd returns before the ad arrives, so the link opens at once and the ad
				// appears later, when onAdLoaded fires.
				startActivity(ins);
			}
		});
		
		button_uni_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setComponent(null);
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("https://youtu.be/_XBmn4o5bE8"));
				startActivity(ins);
			}
		});
		
		button_seller_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setComponent(null);
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("https://youtu.be/d3pvdBNE21w"));
				startActivity(ins);
			}
		});
		
		button_korea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ads = new InterstitialAd(getApplicationContext());
				ads.setAdListener(_ads_ad_listener);
				ads.setAdUnitId("YOUR_AD_UNIT_ID");
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
				ads.loadAd(adRequest);
				ins.setComponent(null);
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("https://youtu.be/CqDIZp7wwuc"));
				startActivity(ins);
			}
		});
		
		image_cancle_slide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only closes the panel while it is in. When Click is 0 the tap does nothing, so
				// the panel is never animated out a second time.
				if (Click == 1) {
					obj.setTarget(linear_slide);
					obj.setFloatValues(0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), SketchwareUtil.getDip(getApplicationContext(), -200) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					obj.start();
					Click = 0;
				}
			}
		});
		
		button_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// setClass sets an explicit component, which decides the target even though the
				// action and data left by a link click are still on ins.
				ins.setClass(getApplicationContext(), CodaMainActivity.class);
				startActivity(ins);
			}
		});
		
		button_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setClass(getApplicationContext(), AboutActivity.class);
				startActivity(ins);
			}
		});
		
		button_invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds a fresh Intent each time, so nothing from the shared ins reaches the
				// chooser.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.gameshop.mm");
				share.putExtra(Intent.EXTRA_SUBJECT, "Coda_Shop_Mobile");
				startActivity(Intent.createChooser(share, "Game_Shop"));
			}
		});
		
		button_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// finish closes only this activity and returns to whatever lies below it in the
				// task.
				finish();
			}
		});
		
		_ads_ad_listener = new AdListener() {
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				// Appends the error code to "ads", so code 3 gives "ads3".
				SketchwareUtil.showMessage(getApplicationContext(), "ads".concat(String.valueOf(_errorCode)));
			}
			@Override
			public void onAdLoaded() {
				// Shows the interstitial that the field holds at the moment the load completes.
				ads.show();
			}
			@Override
			public void onAdOpened() {
			}
		};
	}
	
	private void initializeLogic() {
		// Each banner gets its own request, built the same way.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adview5.loadAd(adRequest);
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adview6.loadAd(adRequest2);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so back never closes this screen. It starts the main screen with
		// ins, which may still carry the action and data from an earlier link click.
		ins.setClass(getApplicationContext(), CodaMainActivity.class);
		startActivity(ins);
	}
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, both measured relative to
		// the window rather than the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bounds are inclusive: for min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1
		// gives 1 to 6. If max is below min, the argument is not positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can hold entries whose value is false for items that were unchecked, so each
		// value is tested. Keys are list positions, returned in ascending key order as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dip to pixels with the screen density; for example, 10 dip at density 2.0 gives
		// 20.0f.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the current display metrics, so the width follows the present orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
