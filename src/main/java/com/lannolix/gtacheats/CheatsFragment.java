/*
 * Builds one cheats page by merging two HTML assets, the shared wrapper.html and a per-locale
 * cheats file, into a single document shown in a WebView. newInstance stores the file name and
 * locale directory as fragment arguments, and onCreateView reads them back under the same keys.
 * The wrapper's placeholders are filled with the cheats markup and with icon and font sizes picked
 * from the screen size class. Right-to-left locale directories also get a dir attribute on the
 * html tag.
 */
package com.lannolix.gtacheats;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;

public class CheatsFragment extends Fragment {
	
	public static CheatsFragment newInstance(String cheatsFile, String localeDirectory) { // creating a new fragment needs these parameters
		CheatsFragment fragment = new CheatsFragment();
		Bundle args = new Bundle(); // create a bundle for the arguments of that fragment
		// These keys must match the getString calls in onCreateView; a missing cheatsFile there
		// makes toLowerCase throw.
		args.putString("cheatsFile", cheatsFile);
		args.putString("localeDir", localeDirectory);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cheats_fragment, container, false);
		
		final String localeDir = getArguments().getString("localeDir");
		String cheatsFile = getArguments().getString("cheatsFile");
		
		// Both start empty and stay empty when their asset cannot be opened, which is what the
		// length check before loading relies on.
		String html = "", wrapper = "";
		WebView webview = rootView.findViewById(R.id.webview);
		webview.setBackgroundColor(Color.TRANSPARENT);
		
		try { // read the file and convert it to string
			InputStream inputStream = getActivity().getAssets().open("wrapper.html");
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			try {
				while ((line = bufferedReader.readLine()) != null) { // while there are lines to be read
					stringBuilder.append(line).append('\n');
				}
			} catch (IOException e) {
				// An IOException while reading lines is rethrown unchecked, so it escapes the
				// outer catch and shows no toast.
				throw new RuntimeException(e);
			}
			inputStream.close();
			wrapper = stringBuilder.toString();
		} catch (IOException e) {
			// onCreateView runs on the UI thread, so runOnUiThread runs this Runnable at once.
			getActivity().runOnUiThread(new Runnable() { // work on UI thread
				public void run() {
					Toast.makeText(getActivity(), getResources().getString(R.string.error) + "\nCould not open HTML wrapper.", Toast.LENGTH_LONG).show(); // on screen message
				}
			});
		}
		
		try { // read the file and convert it to string
			// With localeDir "de" and cheatsFile "GTA5" this opens "de/gta5.html"; Locale.ENGLISH
			// keeps lowercasing the same whatever the device locale is.
			InputStream inputStream = getActivity().getAssets().open(localeDir + "/" + cheatsFile.toLowerCase(Locale.ENGLISH) + ".html");
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			try {
				while ((line = bufferedReader.readLine()) != null) { // while there are lines to be read
					stringBuilder.append(line).append('\n');
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			inputStream.close();
			html = stringBuilder.toString();
		} catch (IOException e) {
			getActivity().runOnUiThread(new Runnable() { // work on UI thread
				public void run() {
					Toast.makeText(getActivity(), getResources().getString(R.string.error) + "\nCould not open cheats file.", Toast.LENGTH_LONG).show(); // on screen message
				}
			});
		}
		
		// Load HTML into WebView
		if (wrapper.length() > 0 && html.length() > 0) {
			// Small and normal screens keep these defaults; a large screen gets 32 and 107, and an
			// xlarge one gets 36 and 115.
			String iconSize = "28";
			String fontSize = "100";
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				iconSize = "36";
				fontSize = "115";
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				iconSize = "32";
				fontSize = "107";
			}
			
			// locale directories of right-to-left languages
			String[] rightToLeftLocales = {"ar", "he", "iw", "fa"};
			
			// The cheats markup is substituted first, so any {%FONT_SIZE%} or {%ICON_SIZE%} text
			// inside it is replaced too; each replace swaps every occurrence.
			html = wrapper
					.replace("{%CHEAT_CODES%}", html)
					.replace("{%FONT_SIZE%}", fontSize)
					.replace("{%ICON_SIZE%}", iconSize);
			
			// The whole directory name must match, and only a literal "<html>" tag with no
			// attributes is rewritten.
			if (Arrays.asList(rightToLeftLocales).contains(localeDir)) // if is right-to-left language
				html = html.replace("<html>", "<html dir=\"rtl\">");
			
			webview.loadDataWithBaseURL("file:///android_asset/images/", html, "text/html", "utf-8", "file:///android_asset/images/"); // Load HTML string
		}
		return rootView;
	}
	
}
