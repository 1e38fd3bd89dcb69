/*
 * Scales all views in the map and positions none by name, so every view keeps its scaled size and
 * place.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_stats{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	// The rate set here replaces 0.3 before scaleAll runs.
	LayoutBuilder.setScaleRate(1);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	}
}
