// Plain stand-in for the B4A Google Play services connection (Google's sign-in service is not
// rebuilt): Connect, Reconnect, Disconnect and SignOut change its state and raise the same
// events that the service would, from the UI.
package flm.b4a.googleplay;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class GooglePlayConnection {
	public static boolean DEBUG;
	/** The status that a sign-out gets when no one is signed in. */
	private static final int SIGN_IN_REQUIRED = 4;
	private BA ba;
	private String eventName;
	private Options options;
	private boolean connected;
	private boolean signedIn;

	public static class Options {
		public boolean GamesAPI;
		public boolean SavedGamesAPI;
		public boolean NearbyConnectionsAPI;
		public boolean ShowConnectionPopup;
	}

	public void Initialize(BA ba, Options options, String eventName) {
		this.ba = ba;
		this.options = options;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void Connect(boolean resolveErrors) {
		connected = true;
		ba.raiseEventFromUI(this, eventName + "_onclientconnected");
		if (RequiresAuthentication()) {
			signedIn = true;
			ba.raiseEventFromUI(this, eventName + "_onsigninsucceeded");
		}
	}

	public void Reconnect() {
		Connect(false);
	}

	public void Disconnect(boolean signOut) {
		if (signOut)
			SignOut();
		connected = false;
	}

	public void SignOut() {
		int status = connected && signedIn ? 0 : SIGN_IN_REQUIRED;
		signedIn = false;
		ba.raiseEventFromUI(this, eventName + "_onsignoutcomplete", status);
	}

	public boolean IsConnected() {
		return connected;
	}

	public boolean IsSignedIn() {
		return signedIn;
	}

	public boolean RequiresAuthentication() {
		return options.GamesAPI || options.SavedGamesAPI;
	}

	/** 0 when disconnected, 2 when connected. */
	public int getConnectionState() {
		return connected ? 2 : 0;
	}

	public void ShowErrorDialog(int errorCode) {
		Log.i("B4A", "Google Play error " + errorCode);
	}
}
