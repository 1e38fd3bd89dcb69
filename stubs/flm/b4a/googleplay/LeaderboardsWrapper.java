// Plain stand-in for the B4A Google Play games Leaderboards (Google's games service is not rebuilt).
package flm.b4a.googleplay;

public class LeaderboardsWrapper {
	public void Initialize() {
		// No games service is reached.
	}
}
