// Stand-in for the B4A runtime's BA (not served by any registry), written from the app's calls:
// it holds a module's context and subs and raises events to them on Android's main looper.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	public final ViewGroup vg;
	public final Activity activity;
	/** The process BA of an activity or class BA; null on a process BA. */
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	public HashMap<String, Method> htSubs;
	public Service service;
	private final Object eventsTarget;
	private boolean paused;
	private Exception lastException;
	private final HashMap<String, ArrayList<ResumableSub>> waitingSubs = new HashMap<String, ArrayList<ResumableSub>>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	/** A process BA (shared is null) or an activity BA (shared is the process BA). */
	public BA(Context context, ViewGroup vg, BA shared, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.processBA = shared;
		this.sharedProcessBA = shared == null ? new SharedProcessBA() : shared.sharedProcessBA;
		this.className = className;
		this.eventsTarget = null;
		if (shared == null) {
			applicationContext = context.getApplicationContext();
			BA.packageName = packageName;
		}
	}

	/** A class BA: events go to the class instance. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.vg = parent.vg;
		this.activity = parent.activity;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.className = className;
		this.eventsTarget = target;
		this.htSubs = htSubs;
	}

	/** An activity BA hands its events to its process BA. */
	private BA events() {
		return eventsTarget == null && processBA != null ? processBA : this;
	}

	/** The BA of the activity that is shown, else this one. */
	public BA getActivityBA() {
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a != null ? a : this;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		BA b = events();
		return b.htSubs != null && b.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA b = events();
		if (b != this)
			return b.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		event = event.toLowerCase(cul);
		try {
			ArrayList<ResumableSub> waiting = waitingSubs.get(event);
			if (waiting != null && !waiting.isEmpty()) {
				waiting.remove(0).resume(this, params);
				return null;
			}
			if (paused && !allowDuringPause)
				return null;
			senderHolder.set(sender);
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** Registers a resumable sub that the next raise of the event resumes. */
	public void waitFor(String event, ResumableSub rs) {
		BA b = events();
		ArrayList<ResumableSub> waiting = b.waitingSubs.get(event.toLowerCase(cul));
		if (waiting == null)
			b.waitingSubs.put(event.toLowerCase(cul), waiting = new ArrayList<ResumableSub>());
		waiting.add(rs);
	}

	/** Calls the module's sub of that name, if it has one; true when the sub returns True. */
	public boolean runHook(String name, Object target, Object[] args) {
		return subExists(name) && Boolean.TRUE.equals(raiseEvent2(target, true, name, false, args));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Nothing in the app starts an activity for a result, so no one waits for it.
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	public void setLastException(Exception e) {
		(processBA == null ? this : processBA).lastException = e;
	}

	public Exception getLastException() {
		return (processBA == null ? this : processBA).lastException;
	}

	/**
	 * This always returns false here, so code guarded by it takes the path for a normal run; the
	 * B4A runtime answers true when the app runs in its debugger's shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(double value) {
		return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value) : String.valueOf(value);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean isObject) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : o.getClass().getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()))
					sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that can pause (Sleep, WaitFor) and be resumed at its stored state. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
