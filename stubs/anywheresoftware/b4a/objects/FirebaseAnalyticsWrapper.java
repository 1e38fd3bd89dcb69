// Plain stand-in for B4A's Firebase Analytics wrapper (Google's analytics service is not rebuilt):
// it reports whether Google Play services are installed and sends nothing.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class FirebaseAnalyticsWrapper {
	public boolean getIsGooglePlayServicesAvailable() {
		try {
			BA.applicationContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void Initialize() {
		// No analytics service is reached.
	}
}
