/*
 * Tracks a fixed sequence of eight game challenges and how far the player has got through them.
 * Each challenge is a map of settings plus requirements whose values are either numeric thresholds
 * or True. The check methods turn a threshold into True once play meets it, and a challenge is
 * done when every requirement reads true. The current position is read from starter._settings on
 * initialization and written back there when advancing. _initialize must run first, since it
 * creates the list and fills it.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clschallenges extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflection table of this class's subs, shared by all instances and loaded only by the first
     * instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built once per instance; later calls reuse it and only rerun the
        // globals step.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.bubbletap.clschallenges");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which resets the index to 0 and replaces _challenges
        // with a new uninitialized List. In shell mode it is invoked through reflection; otherwise
        // it is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.solrovik.bubbletap.clschallenges.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Zero-based position of the active challenge; equals the list size once all are done.
     */
    public int _challengeindex = 0;
    /**
     * One MyMap per challenge, in play order.
     */
    public anywheresoftware.b4a.objects.collections.List _challenges = null;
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
_challengeindex = 0;
_challenges = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _advancechallenge() throws Exception{
// There is no upper bound: advancing from the last index 7 gives 8, after which _isfinished is
// true and _getchallenge(8) returns the uninitialized wrapper.
_challengeindex = (int) (_challengeindex+1);
// The new index is stored and then written out, so the next _initialize resumes here.
starter._settings._setcurrentchallenge(_challengeindex);
starter._settings._write_options();
return "";
}
// A challenge is complete once every requirement has been replaced by True.
public boolean  _allrequirementsmet(anywheresoftware.b4a.objects.collections.Map _challenge) throws Exception{
// Each requirement is read as a string, so a remaining threshold such as 10000 reads as "10000"
// and fails; the first unmet requirement ends the check.
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("minScore")))))) { 
return __c.False;}
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("minGroup")))))) { 
return __c.False;}
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("groupColor")))))) { 
return __c.False;}
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("bubblesLeft")))))) { 
return __c.False;}
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("pattern")))))) { 
return __c.False;}
return __c.True;
}
// Marks the requirement as met (True) when the amount is within the allowed limit.
public boolean  _checkbubblesleft(anywheresoftware.b4a.objects.collections.Map _challenge,int _amount) throws Exception{
// Once the value is True the test is skipped and False is returned, so True comes back only on the
// call that first meets the requirement.
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("bubblesLeft")))))) { 
// Lower is better here: with a limit of 10, an amount of 7 or 10 meets it while 11 does not.
if (_amount<=BA.ObjectToNumber(_challenge.Get((Object)("bubblesLeft")))) { 
_challenge.Remove((Object)("bubblesLeft"));
_challenge.Put((Object)("bubblesLeft"),(Object)(__c.True));
__c.LogImpl("825034757","Set bubblesLeft to True",0);
return __c.True;
 }
 }
return __c.False;
}
public boolean  _checkmingroup(anywheresoftware.b4a.objects.collections.Map _challenge,int _groupsize) throws Exception{
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("minGroup")))))) { 
// With minGroup 20, a group of 20 or more marks the requirement met.
if (_groupsize>=BA.ObjectToNumber(_challenge.Get((Object)("minGroup")))) { 
_challenge.Remove((Object)("minGroup"));
_challenge.Put((Object)("minGroup"),(Object)(__c.True));
__c.LogImpl("824969221","Set minGroup to True",0);
return __c.True;
 }
 }
return __c.False;
}
public boolean  _checkminscore(anywheresoftware.b4a.objects.collections.Map _challenge,int _score) throws Exception{
if (__c.Not(_istrue(BA.ObjectToString(_challenge.Get((Object)("minScore")))))) { 
// With minScore 12000, a score of 12000 returns True and stores True; a later score of 15000
// returns False because the requirement is already met.
if (_score>=BA.ObjectToNumber(_challenge.Get((Object)("minScore")))) { 
_challenge.Remove((Object)("minScore"));
_challenge.Put((Object)("minScore"),(Object)(__c.True));
__c.LogImpl("824903685","Set minScore to True",0);
return __c.True;
 }
 }
return __c.False;
}
/**
 * Requirement arguments are Objects, so a caller can pass either a numeric threshold or True for a
 * requirement that starts already met.
 */
public anywheresoftware.b4a.objects.collections.Map  _createchallenge(String _name,int _colorcount,Object _min_score,Object _min_group,Object _groupcolor,Object _bubblesleft,Object _pattern,int _bonus,String _achievementid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _c = null;
_c = new anywheresoftware.b4a.objects.collections.Map();
_c.Initialize();
_c.Put((Object)("name"),(Object)(_name));
_c.Put((Object)("colorCount"),(Object)(_colorcount));
_c.Put((Object)("minScore"),_min_score);
_c.Put((Object)("minGroup"),_min_group);
_c.Put((Object)("groupColor"),_groupcolor);
_c.Put((Object)("bubblesLeft"),_bubblesleft);
_c.Put((Object)("pattern"),_pattern);
_c.Put((Object)("bonus"),(Object)(_bonus));
_c.Put((Object)("achievementID"),(Object)(_achievementid));
return _c;
}
// Returns an uninitialized Map wrapper when the index is past the last challenge.
public anywheresoftware.b4a.objects.collections.Map  _getchallenge(int _index) throws Exception{
// With eight challenges the last valid index is 7, so an index of 8 or more takes this branch.
if (_index>_challenges.getSize()-1) { 
__c.LogImpl("824641538","All challenges complete",0);
return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(__c.Null));
 }
__c.LogImpl("824641541","Starting challenge: "+BA.NumberToString(_challengeindex),0);
return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_challenges.Get(_index)));
}
public int  _getchallengecount() throws Exception{
return _challenges.getSize();
}
public int  _getchallengeindex() throws Exception{
return _challengeindex;
}
public int  _getcolorcount() throws Exception{
anywheresoftware.b4a.objects.collections.Map _c = null;
_c = new anywheresoftware.b4a.objects.collections.Map();
// This reads the current challenge directly, so it expects _isfinished to be false; at index 8 the
// list lookup is out of range.
_c.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_challenges.Get(_challengeindex)));
__c.LogImpl("824838146","Colors="+BA.ObjectToString(_c.Get((Object)("colorCount"))),0);
return (int)(BA.ObjectToNumber(_c.Get((Object)("colorCount"))));
}
public String  _getchallengename(int _i) throws Exception{
anywheresoftware.b4a.objects.collections.Map _c = null;
_c = new anywheresoftware.b4a.objects.collections.Map();
_c.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_challenges.Get(_i)));
return BA.ObjectToString(_c.Get((Object)("name")));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The saved position is read after innerInitialize, because the globals step run there resets the
// index to 0.
_challengeindex = starter._settings._getcurrentchallenge();
// The List created by _class_globals must be initialized before _loadchallenges adds to it.
_challenges.Initialize();
_loadchallenges();
return "";
}
public boolean  _isfinished() throws Exception{
return _challengeindex>=_challenges.getSize();
}
/**
 * This is a case-sensitive exact match, so only the text "true" counts; a Boolean True converted
 * by BA.ObjectToString gives this text.
 */
public boolean  _istrue(String _input) throws Exception{
if ((_input).equals("true")) { 
return __c.True;}
return __c.False;
}
public String  _loadchallenges() throws Exception{
// Clearing first means a reload replaces every challenge with fresh maps whose thresholds are
// numbers again, dropping any requirements already marked True.
_challenges.Clear();
// Arguments in order are name, colors, minScore, minGroup, groupColor, bubblesLeft, pattern, bonus
// and achievement id; groupColor and pattern are True in every entry.
_challenges.Add((Object)(_createchallenge("Warm Up",(int) (4),(Object)(10000),(Object)(10),(Object)(__c.True),(Object)(10),(Object)(__c.True),(int) (1000),"YOUR_ACHIEVEMENT_ID_1").getObject()));
_challenges.Add((Object)(_createchallenge("Big Runner",(int) (4),(Object)(12000),(Object)(20),(Object)(__c.True),(Object)(10),(Object)(__c.True),(int) (2000),"YOUR_ACHIEVEMENT_ID_2").getObject()));
_challenges.Add((Object)(_createchallenge("The Long Run",(int) (4),(Object)(15000),(Object)(25),(Object)(__c.True),(Object)(10),(Object)(__c.True),(int) (3000),"YOUR_ACHIEVEMENT_ID_3").getObject()));
_challenges.Add((Object)(_createchallenge("How Low Can You Go",(int) (4),(Object)(20000),(Object)(20),(Object)(__c.True),(Object)(5),(Object)(__c.True),(int) (5000),"YOUR_ACHIEVEMENT_ID_4").getObject()));
_challenges.Add((Object)(_createchallenge("5 Color Warm Up",(int) (5),(Object)(15000),(Object)(15),(Object)(__c.True),(Object)(15),(Object)(__c.True),(int) (5500),"YOUR_ACHIEVEMENT_ID_5").getObject()));
_challenges.Add((Object)(_createchallenge("Step It Up",(int) (5),(Object)(20000),(Object)(20),(Object)(__c.True),(Object)(10),(Object)(__c.True),(int) (6500),"YOUR_ACHIEVEMENT_ID_6").getObject()));
_challenges.Add((Object)(_createchallenge("Tap Tough",(int) (5),(Object)(25000),(Object)(25),(Object)(__c.True),(Object)(8),(Object)(__c.True),(int) (7500),"YOUR_ACHIEVEMENT_ID_7").getObject()));
_challenges.Add((Object)(_createchallenge("Go For Broke",(int) (5),(Object)(30000),(Object)(30),(Object)(__c.True),(Object)(5),(Object)(__c.True),(int) (10000),"YOUR_ACHIEVEMENT_ID_8").getObject()));
return "";
}
public String  _setchallengeindex(int _i) throws Exception{
// This sets only the in-memory index; unlike _advancechallenge it does not save to settings.
_challengeindex = _i;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but no sub is dispatched by name here, so every call reports
// SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
