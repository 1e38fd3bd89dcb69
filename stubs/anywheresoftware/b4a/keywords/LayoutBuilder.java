// Stand-in for the B4A runtime's LayoutBuilder (not served by any registry): loads a layout file,
// a plain JSON form of the designer layout in the assets (<name>.bal), and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int screenWidth;
	private static int screenHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view by 1 + rate * ((width + height) / (320 + 480 dip) - 1) of the activity, whatever panel the layout loads into. */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((screenWidth + screenHeight) / (800d * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			v.vw.setWidth((int) (v.vw.getWidth() * factor));
			v.vw.setHeight((int) (v.vw.getHeight() * factor));
		}
	}

	/** Builds the views of the layout in parent, binds each to the module's field of its name and runs LS_<name>. */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String layout = name.toLowerCase(BA.cul);
		InputStream in = File.OpenInput(File.getDirAssets(), layout + ".bal").getObject();
		String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		JSONArray items = new JSONObject(text).getJSONArray("views");
		Class<?> module = Class.forName(ba.className);
		float d = Common.Density;
		HashMap<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject o = items.getJSONObject(i);
			String viewName = o.getString("name").toLowerCase(BA.cul);
			ViewWrapper<?> w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + o.getString("type") + "Wrapper").getDeclaredConstructor().newInstance();
			w.Initialize(ba, viewName);
			if (w instanceof LabelWrapper) {
				// a designer label carries its own text colour, and keeps it when it is disabled
				((LabelWrapper) w).setTextColor(Common.Colors.Black);
				((LabelWrapper) w).setText(o.optString("text"));
			}
			String parentName = o.optString("parent").toLowerCase(BA.cul);
			ViewGroup p = parentName.length() == 0 ? parent : (ViewGroup) views.get(parentName).vw.getObject();
			p.addView(w.getObject(), new BALayout.LayoutParams((int) (o.getInt("left") * d), (int) (o.getInt("top") * d),
					(int) (o.getInt("width") * d), (int) (o.getInt("height") * d)));
			views.put(viewName, new ViewWrapperAndAnchor(w));
			try {
				Field f = module.getField("_" + viewName);
				if (f.getType().isInstance(w))
					f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, w);
			} catch (NoSuchFieldException e) {
				// the module does not use this view
			}
		}
		screenWidth = ba.vg.getWidth();
		screenHeight = ba.vg.getHeight();
		Class.forName(BA.packageName + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), views, size(parent, true), size(parent, false), d);
	}

	/** The size a view was given; a view that fills its parent has the parent's. */
	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		return s >= 0 || !(v.getParent() instanceof View) ? s : size((View) v.getParent(), width);
	}
}
