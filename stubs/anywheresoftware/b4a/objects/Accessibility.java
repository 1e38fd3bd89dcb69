// Stand-in for B4A's Accessibility library (not served by any registry).
package anywheresoftware.b4a.objects;

import android.view.View;

public class Accessibility {
	public void SetContentDescription(View view, CharSequence description) {
		view.setContentDescription(description);
	}
}
