/*
 * Starts whichever activity the manifest names as launcher under Robolectric and prints its
 * toolbar title and the cheats text. It then draws the window into a PNG file. It needs native
 * graphics mode so that drawing produces real pixels.
 */
package com.lannolix.gtacheats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as the Android host: the manifest's launcher activity, whose
 * screen is printed and drawn to target/gtacheats.png. Run: mvn -B test -Dtest=StartApp
 * (mvn test skips it by its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	
	/**
	 * Runs this class through JUnitCore, outside Maven.
	 */
	public static void main(String[] args) {
		JUnitCore.main(StartApp.class.getName());
	}
	
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the manifest's launcher activity; with none declared this is null and the next
		// line throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name, so the test keeps working when the launcher activity
		// changes.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		
		System.out.println("Started " + launcher.getSimpleName());
		System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.gtacheats_toolbar)).getTitle());
		String html = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
		// Cuts off everything before the body so the style rules are not printed; a page without
		// "<body>" makes indexOf give -1 and substring throw.
		String body = html.substring(html.indexOf("<body>"));
		// Line breaks become ": " before all tags are stripped, so text that was on separate lines
		// stays separated.
		System.out.println("Cheats: " + body.replaceAll("<br>", ": ").replaceAll("<[^>]*>", "").trim());
		
		View root = activity.getWindow().getDecorView();
		// The decor view already has its size from the layout pass done by setup.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist, as it does after a Maven build.
		FileOutputStream out = new FileOutputStream("target/gtacheats.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen drawn to target/gtacheats.png");
	}
	
}
