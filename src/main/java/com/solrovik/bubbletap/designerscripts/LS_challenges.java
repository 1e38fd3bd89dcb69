/*
 * Stretches the challenges list to fill the screen: full height from the top, and full width less
 * a margin of 5 scaled units on each side.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_challenges{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(1);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("lvchallenges").vw.setTop((int)((0)-0));
views.get("lvchallenges").vw.setHeight((int)(((1)*height -0d))-0);
views.get("lvchallenges").vw.setLeft((int)((5d*scale)-0));
// The width is the full width minus both margins; for example, width 720 and scale 2 gives 720 -
// 10 - 10 = 700, matching the left of 10.
views.get("lvchallenges").vw.setWidth((int)(((1)*width -5d*scale-5d*scale)-0));
	}
}
