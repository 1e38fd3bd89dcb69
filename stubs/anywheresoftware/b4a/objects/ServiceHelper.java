// Stand-in for the B4A runtime's ServiceHelper (not served by any registry): starts the starter
// service before the first activity lays out, as B4A does.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
		// Nothing in the process needs setting up before the starter's first start.
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static boolean starterAsked;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		/** True when the starter service runs; else starts it and keeps the layout for runWaitForLayouts. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable layout, boolean isService) {
			if (starterCreated)
				return true;
			waitForLayouts.add(layout);
			starterAsked = true;
			activity.startService(new Intent().setClassName(activity, BA.packageName + ".starter"));
			return false;
		}

		/** Called when the starter was created: posts the layouts kept until then. False when nothing asked for it. */
		public static boolean runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waitForLayouts)
				BA.handler.post(r);
			waitForLayouts.clear();
			return starterAsked;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		public static void removeWaitForLayout() {
			// runWaitForLayouts already dropped the runnables it posted.
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> baClass) {
			starterAsked = true;
			context.startService(intent);
		}

		/** The intent that the starter was started with, or the one that its receiver got. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(inner != null ? inner : intent);
			return iw;
		}
	}
}
