/*
 * Positions the board screen's views: after all views are scaled, both challenge panels are
 * centred horizontally within width and pinned to the top edge.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_board{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(1);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

		// center horizontally (half width uses integer division)
views.get("pnlchallenge").vw.setLeft((int)(width*0.5d - views.get("pnlchallenge").vw.getWidth()/2));
// Top 0 pins the panel to the parent's top edge, and its height keeps its scaled value.
views.get("pnlchallenge").vw.setTop((int)((0)-0));
// This uses the same centring as above; for example, width 720 and a panel 301 wide gives a left
// of 360 - 150 = 210.
views.get("pnlchallengestart").vw.setLeft((int)(width*0.5d - views.get("pnlchallengestart").vw.getWidth()/2));
views.get("pnlchallengestart").vw.setTop((int)((0)-0));
	}
}
