// Stand-in for B4A's Phone library (not served by any registry).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** Sets the requested orientation of the activity that is shown (1 is portrait). */
	public void SetScreenOrientation(BA ba, int orientation) {
		Activity a = ba.getActivityBA().activity;
		if (a != null)
			a.setRequestedOrientation(orientation);
	}
}
