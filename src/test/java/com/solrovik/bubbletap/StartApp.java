/*
 * Runs as a single Robolectric test and prints to standard output. It clears the process statics,
 * applies any screen qualifiers, copies the given files into the app's folder and then launches
 * main. It shows the main screen, taps "Top 10 Scores" and shows the highscores screen it opens.
 * show prints the title and menu items, then walks the view tree through print and saves a PNG of
 * the window.
 */
package com.solrovik.bubbletap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start command: launches main as Android would, creates the starter service, opens
 * the Top 10 screen from main's menu, and prints what each screen shows (PNGs in target/screens).
 * -Dqualifiers=w480dp-h800dp starts it on another screen; -Dfiles=DIR first copies the files in DIR
 * (Options.dat, HighScoresNew.dat, ...) into the app's folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Host.newProcess();
		// The qualifiers must be set before launchMain so the activity is built for that screen.
		if (System.getProperty("qualifiers") != null)
			RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		// When no files property is given, "-" names no directory, listFiles returns null and
		// nothing is copied.
		File[] files = new File(System.getProperty("files", "-")).listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			Files.copy(files[i].toPath(), Host.file(files[i].getName()).toPath());
		ActivityController<main> m = Host.launchMain();
		// Screens are shown only after launchMain has idled the looper, so the layout has been
		// loaded.
		show("main", m.get());
		Host.clickMenuItem(m.get(), "Top 10 Scores");
		show("highscores", Host.openStarted(highscores.class, m).get());
	}

	private static void show(String name, Activity a) throws Exception {
		System.out.println("=== " + name + " screen, title: " + a.getTitle());
		Menu menu = shadowOf(a).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println("menu item: " + menu.getItem(i).getTitle());
		print(a.findViewById(android.R.id.content));
		View root = a.getWindow().getDecorView();
		// The bitmap takes the decor view's size, so the PNG covers the whole window; drawing
		// needs the class's native graphics mode.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(target/screens/" + name + ".png)");
	}

	/** Prints the visible texts, the labels at one height on one line. */
	private static void print(View v) {
		// Views that are not visible stop the walk, which also hides their whole subtree; leaf
		// views are printed by their parent.
		if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup))
			return;
		ViewGroup g = (ViewGroup) v;
		if (g instanceof TabHost) {
			ShadowTabHost th = Shadow.extract(g);
			// ShadowTabHost exposes no list of specs, so its tabSpecs field is read by reflection;
			// the tab on screen is marked as shown.
			for (Object spec : ReflectionHelpers.<List<?>>getField(th, "tabSpecs"))
				System.out.println("tab: " + ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getIndicatorLabel()
						+ (spec == th.getCurrentTabSpec() ? " (shown)" : ""));
		}
		TreeMap<Integer, String> rows = new TreeMap<Integer, String>();
		for (int i = 0; i < g.getChildCount(); i++) {
			View c = g.getChildAt(i);
			if (c instanceof TextView && c.getVisibility() == View.VISIBLE)
				rows.merge(c.getTop(), "[" + ((TextView) c).getText() + "]", (x, y) -> x + " " + y);
			print(c);
		}
		for (String row : rows.values())
			System.out.println(row);
	}
}
