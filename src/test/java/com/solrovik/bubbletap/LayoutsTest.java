/*
 * Checks that the designer scripts place each layout's views. After main has launched, a panel 480
 * px wide in main's activity loads each layout in turn. At mdpi one dip equals one pixel, so the
 * expected left, top, width and height values are plain pixels read from BALayout.LayoutParams.
 */
package com.solrovik.bubbletap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class LayoutsTest {
	private static ViewGroup load(String layout) throws Exception {
		// The default height of 720 matches the activity laid out in the test.
		return load(layout, 720);
	}

	/** Loads the layout into a 480 wide panel of main's activity. */
	private static ViewGroup load(String layout, int height) throws Exception {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(main.mostCurrent.activityBA, "");
		p.setWidth(480);
		p.setHeight(height);
		p.LoadLayout(layout, main.mostCurrent.activityBA);
		return p.getObject();
	}

	private static int[] box(ViewGroup parent, int child) {
		// BALayout.LayoutParams keeps left and top as fields, and those are the values the
		// designer scripts set.
		BALayout.LayoutParams lp = (BALayout.LayoutParams) parent.getChildAt(child).getLayoutParams();
		return new int[] {lp.left, lp.top, lp.width, lp.height};
	}

	@Test
	public void eachDesignerScriptPlacesItsViews() throws Exception {
		Host.newProcess();
		Host.launchMain();
		// a 480 x 720 activity: against 320 x 480 that scales by 1 + rate * 0.5
		main.mostCurrent.activityBA.vg.layout(0, 0, 480, 720);
		ViewGroup board = load("board");
		assertArrayEquals(new int[] {15, 0, 450, 90}, box(board, 0));
		assertArrayEquals(new int[] {15, 0, 450, 300}, box(board, 1));
		assertArrayEquals(new int[] {5, 0, 470, 720}, box(load("challenges"), 0));
		ViewGroup help = load("help");
		assertArrayEquals(new int[] {0, 0, 480, 600}, box(help, 0));
		ViewGroup pnlHelp = (ViewGroup) help.getChildAt(0);
		for (int i = 0; i < 5; i++)
			assertArrayEquals(new int[] {5, (int) ((10 + 60 * i) * 1.25), 470, 62}, box(pnlHelp, i));
		assertArrayEquals(new int[] {0, 0, 480, 720}, box(load("highscores"), 0));
		// the scale follows the activity, not the 100 px panel that the list loads into
		ViewGroup list = load("highscoreslist", 100);
		assertArrayEquals(new int[] {0, 0, 480, 615}, box(list, 0));
		assertArrayEquals(new int[] {15, 7, 195, 52}, box((ViewGroup) list.getChildAt(0), 0));
		assertArrayEquals(new int[] {0, 57, 345, 494}, box(load("menu"), 1));
		ViewGroup options = load("options");
		assertArrayEquals(new int[] {0, 0, 480, 720}, box(options, 0));
		assertArrayEquals(new int[] {15, 135, 450, 450}, box(options, 1));
		// These three layouts load without any views.
		for (String empty : new String[] {"purchase", "stats", "username"})
			assertEquals(0, load(empty).getChildCount());
	}
}
