/*
 * Runs GTACheats under Robolectric and checks what the cheats fragment puts on screen. It covers a
 * language whose cheats cannot be opened and the text and icon sizes chosen for larger screen
 * qualifiers.
 */
package com.lannolix.gtacheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheatsFragmentTest {
	
	/**
	 * The language fields are static and outlive each test in the same process, so they are
	 * cleared to stop a later test starting in French.
	 */
	@After
	public void deviceLanguage() {
		GTACheats.languageOverridden = false;
	}
	
	@Test
	public void languageWithoutCheatsShowsErrorAndLeavesWebViewEmpty() {
		GTACheats.languageOverridden = true;
		GTACheats.languageCode = "fr";
		GTACheats.countryCode = "";
		GTACheats activity = Robolectric.buildActivity(GTACheats.class).setup().get();
		
		// The error is reported only as a toast.
		assertEquals("Error\nCould not open cheats file.", ShadowToast.getTextOfLatestToast());
		// No HTML is loaded when the file is missing, so the last recorded load is null.
		assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
	}
	
	@Test
	public void largerScreensGetLargerTextAndIcons() {
		// The default size, checked in GTACheatsTest, gives 100% and 28px; large raises these to
		// 107% and 32px, and xlarge to 115% and 36px.
		RuntimeEnvironment.setQualifiers("large");
		String html = GTACheatsTest.shownHtml(Robolectric.buildActivity(GTACheats.class).setup().get());
		assertTrue(html.contains("font-size: 107%") && html.contains("width: 32px"));
		
		RuntimeEnvironment.setQualifiers("xlarge");
		html = GTACheatsTest.shownHtml(Robolectric.buildActivity(GTACheats.class).setup().get());
		assertTrue(html.contains("font-size: 115%") && html.contains("width: 36px"));
	}
	
}
