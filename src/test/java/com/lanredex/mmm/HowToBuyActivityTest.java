/*
 * Robolectric tests that drive HowToBuyActivity through clicks on its views. They check the side
 * menu's slide position, the links, shares and screens each button starts, the interstitial
 * failure toast, exit, and the activity's helper methods. After a click, the helpers drain the
 * main looper so that posted work has run, then read the intents the activity started in the order
 * it started them.
 */
package com.lanredex.mmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HowToBuyActivityTest {
	
	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own created,
	 * started and resumed activity.
	 */
	private final HowToBuyActivity activity = Robolectric.buildActivity(HowToBuyActivity.class).setup().get();
	
	private void click(int _id) {
		activity.findViewById(_id).performClick();
		// Runs work posted to the main thread, such as the stub interstitial's listener call, so
		// the checks after a click see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private Intent started() {
		// Takes the intent off the queue of started intents, so each call reads the next one and
		// gives null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}
	
	private void assertView(String _url) {
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(_url, intent.getDataString());
	}
	
	private void assertShare(String _text) {
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Game_Shop", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The share intent travels inside the chooser, so its type and extras are read from the
		// wrapped intent.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(_text, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Coda_Shop_Mobile", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}
	
	private float slideX() {
		// The slide's translationX records the side menu's position: -width when it is in,
		// getDip(-200) - width when it is out, and 0 before it first moves.
		return activity.findViewById(R.id.linear_slide).getTranslationX();
	}
	
	@Test
	public void startOpensTheGuideWithItsViews() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(HowToBuyActivity.class.getName(), launch.getComponent().getClassName());
		assertFalse(activity.isFinishing());
		assertNotNull(activity.findViewById(R.id.adview6));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_exit).getVisibility());
	}
	
	@Test
	@Config(qualifiers = "xhdpi")
	public void menuSlidesTheSideMenuInAndOut() {
		int width = activity.getDisplayWidthPixels();
		// For a width of 640, out is -400 - 640 = -1040.
		float out = activity.getDip(-200) - width;
		click(R.id.menu);
		assertEquals(-width, slideX(), 0);
		View slide = activity.findViewById(R.id.linear_slide);
		// The view's left edge plus its shift is 0, so the menu sits against the screen's left
		// edge.
		assertEquals(0, slide.getLeft() + slide.getTranslationX(), 0);
		click(R.id.menu);
		// Each menu press toggles the slide, out after in and in again after out.
		assertEquals(out, slideX(), 0);
		click(R.id.menu);
		assertEquals(-width, slideX(), 0);
	}
	
	@Test
	public void cancelClosesTheSideMenuOnlyWhenItIsIn() {
		click(R.id.image_cancle_slide);
		// With the menu never opened, cancel leaves the slide at 0.
		assertEquals(0, slideX(), 0);
		click(R.id.menu);
		click(R.id.image_cancle_slide);
		// Cancel moves the slide to the same spot as a second menu press, and the next menu press
		// brings it back in, so the two buttons share one state.
		assertEquals(activity.getDip(-200) - activity.getDisplayWidthPixels(), slideX(), 0);
		click(R.id.menu);
		assertEquals(-activity.getDisplayWidthPixels(), slideX(), 0);
	}
	
	@Test
	public void storeAndVideoButtonsOpenTheirLinks() {
		click(R.id.imageview1);
		assertView("https://play.google.com/store/apps/details?id=com.lanredex.mmm");
		click(R.id.button_coda_buy);
		assertView("https://youtu.be/ywb70gbS_ik");
		click(R.id.button_uni_buy);
		assertView("https://youtu.be/_XBmn4o5bE8");
		click(R.id.button_seller_buy);
		assertView("https://youtu.be/d3pvdBNE21w");
		click(R.id.button_korea);
		assertView("https://youtu.be/CqDIZp7wwuc");
	}
	
	@Test
	public void shareAndInviteOfferTheStoreLinks() {
		click(R.id.imageview_share);
		assertShare("https://play.google.com/store/apps/details?id=com.lanredex.mmm");
		click(R.id.button_invite);
		assertShare("https://play.google.com/store/apps/details?id=com.gameshop.mm");
	}
	
	@Test
	public void interstitialThatFailsToLoadShowsItsErrorCode() {
		activity.findViewById(R.id.button_coda_buy).performClick();
		// The stub answers the ad request only through a post, so no toast exists before the
		// looper runs.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		// The ad unit id does not fit the stub's pattern, so the load fails with code 1, and that
		// code ends the toast text.
		assertEquals("ads1", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void homeAboutAndBackStartTheirScreens() {
		click(R.id.button_home);
		assertEquals(CodaMainActivity.class.getName(), started().getComponent().getClassName());
		click(R.id.button_about);
		assertEquals(AboutActivity.class.getName(), started().getComponent().getClassName());
		activity.onBackPressed();
		assertEquals(CodaMainActivity.class.getName(), started().getComponent().getClassName());
		// A back press starts the main screen and does not finish this one.
		assertFalse(activity.isFinishing());
		// A link pressed after them opens the link, not the last screen.
		click(R.id.button_uni_buy);
		assertEquals(null, started().getComponent());
	}
	
	@Test
	public void exitFinishesTheScreen() {
		click(R.id.button_exit);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void helperCalls() {
		activity.showMessage("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		// textview1's x position is expected to equal the menu view's width.
		assertEquals(activity.findViewById(R.id.menu).getWidth(), activity.getLocationX(activity.findViewById(R.id.textview1)));
		// Both bounds are inclusive; max below min throws.
		assertEquals(5, activity.getRandom(5, 5));
		try {
			activity.getRandom(2, 1);
			// Reached only if no exception was thrown; the empty catch is the passing case.
			throw new AssertionError();
		} catch (IllegalArgumentException e) {
		}
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(1, false);
		list.setItemChecked(2, true);
		// Position 1 was checked and then unchecked, so only 0 and 2 come back, in order and as
		// doubles.
		assertEquals(Arrays.asList(0.0, 2.0), activity.getCheckedItemPositionsToArray(list));
	}
}
