// Stand-in for RootSoft's B4A BitmapLibrary (not served by any registry): turns bitmaps with
// android.graphics.Matrix.
package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import anywheresoftware.b4a.BA;

public class BitmapLibrary {
	public void Initialize(BA ba, String eventName) {
		// It raises no events.
	}

	public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
		Matrix m = new Matrix();
		m.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}
}
