/*
 * Lays out the options screen: the shield panel covers the whole parent, and the background panel
 * is centred both ways at its scaled size.
 */
package com.solrovik.bubbletap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_options{
	public static void LS_general (anywheresoftware.b4a.BA ba,  android.view.View parent, LayoutValues lv, java.util.Map otherViews, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(1);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("pnlcustomizeshield").vw.setTop((int)((0)-0));
views.get("pnlcustomizeshield").vw.setHeight((int)(((1)*height -0d))-0);
views.get("pnlcustomizeshield").vw.setLeft((int)((0)-0));
views.get("pnlcustomizeshield").vw.setWidth((int)(((1)*width -0d))-0);
views.get("pnlbgbg").vw.setLeft((int)(width*0.5d - views.get("pnlbgbg").vw.getWidth()/2));
// Vertical centring mirrors the horizontal one; for example, height 1280 and a panel 401 high
// gives 640 - 200 = 440, since 401/2 is 200 in integer division.
views.get("pnlbgbg").vw.setTop((int)(height*0.5d - views.get("pnlbgbg").vw.getHeight()/2));
	}
}
