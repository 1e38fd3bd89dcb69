/*
 * Runs the app's process-wide starter service, an Android Service whose first creation builds the
 * shared runtime context, loads the event subs by reflection and raises service_create, which sets
 * up analytics, Google Play achievements and leaderboards and reads the saved options, scores and
 * stats. The public static fields act as process globals that other classes can reach. Start
 * requests, whether made directly or through the nested broadcast receiver, pass through
 * onStartCommand to handleStart, which may be deferred until pending layouts have run. getConsent
 * runs a resumable state machine that requests consent info, waits for the result, then waits
 * until the main activity is active before notifying it.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.googleplay.AchievementsWrapper;
import flm.b4a.googleplay.LeaderboardsWrapper;
import flm.b4a.googleplay.Utils;

/**
 * onDestroy only logs, and onStartCommand returns START_NOT_STICKY, so the system does not
 * recreate this service on its own after killing it.
 */
public class starter extends android.app.Service {
	/**
	 * Forwards any broadcast to the starter service. The original intent rides along as the extra
	 * "b4a_internal_intent"; a null intent still starts the service, just without that extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    public static String _achievements_dlg = "";
    public static String _leaderboards_dlg = "";
    public static boolean _isenabled;
    public static boolean _issetup;
    public static boolean _isready;
    public static boolean _isstarted;
    public static String _sharedprefsname = "";
    public static Utils _googleplayutils;
    public static LeaderboardsWrapper _leaderboards;
    public static AchievementsWrapper _achievements;
    public static boolean _adsenabled;
    public static String _adunitid = "";
    public static String _consentkey = "";
    public static String _settingskey = "";
    public static String _statskey = "";
    public static String _scoresfilename = "";
    public static String _scoreskey = "";
    public static String _statsfilename = "";
    public static String _highscoreskey = "";
    public static String _highscoresfilename = "";
    public static String _hideadskey = "";
    public static String _purchasekey = "";
    public static String _decodedtext1 = "";
    public static String _sharesubject = "";
    public static String _sharetext = "";
    public static String _helptext = "";
    public static String _helptitle = "";
    public static String _packagename = "";
    public static String _storeurl = "";
    public static String _feedbackemail = "";
    public static clsoptions _settings;
    public static String _decodedtext2 = "";
    public static String _decodedtext3 = "";
    public static String _decodedtext4 = "";
    public static String _decodedtext5 = "";
    public static String _decodedtext6 = "";
    public static String _decodedtext7 = "";
    public static FirebaseAnalyticsWrapper _firebaseanalytics;
    public static clsstats _stats;
    public static ConsentManager _consentmanager;
    public static clsscores _scores;
    public static boolean _haspermissions;
    public static RuntimePermissions _runtimepermissions;
    /**
     * Set to the live instance in onCreate. getConsent reaches the main module through
     * mostCurrent._main, so the service must have been created before it runs.
     */
    static starter mostCurrent;
	/**
	 * Built only on the first onCreate in a process; later onCreate calls reuse it and skip global
	 * initialisation.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    public options _options = null;
    public highscores _highscores = null;
    public help _help = null;
    public purchase _purchase = null;
    public camutils _camutils = null;
    public challengesactivity _challengesactivity = null;
    public stats _statsactivity = null;
    public httputils2service _httputils2service = null;
    public static Class<?> getObject() {
		return starter.class;
	}
	 
    @Override
	public void onCreate() {
    	super.onCreate();
        mostCurrent = this;
        // This guard makes the globals, the sub table and ServiceHelper set-up happen once per
        // process, even if the service instance is recreated.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.solrovik.bubbletap", "com.solrovik.bubbletap.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Looks up initializeProcessGlobals on the main class by package name. Any failure
                // is rethrown as a RuntimeException, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the sub table that handleStart later queries for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Repointed on every create, so processBA always refers to the current instance.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solrovik.bubbletap.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the service stops itself, and service_create has
        // already been raised by then.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start path forwards with zero flags and a zero startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper returns false, the runnable does not run now. The deferred runnable below
    	// raises service_create again before handleStart and clears its wait entry afterwards.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        {	
            // Defer the start until the pending layouts have run
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: a killed service is not restarted by the system with a null intent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // An IntentWrapper is built and passed only when the registered service_start sub
            // declares parameters; otherwise the event is raised with none.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Static globals, processBA included, are not cleared here.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients get null.
		return null;
	}
/**
 * Reads BA.packageName through reflection and returns the version name the package manager reports
 * for that package.
 */
public static String _get_version() throws Exception{
PackageManagerWrapper pm = null;
pm = new PackageManagerWrapper();
return pm.GetVersionName(BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA", "packageName")));
}
public static void getConsent() throws Exception{
 // Starts a fresh state machine at state 0 with a null parent. Later steps use only static fields,
 // so the parent is never dereferenced.
 new ResumableSub_getConsent(null).resume(processBA, null);
}
/**
 * Each case sets the next state before acting. A return suspends the machine until WaitFor or
 * Sleep re-enters resume with the result array, and state -1 ends it.
 */
public static class ResumableSub_getConsent extends BA.ResumableSub {
public ResumableSub_getConsent(starter parent) {
this.parent = parent;
}
starter parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The "consent" prefix makes the manager raise consent_infoupdated, which is the event the WaitFor
// below listens for.
starter._consentmanager.Initialize(starter.processBA,"consent");
starter._consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("")}));
// Resumes in state 13 once Consent_InfoUpdated is raised
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", starter.processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 1;
// result[0] carries the boolean success flag delivered with the event.
_success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
// On failure, control goes to state 3 to log the last exception; both paths then meet at state 4.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("","Error getting consent state: " + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(starter.processBA).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
// The consent state and the EEA-or-unknown flag are logged whether or not the update succeeded.
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state: " + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._consentmanager.getConsentState())),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(starter._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
// Poll until the main activity is no longer paused
this.state = 8;
// While main is paused, the machine goes to state 7 to sleep; once main is active, it goes to
// state 8 to notify.
while (anywheresoftware.b4a.keywords.Common.IsPaused(starter.processBA, starter.mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.True) {
this.state = 7;
if (true) break;
}
if (true) break;

case 7:
this.state = 5;
// Each pass sleeps 100 ms, resumes in state 14 and rechecks in state 5. For example, three paused
// checks delay the notification by about 300 ms.
anywheresoftware.b4a.keywords.Common.Sleep(starter.processBA,this,100);
this.state = 14;
return;
case 14:
this.state = 5;
 if (true) break;

case 8:
this.state = -1;
// Queues ConsentStateAvailable on main with the constant False, and the call is delivered once
// main can receive it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(starter.processBA,(Object)(starter.mostCurrent._main.getObject()),"ConsentStateAvailable",(Object)(anywheresoftware.b4a.keywords.Common.False));

            }
        }
    }
}
/**
 * Assigns every global. service_create dereferences the objects created here, so this has to run
 * before it.
 */
public static String _process_globals() throws Exception{
_issetup = false;
_isready = false;
_isstarted = false;
_isenabled = false;
_googleplayutils = new flm.b4a.googleplay.Utils();
_leaderboards = new flm.b4a.googleplay.LeaderboardsWrapper();
_achievements = new flm.b4a.googleplay.AchievementsWrapper();
// Each text constant comes from main.decryptString applied to a byte array and an integer
// argument.
_achievements_dlg = main.decryptString(new byte[]{},559658);
_leaderboards_dlg = main.decryptString(new byte[]{},114445);
_adsenabled = anywheresoftware.b4a.keywords.Common.False;
_adunitid = main.decryptString(new byte[]{},354586);
_consentkey = main.decryptString(new byte[]{},22711);
_settingskey = main.decryptString(new byte[]{},130851);
_sharedprefsname = main.decryptString(new byte[]{},145241);
_scoresfilename = main.decryptString(new byte[]{},264745);
_scoreskey = main.decryptString(new byte[]{},24377);
_statsfilename = main.decryptString(new byte[]{},340282);
_highscoreskey = main.decryptString(new byte[]{},623862);
_highscoresfilename = main.decryptString(new byte[]{},530877);
_hideadskey = main.decryptString(new byte[]{},383941);
_purchasekey = main.decryptString(new byte[]{},297630);
_statskey = main.decryptString(new byte[]{},954830);
_sharesubject = main.decryptString(new byte[]{},928305);
_sharetext = main.decryptString(new byte[]{},187745);
_helptext = main.decryptString(new byte[]{},778654);
_helptitle = main.decryptString(new byte[]{},539127);
_packagename = main.decryptString(new byte[]{},107153);
_storeurl = main.decryptString(new byte[]{},588332);
_feedbackemail = main.decryptString(new byte[]{},218036);
// Further encoded text constants
_decodedtext1 = main.decryptString(new byte[]{},950114);
_decodedtext2 = main.decryptString(new byte[]{},933265);
_decodedtext3 = main.decryptString(new byte[]{},782584);
_decodedtext4 = main.decryptString(new byte[]{},895007);
_decodedtext5 = main.decryptString(new byte[]{},534252);
_decodedtext6 = main.decryptString(new byte[]{},890480);
_decodedtext7 = main.decryptString(new byte[]{},197644);
// These objects are only constructed here; they are initialised in _service_create.
_firebaseanalytics = new FirebaseAnalyticsWrapper();
_settings = new com.solrovik.bubbletap.clsoptions();
_stats = new com.solrovik.bubbletap.clsstats();
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_scores = new com.solrovik.bubbletap.clsscores();
_haspermissions = false;
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Firebase is initialised only when Google Play Services are available. Settings, scores and stats
 * are each initialised with processBA before their read call.
 */
public static String  _service_create() throws Exception{
if (_firebaseanalytics.getIsGooglePlayServicesAvailable()) {
_firebaseanalytics.Initialize();
 };
new JavaObject().InitializeContext(processBA);
_achievements.Initialize();
_leaderboards.Initialize();
_settings._initialize(processBA);
_settings._read_options();
_scores._initialize(processBA);
_scores._read_scores();
_stats._initialize(processBA);
_stats._read_stats();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Returns True for any error and stack trace.
 */
public static  boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Left empty; getConsent receives this event's success value through WaitFor instead.
 */
public static  void _consent_infoupdated(boolean _success) throws Exception{
}
/**
 * Raised from onTaskRemoved, and it does nothing.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
}
