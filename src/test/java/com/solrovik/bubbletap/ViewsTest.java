/*
 * Robolectric tests, with native graphics so images really decode, that drive a tile view, the
 * photo helpers and the connection class through the B4A runtime. Callback plays the module that
 * owns these objects: each of its subs appends what it receives to one list, which the tests read
 * by index, so the order of calls is checked as well as their values.
 */
package com.solrovik.bubbletap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
	/** A module that the classes call back: it records each sub that is called. */
	public static class Callback extends B4AClass.ImplB4AClass {
		final ArrayList<Object> calls = new ArrayList<Object>();

		Callback(BA parent) {
			// Subs are found by name with the leading underscore dropped and lower-cased, so
			// _tile_click answers tile_click and _gp_success answers gp_success.
			ba = new BA(parent, this, null, Callback.class.getName());
			ba.loadHtSubs(Callback.class);
		}

		public void _tile_click() {
			calls.add("tile");
		}

		public void _gp_success(byte code) {
			calls.add(code);
		}

		public void _gp_error(clsconnection._typerror error) {
			calls.add(error);
		}
	}

	@Test
	public void tappedTileCallsItsCallback() throws Exception {
		Host.newProcess();
		Host.launchMain();
		Callback callback = new Callback(main.mostCurrent.activityBA);
		clstile tile = new clstile();
		tile._initialize(main.mostCurrent.activityBA, callback, "tile");
		tile._addtoactivity(main.mostCurrent._activity, 10, 20, 30, 40);
		tile._setimagefile("mode_24dp.png");
		tile._settiletag("7");
		// The tile was added at left 10, top 20, width 30, height 40, and only the left changes,
		// hence {12, 20, 30, 40} below.
		tile._settileleft(12);
		assertArrayEquals(new int[] {12, 20, 30, 40}, new int[] {tile._gettileleft(), tile._gettiletop(), tile._gettilewidth(), tile._gettileheight()});
		ImageView view = tile._tileimage.getObject();
		assertEquals(24, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
		assertEquals("7", tile._gettiletag());
		assertEquals("7", view.getContentDescription());
		view.performClick();
		assertEquals("tile", callback.calls.get(0));
	}

	@Test
	public void orientedBitmapIsTurnedByItsExif() throws Exception {
		Host.createStarter();
		// A 4000 x 3000 image fitted into 1000 x 1000 is expected to shrink by the smaller ratio,
		// 1000 / 4000 = 0.25, which keeps 4:3 and gives 1000 x 750.
		assertArrayEquals(new int[] {1000, 750}, camutils._calculatefitsize(starter.processBA, 4000, 3000, 1000, 1000));
		String dir = Host.file("").getPath();
		try (FileOutputStream out = new FileOutputStream(Host.file("photo.jpg"))) {
			Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		BitmapWrapper plain = camutils._loadorientedbitmap(starter.processBA, dir, "photo.jpg", 40, 20, true);
		assertEquals(40, plain.getObject().getWidth());
		ExifInterface exif = new ExifInterface(Host.file("photo.jpg").getPath());
		// EXIF orientation 6 means the stored image must be turned 90 degrees clockwise for
		// display, so the same load should swap the sides to 20 x 40.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		BitmapWrapper turned = camutils._loadorientedbitmap(starter.processBA, dir, "photo.jpg", 40, 20, true);
		assertEquals(20, turned.getObject().getWidth());
		assertEquals(40, turned.getObject().getHeight());
	}

	@Test
	public void connectionPassesResultsToTheCallback() throws Exception {
		Host.createStarter();
		Callback callback = new Callback(starter.processBA);
		clsconnection c = new clsconnection();
		c._initialize(starter.processBA, true, false, false, callback, "gp_success", "gp_error", false, false);
		c._connectorreconnect();
		Host.idle();
		// Reconnecting should report connected and then signed in; the sign-out below adds a
		// success and then an error.
		assertEquals(c._success_connected, callback.calls.get(0));
		assertEquals(c._success_signin, callback.calls.get(1));
		c._disconnect();
		c._signout();
		Host.idle();
		assertEquals(c._success_signout, callback.calls.get(2));
		clsconnection._typerror error = (clsconnection._typerror) callback.calls.get(3);
		assertEquals("Error during sign-out", error.Msg);
		assertEquals(c._error_signout, error.Error);
	}
}
