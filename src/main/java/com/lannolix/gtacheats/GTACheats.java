/*
 * Shows the cheats by putting a CheatsFragment, built from the "Cheats" file and a language code,
 * into the container. Choosing a language in the menu dialog stores its code in static fields and
 * recreates the activity. onCreate then applies that locale before inflating the layout and builds
 * the fragment with the same code. Analytics is set up on the first creation in a process, guarded
 * by a static flag, and the translators item starts TranslatorsView.
 */
package com.lannolix.gtacheats;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Locale;

/**
 * Main screen: the cheats in the chosen language, else in the device language, with a menu to
 * open the translators and to choose the language.
 */
public class GTACheats extends AppCompatActivity {
	
	private static final String CHEATS_FILE = "Cheats";
	
	// The language chosen in the Language dialog holds for every screen until the process ends.
	public static boolean languageOverridden;
	/**
	 * A code taken from R.array.language_codes; it is read only while languageOverridden is true.
	 */
	public static String languageCode;
	/**
	 * The dialog always sets this to "", so the chosen Locale carries a language only.
	 */
	public static String countryCode;
	// Set once AnalyticsTrackers is initialised, which may happen only once a process.
	public static boolean playServicesReady;
	
	/**
	 * Copies the current configuration so its other settings stay, then changes only the given
	 * Resources in place. Each activity must call this itself, before it inflates anything.
	 */
	public static void applyLocale(String languageCode, String countryCode, Resources resources) {
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.setLocale(new Locale(languageCode, countryCode));
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (languageOverridden)
			applyLocale(languageCode, countryCode, getResources()); // before the layout, as in TranslatorsView
		setContentView(R.layout.gtacheats);
		
		// The flag is set only after initialize returns, so if initialize throws, the next
		// creation tries again.
		if (!playServicesReady) {
			AnalyticsTrackers.initialize(this);
			playServicesReady = true;
		}
		
		setSupportActionBar(findViewById(R.id.gtacheats_toolbar));
		
		// Replaced on every creation, since a fragment restored from saved state would keep the
		// language it was made with.
		String localeDir = languageOverridden ? languageCode : getResources().getConfiguration().locale.getLanguage();
		// The fragment gets a language code only: a device locale of en_US gives "en", and an
		// overridden choice gives e.g. "ar".
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, CheatsFragment.newInstance(CHEATS_FILE, localeDir))
				.commit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gtacheats, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.translators:
				startActivity(new Intent(this, TranslatorsView.class));
				return true;
			case R.id.language:
				new AlertDialog.Builder(this)
						.setTitle(R.string.language)
						.setItems(R.array.language_names, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								languageOverridden = true;
								// which indexes language_codes, so that array must keep the order
								// of language_names; item 1 gives "ar".
								languageCode = getResources().getStringArray(R.array.language_codes)[which];
								countryCode = "";
								recreate(); // reload the screen in that language
							}
						})
						.show();
				return true;
		}
		// Items not handled above go to the superclass, which reports them as not consumed.
		return super.onOptionsItemSelected(item);
	}
	
}
