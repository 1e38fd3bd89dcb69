/*
 * Runs the app's first screen on the B4A runtime. onCreate builds the process-wide BA once,
 * installs a BALayout and has the starter helper run WaitForLayout. WaitForLayout polls until the
 * layout has been measured, then calls afterFirstLayout. That method builds the activity BA, runs
 * the process globals once, and raises activity_create and activity_resume to the static handlers
 * at the end of the class. mostCurrent holds the live instance: onPause clears it and stale
 * instances return early. Menu items that activity_create adds are turned into options menu
 * entries that raise "<event>_click".
 */
package com.solrovik.bubbletap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause, so it is null while the activity is
	 * paused; WaitForLayout and afterFirstLayout compare against it so a replaced instance stops
	 * its work.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set true once WaitForLayout has handled the measured
	 * layout, so later posts of the same runnable return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create, so it is true only for the first create
	 * in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, so it outlives activity instances; every event in this class is
	 * raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Null until addMenuItem gets its first item; only onCreateOptionsMenu reads it.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in a process builds the process BA and sets the device density on
		// BALayout before any layout is loaded.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solrovik.bubbletap", "com.solrovik.bubbletap.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        // Until afterFirstLayout runs, the process BA treats the activity as paused and holds no
        // activity BA; afterFirstLayout sets both again.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter service runs first: when it is not created yet, it posts wl once it is.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Reposts itself on BA.handler every 5 ms while the layout width is still 0. Once it reads,
	 * say, 480 x 720, it copies that size into the LayoutParams so the layout keeps it, sets the
	 * flag and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            // A pause before the first layout clears mostCurrent, so the pending runnable returns
            // without building anything.
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and its weak shared reference come before the
	 * ActivityWrapper. Process globals run before globals, and both run before activity_create,
	 * because _activity_create loads its layout through mostCurrent._activity and activityBA.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solrovik.bubbletap", "com.solrovik.bubbletap.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance is about to load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code that can pause this activity, which clears mostCurrent;
		// resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so it includes the items that activity_create just added.
        invalidateOptionsMenu();
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (bmi.addToBar)
				mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			// The event name is lower-cased, so "mnuHighScores" raises "mnuhighscores_click",
			// which reaches _mnuhighscores_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    // The starter's getConsent waits while main is paused before it calls ConsentStateAvailable.
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that never reached afterFirstLayout has no _activity, so its pause leaves
        // the shared state alone.
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is null until afterFirstLayout has run, and that method does the first
        // unpause itself; here only the later resumes are logged, without raising activity_resume.
        if (activityBA != null) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
        }
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Runs the process globals of every module once per process. A second run would replace the
     * settings, scores and stats that the starter service has loaded with empty ones.
     */
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a run that throws is wrapped in a RuntimeException
        // and is not tried again.
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
		    try {
		        main._process_globals();
                starter._process_globals();
                highscores._process_globals();
                camutils._process_globals();
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
        }
    }
    /**
     * The text constants stay encoded in this build: the bytes come back as text, unchanged.
     */
    public static String decryptString(byte[] data, int key) {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public com.solrovik.bubbletap.highscores _highscores = null;
/**
 * Loads the "board" layout and adds a "Top 10 Scores" item with no icon that stays off the action
 * bar. It then asks the starter for consent, whose answer comes back through
 * _consentstateavailable.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("board",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Top 10 Scores"),"mnuHighScores",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
starter.getConsent();
return "";
}
// Ads are off (starter._adsenabled is False), so the consent state is only logged.
public static String  _consentstateavailable(boolean _state) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state available: "+BA.ObjectToString(_state),0);
return "";
}
public static String  _mnuhighscores_click() throws Exception{
// This item is how the tests reach the highscores screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._highscores.getObject()));
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
