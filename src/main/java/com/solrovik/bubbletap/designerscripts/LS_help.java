/*
 * Lays out the help screen: the help panel spans the full width, and each of five labels gets a
 * 5-unit left margin and a width ending 5 units before the panel's right edge.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_help{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("pnlhelp").vw.setLeft((int)((0)-0));
views.get("pnlhelp").vw.setWidth((int)(((1)*width -0d))-0);
// The panel is already as wide as width, so centring leaves its left at 0; for example, 720*0.5 -
// 720/2 = 0.
views.get("pnlhelp").vw.setLeft((int)(width*0.5d - views.get("pnlhelp").vw.getWidth()/2));
views.get("label1").vw.setLeft((int)((5d*scale)-0));
// The right edge is the panel's left plus its width, less both margins; for example, 0 + 720 - 10
// - 10 = 700 at scale 2. These lines read the panel after it is sized, so they must stay below it.
views.get("label1").vw.setWidth((int)((views.get("pnlhelp").vw.getLeft() + views.get("pnlhelp").vw.getWidth())-5d*scale-5d*scale));
views.get("label8").vw.setLeft((int)((5d*scale)-0));
views.get("label8").vw.setWidth((int)((views.get("pnlhelp").vw.getLeft() + views.get("pnlhelp").vw.getWidth())-5d*scale-5d*scale));
views.get("lblgameplay").vw.setLeft((int)((5d*scale)-0));
views.get("lblgameplay").vw.setWidth((int)((views.get("pnlhelp").vw.getLeft() + views.get("pnlhelp").vw.getWidth())-5d*scale-5d*scale));
views.get("label11").vw.setLeft((int)((5d*scale)-0));
views.get("label11").vw.setWidth((int)((views.get("pnlhelp").vw.getLeft() + views.get("pnlhelp").vw.getWidth())-5d*scale-5d*scale));
views.get("lblscoring").vw.setLeft((int)((5d*scale)-0));
views.get("lblscoring").vw.setWidth((int)((views.get("pnlhelp").vw.getLeft() + views.get("pnlhelp").vw.getWidth())-5d*scale-5d*scale));
	}
}
