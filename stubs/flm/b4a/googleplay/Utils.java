// Plain stand-in for the B4A Google Play Utils (Google's games service is not rebuilt); the app
// only creates it.
package flm.b4a.googleplay;

public class Utils {
}
