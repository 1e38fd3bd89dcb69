// Stand-in for the B4A runtime's Common keywords (not served by any registry), written from the
// app's calls: files, dates, toasts, message boxes, bitmaps, Sleep/WaitFor and CallSub.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String QUOTE = "\"";
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
	public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();

	public static class Colors {
		public static final int Transparent = Color.TRANSPARENT;
		public static final int LightGray = Color.LTGRAY;
		public static final int Black = Color.BLACK;
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	/**
	 * The format is ignored here and the value is turned to text as it is; B4A's smart strings
	 * apply the format, such as a number format, to the value.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(decode(dir, fileName, null));
		return b;
	}

	/** Decodes the image at the largest power-of-two reduction that still covers maxWidth x maxHeight. */
	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		decode(dir, fileName, o);
		int sample = 1;
		while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
			sample *= 2;
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(decode(dir, fileName, o));
		return b;
	}

	private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws Exception {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
		try {
			return BitmapFactory.decodeStream(in, null, o);
		} finally {
			in.close();
		}
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Shows a dialog; a button raises msgbox_result with its DialogResponse on ba. An empty text means no button. */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			BitmapWrapper icon, final BA ba, boolean cancelable) {
		Context c = ba.getActivityBA().context;
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(null, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setTitle(title).setCancelable(cancelable)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface d) {
						ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL);
					}
				});
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(c.getResources(), icon.getObject()));
		AlertDialog d = b.create();
		Msgbox.visible = new WeakReference<android.app.Dialog>(d);
		d.show();
	}

	/**
	 * The sender filter is ignored here, so the next raise of the event from any sender resumes
	 * rs; in B4A, Wait For with a sender resumes only for events from that sender.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** The BA of a class instance, or the static processBA of a module class (null when it has none yet). */
	private static BA targetBA(Object component) throws Exception {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		return (BA) ((Class<?>) component).getField("processBA").get(null);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		BA target = targetBA(component);
		return target == null ? null : target.raiseEvent(component, sub.toLowerCase(BA.cul));
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		BA target = targetBA(component);
		return target == null ? null : target.raiseEvent(component, sub.toLowerCase(BA.cul), argument);
	}

	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object argument) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					CallSubNew2(ba, component, sub, argument);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	public static boolean IsPaused(BA ba, Object component) throws Exception {
		BA target = targetBA(component);
		return target == null || target.isActivityPaused();
	}

	public static void StartActivity(BA ba, Object component) {
		Context c = ba.getActivityBA().context;
		Intent i = new Intent(c, (Class<?>) component);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}
}
