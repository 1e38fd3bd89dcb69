/*
 * Keeps the game's settings in one key-value map, seeded with defaults, loaded from and saved to a
 * file named Options.dat in the app's internal directory. _initialize must run first: it sets up
 * the runtime, gives each key a default value and sets the directory. _read_options then puts
 * saved values over those defaults. The typed getters and setters read and replace single entries
 * in memory only, and nothing reaches the file until _write_options is called. Values read back
 * from the file are text, so the getters convert through _toint and _parseboolean instead of
 * casting.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsoptions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table of callable subs is built by reflection once per process and then
     * reused by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call; a repeated initialize reuses it and does not load
        // the sub table again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.bubbletap.clsoptions");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals routine is called by reflection, otherwise the runtime raises
        // the class_globals event; either way _class_globals runs and resets the fields.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.solrovik.bubbletap.clsoptions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _dirpath = "";
public String _filename = "";
/**
 * Holds every option. Keys are the literal names used in the getters and setters, so a misspelled
 * key in one of them reads or writes a separate entry.
 */
public anywheresoftware.b4a.objects.collections.Map _optionsmap = null;
public com.solrovik.bubbletap.main _main = null;
public com.solrovik.bubbletap.starter _starter = null;
public com.solrovik.bubbletap.options _options = null;
public com.solrovik.bubbletap.highscores _highscores = null;
public com.solrovik.bubbletap.help _help = null;
public com.solrovik.bubbletap.purchase _purchase = null;
public com.solrovik.bubbletap.camutils _camutils = null;
public com.solrovik.bubbletap.challengesactivity _challengesactivity = null;
public com.solrovik.bubbletap.stats _stats = null;
public com.solrovik.bubbletap.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_dirpath = "";
_filename = "Options.dat";
_optionsmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public int  _getbonus1balance() throws Exception{
// Floors whatever number is stored, whether an Integer put there by a setter or text read back
// from the file.
if (true) return _toint(_optionsmap.Get((Object)("Bonus1Balance")));
return 0;
}
public int  _getbonus2balance() throws Exception{
if (true) return _toint(_optionsmap.Get((Object)("Bonus2Balance")));
return 0;
}
public int  _getbonus3balance() throws Exception{
if (true) return _toint(_optionsmap.Get((Object)("Bonus3Balance")));
return 0;
}
public int  _getbonuscount() throws Exception{
if (true) return _toint(_optionsmap.Get((Object)("BonusCount")));
return 0;
}
public int  _getbonusprogress() throws Exception{
if (true) return _toint(_optionsmap.Get((Object)("BonusProgress")));
return 0;
}
public boolean  _getchallengemode() throws Exception{
// Both a stored Boolean and the text read from the file become the string "true" here, so either
// form parses the same way.
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("ChallengeMode"))));
return false;
}
public boolean  _getcolormode() throws Exception{
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("ColorMode"))));
return false;
}
public int  _getcurrentchallenge() throws Exception{
if (true) return _toint(_optionsmap.Get((Object)("CurrentChallenge")));
return 0;
}
public boolean  _gethidenames() throws Exception{
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("HideNames"))));
return false;
}
public boolean  _getlogin() throws Exception{
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("Login"))));
return false;
}
public String  _getplayername() throws Exception{
if (true) return BA.ObjectToString(_optionsmap.Get((Object)("PlayerName")));
return "";
}
public boolean  _getrated() throws Exception{
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("Rated"))));
return false;
}
public boolean  _getshowhighscores() throws Exception{
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("ShowHighScores"))));
return false;
}
public boolean  _getshowtapscores() throws Exception{
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("ShowTapScores"))));
return false;
}
public boolean  _getsound() throws Exception{
if (true) return _parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("Sound"))));
return false;
}
public String  _getusecustombg() throws Exception{
// The flag is parsed to a boolean and then turned back into text, so callers get "true" or "false"
// rather than the raw stored value.
if (true) return BA.ObjectToString(_parseboolean(BA.ObjectToString(_optionsmap.Get((Object)("UseCustomBG")))));
return "";
}
public String  _getversion() throws Exception{
if (true) return BA.ObjectToString(_optionsmap.Get((Object)("Version")));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first: it runs _class_globals, which creates the Map object that the following lines
// initialize and fill; moving it later would leave those lines working on an unset map.
innerInitialize(_ba);
// The save location is fixed here, so reads and writes made before _initialize use the empty path
// set in _class_globals.
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_optionsmap.Initialize();
// Each key that a getter reads gets a default here, so the getters return a value even before any
// file is read.
_optionsmap.Put((Object)("Sound"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_optionsmap.Put((Object)("Login"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("Rated"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("Version"),(Object)("0"));
_optionsmap.Put((Object)("PlayerName"),(Object)(""));
_optionsmap.Put((Object)("ShowHighScores"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("UseCustomBG"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("ShowTapScores"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_optionsmap.Put((Object)("BonusProgress"),(Object)(0));
_optionsmap.Put((Object)("BonusCount"),(Object)(0));
_optionsmap.Put((Object)("ColorMode"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("Bonus1Balance"),(Object)(0));
_optionsmap.Put((Object)("Bonus2Balance"),(Object)(0));
_optionsmap.Put((Object)("Bonus3Balance"),(Object)(0));
_optionsmap.Put((Object)("ChallengeMode"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("CurrentChallenge"),(Object)(0));
_optionsmap.Put((Object)("HideNames"),(Object)(anywheresoftware.b4a.keywords.Common.False));
return "";
}
public boolean  _parseboolean(String _value) throws Exception{
// Only the exact lowercase text "true" counts as true; "True", "1" or an empty string all give
// false.
if ((_value).equals("true")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public boolean  _read_options() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_filename)) { 
// ReadMap2 adds the file's entries to the map passed in, so keys missing from an older file keep
// their defaults. Returning true tells the caller that saved options were found.
_optionsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap2(_dirpath,_filename,_optionsmap);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
 // no saved options yet: sound defaults to on
_optionsmap.Put((Object)("Sound"),(Object)(anywheresoftware.b4a.keywords.Common.True));
// Returning false lets the caller know that no file existed; all other defaults from _initialize
// stay in place.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public String  _setbonus1balance(int _value) throws Exception{
_optionsmap.Put((Object)("Bonus1Balance"),(Object)(_value));
return "";
}
public String  _setbonus2balance(int _value) throws Exception{
_optionsmap.Put((Object)("Bonus2Balance"),(Object)(_value));
return "";
}
public String  _setbonus3balance(int _value) throws Exception{
_optionsmap.Put((Object)("Bonus3Balance"),(Object)(_value));
return "";
}
public String  _setbonuscount(int _value) throws Exception{
_optionsmap.Put((Object)("BonusCount"),(Object)(_value));
return "";
}
public String  _setbonusprogress(int _value) throws Exception{
_optionsmap.Put((Object)("BonusProgress"),(Object)(_value));
return "";
}
public String  _setchallengemode(boolean _value) throws Exception{
_optionsmap.Put((Object)("ChallengeMode"),(Object)(_value));
return "";
}
public String  _setcolormode(boolean _value) throws Exception{
_optionsmap.Put((Object)("ColorMode"),(Object)(_value));
return "";
}
public String  _setcurrentchallenge(int _value) throws Exception{
_optionsmap.Put((Object)("CurrentChallenge"),(Object)(_value));
return "";
}
public String  _setlogin(boolean _value) throws Exception{
_optionsmap.Put((Object)("Login"),(Object)(_value));
return "";
}
public String  _setplayername(String _value) throws Exception{
_optionsmap.Put((Object)("PlayerName"),(Object)(_value));
return "";
}
public String  _setrated( boolean _value) throws Exception{
_optionsmap.Put((Object)("Rated"),(Object)(_value));
return "";
}
public String  _setshowhighscores(boolean _value) throws Exception{
_optionsmap.Put((Object)("ShowHighScores"),(Object)(_value));
return "";
}
public String  _setshowtapscores(boolean _value) throws Exception{
_optionsmap.Put((Object)("ShowTapScores"),(Object)(_value));
return "";
}
public String  _setsound( boolean _value) throws Exception{
_optionsmap.Put((Object)("Sound"),(Object)(_value));
return "";
}
public String  _setusecustombg(String _value) throws Exception{
// Stored as the given text, unlike the other flags, which store a Boolean. Its getter parses it,
// so only the exact text "true" switches it on.
_optionsmap.Put((Object)("UseCustomBG"),(Object)(_value));
return "";
}
public String  _setversion(String _value) throws Exception{
_optionsmap.Put((Object)("Version"),(Object)(_value));
return "";
}
public int  _toint(Object _value) throws Exception{
// Floor rounds down, not toward zero: "2.7" gives 2 and "-1.5" gives -2.
if (true) return (int) anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_value));
return 0;
}
public String  _write_options() throws Exception{
// Writes every entry in the map at once. On the next read the values come back as strings, which
// is why the getters convert them.
anywheresoftware.b4a.keywords.Common.File.WriteMap(_dirpath,_filename,_optionsmap);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and then reports that no sub was found for any name, so dispatch by name
// through this object always falls through.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
