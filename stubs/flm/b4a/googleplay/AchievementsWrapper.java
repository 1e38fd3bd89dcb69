// Plain stand-in for the B4A Google Play games Achievements (Google's games service is not rebuilt).
package flm.b4a.googleplay;

public class AchievementsWrapper {
	public void Initialize() {
		// No games service is reached.
	}
}
