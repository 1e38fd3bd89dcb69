// Stand-in for the B4A runtime's EditTextWrapper (not served by any registry).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
	@Override
	protected EditText create(Context context) {
		return new EditText(context);
	}
}
