/*
 * Makes the scores view fill its parent, after all views are scaled: top and left at 0, with
 * height and width equal to the passed height and width.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_highscores{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(1);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("thscores").vw.setTop((int)((0)-0));
views.get("thscores").vw.setHeight((int)(((1)*height -0d))-0);
views.get("thscores").vw.setLeft((int)((0)-0));
// The width is set last, with no margins, so the view covers the whole width.
views.get("thscores").vw.setWidth((int)(((1)*width -0d))-0);
	}
}
