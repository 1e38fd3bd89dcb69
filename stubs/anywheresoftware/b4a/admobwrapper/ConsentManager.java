// Plain stand-in for B4A's AdMob ConsentManager (the ad consent service is not rebuilt): it answers
// as when no consent service can be reached.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void RequestInfoUpdate(List testDevices) {
		ba.raiseEventFromUI(this, eventName + "_infoupdated", false);
	}

	public String getConsentState() {
		return "UNKNOWN";
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return true;
	}
}
