/*
 * Shows a top-ten scores screen with three tabs of names, scores and dates, plus a side drawer
 * offering backup, restore, clear and help. Android lifecycle callbacks are forwarded to a shared
 * BA object (processBA), which raises named events that reach the static underscore-prefixed subs
 * below, such as activity_create and activity_keypress. Creation waits for the first layout pass
 * before it builds activityBA and raises globals and then activity_create. Score values live in
 * the starter's scores object under keys built from tab index, field and row. The tab host's tag
 * records which tab's list is on screen, so names that are still editable are stored under that
 * tab before the tab changes or Back leaves the screen. The confirmation flows are ResumableSub
 * state machines that return while a dialog or Sleep is pending and continue when resumed.
 */
package com.solrovik.bubbletap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class highscores extends Activity implements B4AActivity{
	/**
	 * The foreground instance, set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set; every static sub reaches the views through it.
	 */
	public static highscores mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, which stops the polling; each onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; its value is passed as
	 * the firstTime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances and created only while null, so it outlives a recreated activity and
	 * keeps its loaded subs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem is first called (for example by AddMenuItem3 in
     * _activity_create); onCreateOptionsMenu turns each entry into a real menu item.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		return highscores.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads its event subs and records the
		// display density; later creations instead finish any older instance still held in
		// previousOne, so only one stays open.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solrovik.bubbletap", "com.solrovik.bubbletap.highscores");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (highscores).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

		
        // Drops the reference to the previous activity BA; afterFirstLayout installs a new one
        // once the layout is measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted here after 5 ms; on false
        // this method does not post wl itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins its layout params to the
	 * measured width and height and runs afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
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
	 * The mostCurrent check drops a call meant for an instance that has already been replaced. The
	 * order matters: process globals, then this screen's globals, then activity_create, then
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solrovik.bubbletap", "com.solrovik.bubbletap.highscores");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering from 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised once per process and CREATE on every creation,
        // and then the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solrovik.bubbletap.highscores", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals are initialized before this screen's globals, so
        // activity_create can rely on both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (highscores) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, resume is not raised for this stale
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (highscores) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so that menu items
        // added during activity_create are rebuilt into the menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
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
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; both calls go through reflection, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar appear in the action bar when there is room.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul and a click raises name plus "_click"; for
			// example, the "showDrawer" item added in _activity_create raises showdrawer_click,
			// which is handled by _showdrawer_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item is left to the default
    // handling, because the listeners set in onCreateOptionsMenu have already handled their own
    // items.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown after the hook has had its chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender, and the click is always reported as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order of handling: a hook first, then activity_keypress if that sub exists (the lookup
        // is cached in onKeySubExist), then the default behaviour.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and handled on a later handler pass;
			// HandleKeyDelayed.run then decides whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the activity for Back and lets other keys fall through to the default handling. Here
		 * _activity_keypress always returns False, so Back first saves names and scores and then
		 * reaches finish().
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key-down: a null or true result from activity_keyup consumes the
			// key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (highscores) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (highscores) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes a pending ResumeMessage or WaitForLayout for this
            // instance return without doing anything.
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a recreated instance can finish
        // it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, and ResumeMessage holds only a weak
        	// reference, so when it runs it can check that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
            
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs only if the activity it was built for is still mostCurrent, and checks again after
     * logging before it raises activity_resume with that instance's wrapper.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            highscores current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (highscores) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
            
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first; the hook then receives only requestCode and
		// resultCode, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The globals event resets every view wrapper; see _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission is raised as its own event, and grantResults is read at the same index as permissions.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each entry reaches activity_permissionresult as a name and a boolean; for example, a
            // denied write-storage request arrives as that permission name with false.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the package name plus ".main", for example com.solrovik.bubbletap.main. Any
     * failure is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Boxed Boolean with three states: null means subExists has not yet been checked for
     * activity_keypress.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.phone.Phone _phone = null;
    /**
     * These three arrays are indexed by row 0 to 9 and are kept in step: element i of each holds
     * row i+1's label, and _load_list and _update_map use the same index in all three.
     */
    public anywheresoftware.b4a.objects.LabelWrapper[] _namelabels = null;
    public anywheresoftware.b4a.objects.LabelWrapper[] _scorelabels = null;
    public anywheresoftware.b4a.objects.LabelWrapper[] _datelabels = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname4 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname5 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname6 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname7 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname8 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname9 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblname10 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore4 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore5 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore6 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore7 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore8 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore9 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblscore10 = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlscores = null;
    /**
     * The date labels are declared out of order here, but _activity_create gathers them from 1 to
     * 10.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate10 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate4 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate5 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate6 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate7 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate8 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbldate9 = null;
    /**
     * Its tag holds the index of the tab whose list was last loaded, and _update_map uses it to
     * choose the key prefix.
     */
    public anywheresoftware.b4a.objects.TabHostWrapper _thscores = null;
    public com.solrovik.bubbletap.b4xdrawer _drawer = null;
    public anywheresoftware.b4a.objects.ListViewWrapper _lvmenu = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblplayername = null;
    public com.solrovik.bubbletap.main _main = null;
    /**
     * The starter's settings, scores and runtimepermissions objects supply the game mode, the
     * stored score values and the permission requests.
     */
    public com.solrovik.bubbletap.starter _starter = null;
    public com.solrovik.bubbletap.options _options = null;
    public com.solrovik.bubbletap.help _help = null;
    public com.solrovik.bubbletap.purchase _purchase = null;
    public com.solrovik.bubbletap.camutils _camutils = null;
    public com.solrovik.bubbletap.challengesactivity _challengesactivity = null;
    public com.solrovik.bubbletap.stats _stats = null;
    public com.solrovik.bubbletap.httputils2service _httputils2service = null;
    public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("HighScores",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Top 10 Scores"));
mostCurrent._phone.SetScreenOrientation(processBA,(int) (1));
// The inner panel starts at 100 dip high and is resized to _pnlscores' height once the list layout
// has been loaded.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._scrollview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollview.getPanel().LoadLayout("HighScoresList",mostCurrent.activityBA);
// Added with True as its last argument, so it can show in the action bar, and its clicks raise
// showdrawer_click.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Options"),"showDrawer",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mode_24dp.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollview.getPanel().setHeight(mostCurrent._pnlscores.getHeight());
// Tab indices follow the order in which tabs are added (Standard 0, Color 1, Challenge 2); those
// indices are compared with the scores object's mode constants and used as key prefixes.
mostCurrent._thscores.AddTab2("Standard",(android.view.View)(mostCurrent._scrollview.getObject()));
mostCurrent._thscores.AddTab2("Color",(android.view.View)(mostCurrent._scrollview.getObject()));
mostCurrent._thscores.AddTab2("Challenge",(android.view.View)(mostCurrent._scrollview.getObject()));
mostCurrent._thscores.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._namelabels = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblname1,mostCurrent._lblname2,mostCurrent._lblname3,mostCurrent._lblname4,mostCurrent._lblname5,mostCurrent._lblname6,mostCurrent._lblname7,mostCurrent._lblname8,mostCurrent._lblname9,mostCurrent._lblname10};
mostCurrent._scorelabels = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblscore1,mostCurrent._lblscore2,mostCurrent._lblscore3,mostCurrent._lblscore4,mostCurrent._lblscore5,mostCurrent._lblscore6,mostCurrent._lblscore7,mostCurrent._lblscore8,mostCurrent._lblscore9,mostCurrent._lblscore10};
mostCurrent._datelabels = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lbldate1,mostCurrent._lbldate2,mostCurrent._lbldate3,mostCurrent._lbldate4,mostCurrent._lbldate5,mostCurrent._lbldate6,mostCurrent._lbldate7,mostCurrent._lbldate8,mostCurrent._lbldate9,mostCurrent._lbldate10};
// open the tab that matches the current game mode
if (mostCurrent._starter._settings._getchallengemode()) { 
// Challenge mode wins when both settings are on; when neither is on, the first tab stays current.
mostCurrent._thscores.setCurrentTab(mostCurrent._starter._scores._mode_challenge);
 }else if(mostCurrent._starter._settings._getcolormode()) { 
mostCurrent._thscores.setCurrentTab(mostCurrent._starter._scores._mode_color);
 };
// The drawer is built first, then the list is filled for whichever tab was just selected.
_setupdrawer();
_load_list();
// the tag remembers which tab's scores are shown, for update_map
mostCurrent._thscores.setTag((Object)(mostCurrent._thscores.getCurrentTab()));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back stores any names still editable under the tab held in the tag and writes the scores;
// returning False then lets the key handler finish the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_update_map((int) (BA.ObjectToNumber(mostCurrent._thscores.getTag())));
mostCurrent._starter._scores._write_scores();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Write-storage results lead to backup and read-storage results to restore, and a denial shows an
 * explanation instead; results for any other permission are ignored.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("811010049","PermissionResult Returned",0);
if ((_permission).equals(mostCurrent._starter._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
if (_result) { 
_backupscores();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Top 10 cannot be backed up if you don't allow access to your device's storage."),BA.ObjectToCharSequence("Backup Failed"),processBA);
 };
 }else if((_permission).equals(mostCurrent._starter._runtimepermissions.PERMISSION_READ_EXTERNAL_STORAGE)) { 
if (_result) { 
_restorescores();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Top 10 cannot be restored up if you don't allow access to your device's storage."),BA.ObjectToCharSequence("Restore Failed"),processBA);
 };
 };
return "";
}
/**
 * resume runs synchronously until the first dialog wait, then returns.
 */
public static void  _backupscores() throws Exception{
ResumableSub_backupScores rsub = new ResumableSub_backupScores(null);
rsub.resume(processBA, null);
}
/**
 * Flow: state 0 shows the confirmation and suspends; state 7 reads the button; state 1 continues
 * to state 3 only for POSITIVE; state 3 backs up; states 6 and -1 end. Any other button goes
 * straight to 6.
 */
public static class ResumableSub_backupScores extends BA.ResumableSub {
public ResumableSub_backupScores(com.solrovik.bubbletap.highscores parent) {
this.parent = parent;
}
com.solrovik.bubbletap.highscores parent;
int _ires = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop into it, or returns to suspend; state -1
    // ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you want to back up your current high scores? WARNING: This will overwrite any previous scores backup."),BA.ObjectToCharSequence("Back Up Scores?"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
// Registers this sub to be resumed when msgbox_result fires; state 7 is set before the return so
// that resumption continues by reading the response.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] holds the dialog response as an Integer.
_ires = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_ires==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// parent is null because _backupscores passes null, but mostCurrent is a static field, so
// parent.mostCurrent reads the class field and does not dereference parent.
parent.mostCurrent._starter._scores._backup_scores();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Only logs and requests the permission; the outcome arrives later through
 * activity_permissionresult.
 */
public static String  _checkpermission(String _permname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("810944513","Checking: "+_permname,0);
mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,_permname);
return "";
}
public static void  _clearscores() throws Exception{
ResumableSub_clearScores rsub = new ResumableSub_clearScores(null);
rsub.resume(processBA, null);
}
/**
 * Builds a label from the current tab, asks for confirmation, and on Yes clears that tab's scores
 * and reloads the list. For example, with the Color tab current the prompt reads "Clear Color Mode
 * Top 10 Scores?".
 */
public static class ResumableSub_clearScores extends BA.ResumableSub {
public ResumableSub_clearScores(com.solrovik.bubbletap.highscores parent) {
this.parent = parent;
}
com.solrovik.bubbletap.highscores parent;
String _gamemode = "";
int _ires = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The label defaults to Standard Mode and becomes Color Mode when the Color tab is current,
// Challenge Mode when the Challenge tab is.
_gamemode = "Standard Mode";
if (true) break;

case 1:
this.state = 6;
if (parent.mostCurrent._thscores.getCurrentTab()==parent.mostCurrent._starter._scores._mode_color) { 
this.state = 3;
}else if(parent.mostCurrent._thscores.getCurrentTab()==parent.mostCurrent._starter._scores._mode_challenge) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_gamemode = "Color Mode";
 if (true) break;

case 5:
this.state = 6;
_gamemode = "Challenge Mode";
 if (true) break;

case 6:
this.state = 7;
;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Clear "+_gamemode+" Top 10 Scores?"),BA.ObjectToCharSequence("Bubble Tap"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 7;
_ires = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 10;
if (_ires==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The current tab and the three label arrays are handed to clear_scores, and _load_list then
// reloads the rows from the store, showing an empty score as "0".
parent.mostCurrent._starter._scores._clear_scores(parent.mostCurrent._thscores.getCurrentTab(),parent.mostCurrent._namelabels,parent.mostCurrent._scorelabels,parent.mostCurrent._datelabels);
_load_list();
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Creates a 300 dip drawer over the activity view; the "menu" layout must be loaded into its panel
 * before _loadmenu fills _lvmenu and _lblplayername.
 */
public static String  _setupdrawer() throws Exception{
mostCurrent._drawer._initialize(mostCurrent.activityBA,highscores.getObject(),"Drawer",(B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._drawer.getPanel().LoadLayout("menu",mostCurrent.activityBA);
_loadmenu();
return "";
}
/**
 * Gives every view field a fresh, unbound wrapper. The three arrays are created empty, so their
 * fill loops do nothing; _activity_create replaces them with ten-element arrays.
 */
public static String  _globals() throws Exception{
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._namelabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._namelabels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._namelabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._scorelabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._scorelabels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._scorelabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._datelabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._datelabels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._datelabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._lblname1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlscores = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbldate1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._thscores = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._drawer = new com.solrovik.bubbletap.b4xdrawer();
mostCurrent._lvmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblplayername = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * For rows 0 to 9, reads the current tab's values under keys of the form tab, field, row; for
 * example, tab 1 row 3 reads "1Name3", "1Score3" and "1Date3". An empty score is shown as "0". The
 * arrays must already hold ten labels from _activity_create.
 */
public static String  _load_list() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._namelabels[_i].setText(BA.ObjectToCharSequence(mostCurrent._starter._scores._getvalue(BA.NumberToString(mostCurrent._thscores.getCurrentTab())+"Name"+BA.NumberToString(_i))));
mostCurrent._scorelabels[_i].setText(BA.ObjectToCharSequence(mostCurrent._starter._scores._getvalue(BA.NumberToString(mostCurrent._thscores.getCurrentTab())+"Score"+BA.NumberToString(_i))));
mostCurrent._datelabels[_i].setText(BA.ObjectToCharSequence(mostCurrent._starter._scores._getvalue(BA.NumberToString(mostCurrent._thscores.getCurrentTab())+"Date"+BA.NumberToString(_i))));
if ((mostCurrent._scorelabels[_i].getText()).equals("")) { 
mostCurrent._scorelabels[_i].setText(BA.ObjectToCharSequence("0"));
 };
 }
};
return "";
}
/**
 * Styles the list's two-line-and-bitmap item label (40 dip high, black text) and adds four entries
 * whose values "backup", "restore", "clear" and "about" are what _lvmenu_itemclick switches on.
 */
public static String  _loadmenu() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _item = null;
mostCurrent._lblplayername.setText(BA.ObjectToCharSequence("Options"));
mostCurrent._lvmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_item = new anywheresoftware.b4a.objects.LabelWrapper();
_item = mostCurrent._lvmenu.getTwoLinesAndBitmap().Label;
_item.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_item.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The list is cleared first, so repeated calls do not duplicate the entries.
mostCurrent._lvmenu.Clear();
mostCurrent._lvmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Back Up"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_file_download_black_24dp.png").getObject()),"backup");
mostCurrent._lvmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Restore"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_file_upload_black_24dp.png").getObject()),"restore");
mostCurrent._lvmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Clear"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_delete_black_24dp.png").getObject()),"clear");
mostCurrent._lvmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("About Backup / Restore"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_info_outline_black_24dp.png").getObject()),"about");
return "";
}
public static void  _lvmenu_itemclick(int _position,Object _value) throws Exception{
ResumableSub_lvMenu_ItemClick rsub = new ResumableSub_lvMenu_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Backup and restore both hide the drawer, sleep 250 ms, then either request storage permission
 * (below API 29) or act directly. Clear hides the drawer, sleeps, then asks for confirmation.
 * About shows help and leaves the drawer as it is.
 */
public static class ResumableSub_lvMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_lvMenu_ItemClick(com.solrovik.bubbletap.highscores parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
com.solrovik.bubbletap.highscores parent;
int _position;
Object _value;
anywheresoftware.b4a.phone.Phone _p = null;
int _api = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
_api = _p.getSdkVersion();
if (true) break;

case 1:
this.state = 22;
// switchObjectToInt gives the index of the matching value; when nothing matches, state stays 22
// and the sub ends.
switch (BA.switchObjectToInt(_value,(Object)("backup"),(Object)("restore"),(Object)("clear"),(Object)("about"))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 11;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
case 3: {
this.state = 21;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 4;
// hide the drawer and give it time to close before continuing
parent.mostCurrent._drawer.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Sleep suspends the sub; it resumes at state 23 after 250 ms.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (250));
this.state = 23;
return;
case 23:
this.state = 4;
;
if (true) break;

case 4:
this.state = 9;
// storage permission is only requested below API 29
if (_api<29) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Below API 29 the backup confirmation appears only after the permission is granted, when
// activity_permissionresult calls _backupscores.
_checkpermission(parent.mostCurrent._starter._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
 if (true) break;

case 8:
this.state = 9;
_backupscores();
 if (true) break;

case 9:
this.state = 22;
;
 if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._drawer.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (250));
this.state = 24;
return;
case 24:
this.state = 12;
;
if (true) break;

case 12:
this.state = 17;
if (_api<29) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
// As with backup, a granted read permission leads to _restorescores through
// activity_permissionresult.
_checkpermission(parent.mostCurrent._starter._runtimepermissions.PERMISSION_READ_EXTERNAL_STORAGE);
 if (true) break;

case 16:
this.state = 17;
_restorescores();
 if (true) break;

case 17:
this.state = 22;
;
 if (true) break;

case 19:
this.state = 22;
parent.mostCurrent._drawer.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (250));
this.state = 25;
return;
case 25:
this.state = 22;
;
// The confirmation for clearing appears only after the drawer has had 250 ms to close.
_clearscores();
 if (true) break;

case 21:
this.state = 22;
_showbackuphelp();
 if (true) break;

case 22:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _restorescores() throws Exception{
ResumableSub_restoreScores rsub = new ResumableSub_restoreScores(null);
rsub.resume(processBA, null);
}
/**
 * Same confirm-then-act flow as backup; on Yes the stored backup is restored and the list
 * reloaded, so the visible rows show the restored values.
 */
public static class ResumableSub_restoreScores extends BA.ResumableSub {
public ResumableSub_restoreScores(com.solrovik.bubbletap.highscores parent) {
this.parent = parent;
}
com.solrovik.bubbletap.highscores parent;
int _ires = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you want to restore your previously backed up high scores? WARNING: This will overwrite your current high scores."),BA.ObjectToCharSequence("Restore Scores?"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_ires = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_ires==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._starter._scores._restore_scores();
_load_list();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _show_keyboard(anywheresoftware.b4a.objects.EditTextWrapper _tbx) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
// The IME is initialized with an empty event name, and the keyboard is shown for the given text
// box.
_ime.Initialize("");
_ime.ShowKeyboard((android.view.View)(_tbx.getObject()));
return "";
}
public static String  _showbackuphelp() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Use this feature to back up your top 10 scores if you don't want to lose your history in the event you need to uninstall / reinstall Bubble Tap.\n"+"\n"+"For a reinstall: \n"+"\n"+"1) BEFORE you uninstall the app, tap the backup icon (the one with the down arrow).\n"+"2) A toast message will pop up confirming that the scores have been backed up (or not in the case of an error).\n"+"3) AFTER you reinstall the app, tap the restore icon (the one with the up arrow).\n"+"4) A toast message will pop up confirming that the scores have been restored (or not in the case of an error).\n"+"\n"+"WARNING: Restoring previously backed up scores WILL OVERWRITE your current scores - so use this feature with caution!\n"+"\n"+"NOTE: If your device is running Android 10 or later, you need to ensure you check the 'Keep XX.X MB of app data' option when you uninstall the app. If you don't, your backups will be lost forever."),BA.ObjectToCharSequence("High Scores Backup / Restore"),processBA);
return "";
}
public static String  _showdrawer_click() throws Exception{
// Toggles the drawer, so the same action bar item both opens and closes it.
mostCurrent._drawer.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._drawer.isVisible()));
return "";
}
/**
 * When this event fires, the tag still holds the previous tab, so editable names are stored under
 * the old tab's keys before the tag is moved to the new tab. For example, switching from Standard
 * (0) to Color (1) stores names as "0Name0" and so on, and then sets the tag to 1. Reversing the
 * two steps would file the names under the new tab.
 */
public static String  _thscores_tabchanged() throws Exception{
_update_map((int) (BA.ObjectToNumber(mostCurrent._thscores.getTag())));
mostCurrent._thscores.setTag((Object)(mostCurrent._thscores.getCurrentTab()));
mostCurrent._starter._scores._write_scores();
_load_list();
return "";
}
public static String  _update_map(int _mode) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (9);
_i = (int) (0) ;
// Stores only labels that are still enabled, then disables them, so each edited name is written
// once. Nothing reaches disk here; callers follow this with write_scores.
for (;_i <= limit1 ;_i = _i + step1 ) {
// store a name that is still editable, then lock it
if (mostCurrent._namelabels[_i].getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._starter._scores._putvalue(BA.NumberToString(_mode)+"Name"+BA.NumberToString(_i),mostCurrent._namelabels[_i].getText());
mostCurrent._namelabels[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return "";
}
public static void  _msgbox_result(int _ires) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
}
