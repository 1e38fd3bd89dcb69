/*
 * Sizes the scores panel to the full width and then centres it horizontally; its top and height
 * keep their scaled values.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_highscoreslist{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(1);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("pnlscores").vw.setLeft((int)((0)-0));
views.get("pnlscores").vw.setWidth((int)(((1)*width -0d))-0);
// This runs after the width is set, so it reads the new width; with equal widths, the left becomes
// 0.
views.get("pnlscores").vw.setLeft((int)(width*0.5d - views.get("pnlscores").vw.getWidth()/2));
	}
}
