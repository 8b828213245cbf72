/*
 * Drives GTACheats under Robolectric: the first screen in the device language, choosing Arabic
 * from the language dialog, and the analytics setup being made once. It reads what the WebView was
 * given through the shadow's record of the last loadDataWithBaseURL call.
 */
package com.lannolix.gtacheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GTACheatsTest {
	
	/**
	 * Resets the static choice so each test starts in the device language.
	 */
	@Before
	public void deviceLanguage() {
		GTACheats.languageOverridden = false;
	}
	
	/**
	 * Throws NullPointerException when nothing was loaded, as the record is then null.
	 */
	static String shownHtml(GTACheats activity) {
		WebView webview = activity.findViewById(R.id.webview);
		return shadowOf(webview).getLastLoadDataWithBaseURL().data;
	}
	
	@Test
	public void startShowsToolbarAndCheatsOfDeviceLanguage() {
		GTACheats activity = Robolectric.buildActivity(GTACheats.class).setup().get();
		
		assertEquals("GTA Cheats", ((Toolbar) activity.findViewById(R.id.gtacheats_toolbar)).getTitle());
		String html = shownHtml(activity);
		assertTrue(html.startsWith("<html>"));
		assertTrue(html.contains("Full health"));
		assertTrue(html.contains("font-size: 100%") && html.contains("width: 28px"));
		// No unreplaced "{%" template markers may be left in the page.
		assertFalse(html.contains("{%"));
		// Relative image names in the HTML resolve against this asset folder.
		assertEquals("file:///android_asset/images/", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().baseUrl);
	}
	
	@Test
	public void choosingArabicReloadsInArabicRightToLeft() {
		ActivityController<GTACheats> controller = Robolectric.buildActivity(GTACheats.class).setup();
		assertTrue(shadowOf(controller.get()).clickMenuItem(R.id.language));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Position 1 of language_names maps to "ar" in language_codes.
		dialog.getListView().performItemClick(null, 1, 1);
		// recreate runs on the main looper, and after idling, controller.get() returns the
		// recreated activity.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		
		GTACheats reloaded = controller.get();
		String html = shownHtml(reloaded);
		assertTrue(html.startsWith("<html dir=\"rtl\">"));
		assertTrue(html.contains("صحة كاملة"));
		assertEquals("ar", reloaded.getResources().getConfiguration().locale.getLanguage());
		
		// The choice stays in GTACheats' static fields, so TranslatorsView also comes up in
		// Arabic.
		shadowOf(reloaded).clickMenuItem(R.id.translators);
		Intent started = shadowOf(reloaded).getNextStartedActivity();
		TranslatorsView translators = Robolectric.buildActivity(TranslatorsView.class, started).setup().get();
		assertEquals("المترجمون", translators.getTitle().toString());
	}
	
	@Test
	public void analyticsTrackerIsMadeOnceAndReused() {
		// Two creations in one process must not initialise analytics twice.
		Robolectric.buildActivity(GTACheats.class).setup();
		Robolectric.buildActivity(GTACheats.class).setup();
		
		assertTrue(GTACheats.playServicesReady);
		AnalyticsTrackers trackers = AnalyticsTrackers.getInstance();
		assertSame(trackers.getTracker(AnalyticsTrackers.Target.APP), trackers.getTracker(AnalyticsTrackers.Target.APP));
	}
	
}
