/*
 * Shows a fixed list of translator credits, grouped by language, in a ListView under a toolbar
 * with an up arrow. onCreate applies any overridden locale, inflates the layout and makes sure the
 * app analytics tracker exists. It then appends rows to one list in display order, each language
 * as a FlagItem header followed by TranslatorItem rows, and hands that list to an ItemAdapter.
 * onStart and onStop report screen visibility to Google Analytics only when Play services are
 * ready. Both the up arrow and the back key close the screen with a slide animation.
 */
package com.lannolix.gtacheats;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.lannolix.list.FlagItem;
import com.lannolix.list.ItemAdapter;
import com.lannolix.list.ListItem;
import com.lannolix.list.TranslatorItem;

import java.util.ArrayList;

public class TranslatorsView extends AppCompatActivity {
	
	/**
	 * savedInstanceState is only passed to the superclass, so the whole list is rebuilt on every
	 * creation, including after a configuration change.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale is applied before setContentView and setTitle so that the layout and the
		// title string resolve in the overridden language rather than the device language.
		if (GTACheats.languageOverridden)
			GTACheats.applyLocale(GTACheats.languageCode, GTACheats.countryCode, getResources()); // update this Context's Locale
		setContentView(R.layout.translatorsview);
		
		// getInstance throws IllegalStateException unless initialize has already run, so this
		// call depends on that having happened whenever playServicesReady is true.
		if (GTACheats.playServicesReady) {
			// Make sure the app tracker exists
			AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
		}
		
		// The toolbar becomes the action bar first, so the getSupportActionBar call below returns
		// the bar backed by this toolbar.
		Toolbar toolbar = findViewById(R.id.gtacheats_toolbar);
		setSupportActionBar(toolbar);
		// A tap on the up arrow reaches onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show on the left side, the up arrow to return to parent
		setTitle(R.string.translators);
		
		// One Object variable is reused for every entry; a cast from Object always compiles, so a
		// type that is not a ListItem would fail only at runtime with ClassCastException.
		Object object;
		// If the layout has no view with this id, listView is null and setAdapter at the end
		// throws.
		ListView listView = findViewById(R.id.listView);
		// Rows are shown in the order they are added and nothing sorts them afterwards, so a
		// translator row belongs to whichever FlagItem was added last before it.
		ArrayList<ListItem> data = new ArrayList<ListItem>();
		
		// Each header pairs the language's own name with its flag drawable.
		object = new FlagItem("Čeština", R.drawable.flag_cs);
		data.add((ListItem) object);
		// Every translator row passes the same empty string and two zeros after the key; only the
		// key changes from row to row.
		object = new TranslatorItem("translator_001", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_002", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_003", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_004", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Dansk", R.drawable.flag_da);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_005", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_006", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_007", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_008", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_009", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_010", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_011", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Deutsch", R.drawable.flag_de);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_012", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_013", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_014", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_015", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_016", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_017", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Eesti", R.drawable.flag_et);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_018", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_019", "", 0, 0);
		data.add((ListItem) object);
		
		// The order of these blocks fixes the group order, so Greek sits between Eesti and
		// Español, and the three right-to-left languages come last.
		object = new FlagItem("Ελληνικά", R.drawable.flag_el);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_020", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_021", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_022", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_023", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Español (Castellano)", R.drawable.flag_es_es);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_024", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_025", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_026", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_027", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_028", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_029", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_030", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_031", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_032", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_033", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_034", "", 0, 0);
		data.add((ListItem) object);
		
		// Castilian and Latin American Spanish are separate groups with separate flags, flag_es_es
		// and flag_es.
		object = new FlagItem("Español (Latinoamérica)", R.drawable.flag_es);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_035", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_036", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_037", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_038", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_039", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Français", R.drawable.flag_fr);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_040", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_041", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_042", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_043", "", 0, 0);
		data.add((ListItem) object);
		
		// Keys run in one sequence across all groups, 001 to 144, so a row's language follows only
		// from its position after a header, not from its key.
		object = new FlagItem("Bahasa Indonesia", R.drawable.flag_id);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_044", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_045", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_046", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_047", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_048", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_049", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_050", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_051", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_052", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_053", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Italiano", R.drawable.flag_it);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_054", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_055", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_056", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_057", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_058", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_059", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_060", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_061", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Íslenska", R.drawable.flag_is);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_062", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_063", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_064", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Magyar", R.drawable.flag_hu);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_065", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_066", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_067", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_068", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_069", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_070", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_071", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Македонски", R.drawable.flag_mk);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_072", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_073", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Bahasa Melayu", R.drawable.flag_ms);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_074", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Nederlands", R.drawable.flag_nl);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_075", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_076", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_077", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_078", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_079", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_080", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_081", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_082", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_083", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Norsk Bokmål", R.drawable.flag_nb);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_084", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_085", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_086", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_087", "", 0, 0);
		data.add((ListItem) object);
		
		// No FlagItem is added before these two rows, so they show under the Norsk Bokmål header
		// together with the four rows above.
		object = new TranslatorItem("translator_088", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_089", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Polski", R.drawable.flag_pl);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_090", "", 0, 0);
		data.add((ListItem) object);
		
		// Brazilian and European Portuguese are likewise kept as two groups with their own flags.
		object = new FlagItem("Português (Brasil)", R.drawable.flag_pt);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_091", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_092", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_093", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Português (Europeu)", R.drawable.flag_pt_pt);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_094", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_095", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_096", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Română", R.drawable.flag_ro);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_097", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Русский", R.drawable.flag_ru);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_098", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_099", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_100", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_101", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_102", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Slovenčina", R.drawable.flag_sk);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_103", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_104", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_105", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_106", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Slovenščina", R.drawable.flag_sl);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_107", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_108", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_109", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Srpski", R.drawable.flag_sr_latn);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_110", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_111", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_112", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Suomi", R.drawable.flag_fi);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_113", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_114", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Svenska", R.drawable.flag_sv);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_115", "", 0, 0);
		data.add((ListItem) object);
		// translator_086 was already added under Norsk Bokmål; nothing here removes repeats, so
		// that row appears in both groups.
		object = new TranslatorItem("translator_086", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_116", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_117", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_118", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("Türkçe", R.drawable.flag_tr);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_119", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_120", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_121", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_122", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_123", "", 0, 0);
		data.add((ListItem) object);
		
		// These last three groups use the same language codes, ar, fa and he, that CheatsFragment
		// treats as right-to-left locale directories.
		object = new FlagItem("العربية", R.drawable.flag_ar);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_124", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_125", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_126", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_127", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_128", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_129", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_130", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("فارسی", R.drawable.flag_fa);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_131", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_132", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_133", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_134", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_135", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_136", "", 0, 0);
		data.add((ListItem) object);
		
		object = new FlagItem("עברית", R.drawable.flag_he);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_137", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_138", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_139", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_140", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_141", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_142", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_143", "", 0, 0);
		data.add((ListItem) object);
		object = new TranslatorItem("translator_144", "", 0, 0);
		data.add((ListItem) object);
		
		// The list is complete before it is attached, so the ListView has every row from its first
		// layout pass.
		ItemAdapter adapter = new ItemAdapter(this, data, true, false);
		listView.setAdapter(adapter);
	}
	
	/**
	 * The start report here and the stop report in onStop depend on the same static flag, so they
	 * form a pair only if the flag keeps its value between the two callbacks.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (GTACheats.playServicesReady) {
			// SCREEN TRACKING
			GoogleAnalytics.getInstance(this).reportActivityStart(this); // Google Analytics
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (GTACheats.playServicesReady) {
			// SCREEN TRACKING
			GoogleAnalytics.getInstance(this).reportActivityStop(this); // Google Analytics
		}
	}
	
	/**
	 * Only the home item is handled, yet true is returned for every item, so any other selection
	 * is consumed here and does not reach the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return true;
	}
	
	/**
	 * finish is called instead of super.onBackPressed so that a custom transition can be set, and
	 * overridePendingTransition has to follow finish straight away to replace the default exit
	 * animation.
	 */
	@Override
	public void onBackPressed() {
		finish();
		// The first animation applies to the screen being revealed and the second to this closing
		// screen.
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
}
