/*
 * Opens TranslatorsView from the main screen's menu, as the app does, and checks the grouped
 * translator list, how the screen closes and what it reports to analytics. Analytics reports are
 * read back from the log lines the analytics class writes.
 */
package com.lannolix.gtacheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannolix.list.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslatorsViewTest {
	
	/**
	 * Clears the language choice first, so the list is checked in the default language.
	 */
	private static TranslatorsView openFromMainScreen() {
		GTACheats.languageOverridden = false;
		GTACheats main = Robolectric.buildActivity(GTACheats.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.translators);
		return Robolectric.buildActivity(TranslatorsView.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}
	
	@Test
	public void listsTranslatorsUnderTheirLanguages() {
		TranslatorsView activity = openFromMainScreen();
		assertEquals("Translators", activity.getTitle().toString());
		
		ListView listView = activity.findViewById(R.id.listView);
		ListAdapter adapter = listView.getAdapter();
		List<String> headers = new ArrayList<String>();
		List<String> translators = new ArrayList<String>();
		// Each row is built fresh with no view to recycle and sorted into headers or translators
		// by its view type.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			if (adapter.getItemViewType(i) == ListItem.HEADER)
				headers.add(((TextView) row.findViewById(R.id.name)).getText().toString());
			else
				translators.add(((TextView) row).getText().toString());
		}
		// 175 rows are 30 headers plus 145 translator rows.
		assertEquals(175, adapter.getCount());
		assertEquals(30, headers.size());
		assertEquals("Čeština", headers.get(0));
		assertEquals("עברית", headers.get(29));
		List<String> expected = new ArrayList<String>();
		// The loop gives translator_001 to translator_144 in order, with translator_086 repeated
		// right after translator_115: 144 + 1 = 145 names.
		for (int i = 1; i <= 144; i++) {
			expected.add(String.format("translator_%03d", i));
			if (i == 115)
				expected.add("translator_086");
		}
		assertEquals(expected, translators);
		
		// Position 5 is the second header, so the Čeština group holds the four translators at
		// positions 1 to 4.
		assertEquals("Dansk", ((TextView) adapter.getView(5, null, listView).findViewById(R.id.name)).getText().toString());
		ImageView flag = (ImageView) adapter.getView(5, null, listView).findViewById(R.id.flag);
		assertEquals(R.drawable.flag_da, shadowOf(flag.getDrawable()).getCreatedFromResId());
		// a recycled row of the same kind shows its new translator
		View recycled = adapter.getView(1, null, listView);
		// Positions 1 and 2 are both translator rows, so the same view comes back, refilled with
		// translator_002.
		assertSame(recycled, adapter.getView(2, recycled, listView));
		assertEquals("translator_002", ((TextView) recycled).getText().toString());
	}
	
	@Test
	public void upAndBackCloseWithSlideAndOtherItemsAreConsumed() {
		TranslatorsView activity = openFromMainScreen();
		// A menu item TranslatorsView does not act on is still consumed and leaves the screen
		// open.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.language)));
		assertFalse(activity.isFinishing());
		
		// Up closes the screen with the left slide pair of animations.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.left_slide_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.left_slide_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		
		activity = openFromMainScreen();
		// Back needs both the key down and key up events to finish the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.left_slide_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}
	
	@Test
	public void startAndStopAreReportedToAnalytics() {
		openFromMainScreen();
		// Drops the reports already made by the screen opened above, so only this activity's start
		// and stop are counted.
		ShadowLog.clear();
		Robolectric.buildActivity(TranslatorsView.class).setup().stop();
		
		List<String> reports = new ArrayList<String>();
		// Only messages starting "report" are kept, which drops the "newTracker" lines.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics"))
			if (item.msg.startsWith("report"))
				reports.add(item.msg);
		assertEquals(Arrays.asList("reportActivityStart TranslatorsView", "reportActivityStop TranslatorsView"), reports);
	}
	
}
