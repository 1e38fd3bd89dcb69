/*
 * Wraps a GooglePlayConnection and turns its callbacks into calls on two subs the caller names: a
 * success sub that receives a byte code, and an error sub that receives a _typerror record.
 * _initialize must run first. It calls innerInitialize, which raises class_globals to create the
 * connection and set the code constants. It then stores the callback target and sub names, builds
 * the options and starts the connection under the "GPC" event prefix, so events arrive at the
 * _gpc_ methods. The connect, reconnect and disconnect helpers use _isready or IsSignedIn to pick
 * which connection call to make.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsconnection extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * A BA is built only once per instance. The sub table htSubs is static, so it is loaded only
     * for the first instance and later instances reuse it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.bubbletap.clsconnection");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals runs on every call, outside the ba check, so calling _initialize again
        // resets all fields and replaces the connection object. In shell mode it is invoked by
        // reflection; otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solrovik.bubbletap.clsconnection.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.googleplay.GooglePlayConnection _googleplayconnection = null;
/**
 * These codes are assigned in _class_globals: the errors are 0 to 4 and the successes are 0 to 2.
 * Because the two ranges overlap, a receiver must tell them apart by which sub was called, not by
 * the value.
 */
public byte _error_connection_failed = (byte)0;
public byte _error_connection_suspended = (byte)0;
public byte _error_no_network = (byte)0;
public byte _error_signin_failed = (byte)0;
public byte _error_signout = (byte)0;
public byte _success_signin = (byte)0;
public byte _success_signout = (byte)0;
public byte _success_connected = (byte)0;
/**
 * Holds a plain placeholder Object until _initialize stores the real target that CallSubNew2
 * calls.
 */
public Object _callbackmodule = null;
public String _successeventname = "";
public String _erroreventname = "";
public com.solrovik.bubbletap.main _mainmodule = null;
public com.solrovik.bubbletap.starter _starter = null;
public com.solrovik.bubbletap.options _options = null;
public com.solrovik.bubbletap.highscores _highscores = null;
public com.solrovik.bubbletap.help _help = null;
public com.solrovik.bubbletap.purchase _purchase = null;
public com.solrovik.bubbletap.camutils _camutils = null;
public com.solrovik.bubbletap.challengesactivity _challengesactivity = null;
public com.solrovik.bubbletap.stats _stats = null;
public com.solrovik.bubbletap.httputils2service _httputils2service = null;
/**
 * Record passed to the error sub. Code and Msg carry the raw values from the connection, and Error
 * holds one of the _error_ constants. After Initialize, Error is 0, which is the same value as
 * _error_connection_failed.
 */
public static class _typerror {
public boolean IsInitialized;
public int Code;
public String Msg;
public byte Error;
public void Initialize() {
IsInitialized = true;
Code = 0;
Msg = "";
Error = (byte)0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Reports _success_connected (2) to the success sub.
 */
public String  _gpc_onclientconnected() throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826017793","GPC_onClientConnected",0);};
__c.CallSubNew2(ba,_callbackmodule,_successeventname,_success_connected);
return "";
}
/**
 * A failure that cannot be resolved becomes an error record. For example, code 7 with resolvable
 * false reaches the error sub as Code 7, Error 0.
 */
public String  _gpc_onconnectionfailed(int _errorcode,String _errormsg,boolean _resolvable) throws Exception{
com.solrovik.bubbletap.clsconnection._typerror _error = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826083329","GPC_onConnectionFailed: ErrorMsg="+__c.QUOTE+_errormsg+__c.QUOTE+" Resolvable="+BA.ObjectToString(_resolvable),0);};
if (_resolvable) { 
// Resolvable failures are handed to Google Play's own error dialog
if (_googleplayconnection.getConnectionState()==1) { 
_googleplayconnection.ShowErrorDialog(_errorcode);
 };
 }else {
_error = new com.solrovik.bubbletap.clsconnection._typerror();
_error.Initialize();
_error.Code = _errorcode;
_error.Msg = _errormsg;
_error.Error = _error_connection_failed;
__c.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_error));
 };
return "";
}
/**
 * Every suspension is reported to the error sub, with Error set to 1 and the cause as Code and
 * Msg.
 */
public String  _gpc_onconnectionsuspended(int _cause,String _causestring) throws Exception{
com.solrovik.bubbletap.clsconnection._typerror _error = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826148865","GPC_onConnectionSuspended: Cause="+__c.QUOTE+_causestring+__c.QUOTE,0);};
_error = new com.solrovik.bubbletap.clsconnection._typerror();
_error.Initialize();
_error.Code = _cause;
_error.Msg = _causestring;
_error.Error = _error_connection_suspended;
__c.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_error));
return "";
}
/**
 * This handler and _gpc_ongivingup only log when DEBUG is on. Neither one notifies the callback
 * module.
 */
public String  _gpc_onconnectivitychange(int _networktype,boolean _isconnectedorconnecting) throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826411009","GPC_onConnectivityChange: NetworkType="+BA.NumberToString(_networktype)+" IsConnectedOrConnecting="+BA.ObjectToString(_isconnectedorconnecting),0);};
return "";
}
public String  _gpc_ongivingup(int _connresultcode,String _connresultmsg,int _signinresultcode,String _signinresultmsg) throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826214401","GPC_onGivingUp: ErrorMsg="+__c.QUOTE+_connresultmsg+__c.QUOTE+" ResolveMsg="+__c.QUOTE+_signinresultmsg+__c.QUOTE,0);};
return "";
}
/**
 * Reports a sign-in failure to the error sub with Error set to 3 and the reason as Code and Msg.
 */
public String  _gpc_onsigninfailed(int _reason,String _reasonstring) throws Exception{
com.solrovik.bubbletap.clsconnection._typerror _error = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826279937","GPC_onSignInFailed: Reason="+__c.QUOTE+_reasonstring+__c.QUOTE,0);};
_error = new com.solrovik.bubbletap.clsconnection._typerror();
_error.Initialize();
_error.Code = _reason;
_error.Msg = _reasonstring;
_error.Error = _error_signin_failed;
__c.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_error));
return "";
}
public String  _gpc_onsigninsucceeded() throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826345473","GPC_onSignInSucceeded",0);};
__c.CallSubNew2(ba,_callbackmodule,_successeventname,_success_signin);
return "";
}
/**
 * Status 0 counts as success (code 1). Any other status becomes an error. For example, status 5
 * gives Code 5, Error 4 and a fixed message.
 */
public String  _gpc_onsignoutcomplete(int _statuscode) throws Exception{
com.solrovik.bubbletap.clsconnection._typerror _error = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
__c.LogImpl("826476545","GPC_onSignOutComplete: StatusCode="+BA.NumberToString(_statuscode),0);};
if (_statuscode==0) { 
__c.CallSubNew2(ba,_callbackmodule,_successeventname,_success_signout);
 }else {
_error = new com.solrovik.bubbletap.clsconnection._typerror();
_error.Initialize();
_error.Code = _statuscode;
_error.Msg = "Error during sign-out";
_error.Error = _error_signout;
__c.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_error));
 };
return "";
}
/**
 * DEBUG is read through the class elsewhere in this file, so setting it here affects the logging
 * of every instance. The connection is initialised last, after the callback fields are in place.
 */
public String  _initialize(BA _ba,boolean _gamesapi,boolean _savedgamesapi,boolean _nearbyconnectionsapi,Object _callback,String _successevent,String _errorevent,boolean _showconnectionpopup,boolean _debug) throws Exception{
innerInitialize(_ba);
flm.b4a.googleplay.GooglePlayConnection.Options _googleplaysettings = null;
_callbackmodule = _callback;
_successeventname = _successevent;
_erroreventname = _errorevent;
_googleplayconnection.DEBUG = _debug;
_googleplaysettings = new flm.b4a.googleplay.GooglePlayConnection.Options();
_googleplaysettings.GamesAPI = _gamesapi;
_googleplaysettings.NearbyConnectionsAPI = _nearbyconnectionsapi;
_googleplaysettings.SavedGamesAPI = _savedgamesapi;
_googleplaysettings.ShowConnectionPopup = _showconnectionpopup;
_googleplayconnection.Initialize(ba,_googleplaysettings,"GPC");
return "";
}
/**
 * Calls Connect(False) only when not ready; otherwise it does nothing.
 */
public String  _ensureconnected() throws Exception{
if (__c.Not(_isready())) { 
_googleplayconnection.Connect(__c.False);
 };
return "";
}
public boolean  _isconnected() throws Exception{
return _googleplayconnection.IsConnected();
}
// Connected, and also signed in when the API requires authentication
public boolean  _isready() throws Exception{
// Not connected gives false. Connected with no authentication required gives true without checking
// sign-in.
boolean _isconnected = false;
_isconnected = _googleplayconnection.IsConnected();
if (_isconnected && _googleplayconnection.RequiresAuthentication()) { 
return _googleplayconnection.IsSignedIn();
 }else {
return _isconnected;
 }
}
public boolean  _issignedin() throws Exception{
return _googleplayconnection.IsSignedIn();
}
public String  _class_globals() throws Exception{
_googleplayconnection = new flm.b4a.googleplay.GooglePlayConnection();
_error_connection_failed = (byte)(0);
_error_connection_suspended = (byte)(1);
_error_no_network = (byte)(2);
_error_signin_failed = (byte)(3);
_error_signout = (byte)(4);
_success_signin = (byte)(0);
_success_signout = (byte)(1);
_success_connected = (byte)(2);
_callbackmodule = new Object();
_successeventname = "";
_erroreventname = "";
return "";
}
public String  _signout() throws Exception{
_googleplayconnection.SignOut();
return "";
}
/**
 * Reconnects when ready, and otherwise calls Connect(True), unlike the False that _ensureconnected
 * passes.
 */
public String  _connectorreconnect() throws Exception{
if (_isready()) { 
_googleplayconnection.Reconnect();
 }else {
_googleplayconnection.Connect(__c.True);
 };
return "";
}
/**
 * Passes the current sign-in state as the argument to Disconnect.
 */
public String  _disconnect() throws Exception{
_googleplayconnection.Disconnect(_googleplayconnection.IsSignedIn());
return "";
}
/**
 * Stores the sender, then returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
