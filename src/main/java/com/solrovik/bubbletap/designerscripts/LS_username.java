/*
 * Scales every view in the map at rate 0.3 and looks up no view by name, so the screen keeps its
 * scaled sizes and places.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_username{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	}
}
