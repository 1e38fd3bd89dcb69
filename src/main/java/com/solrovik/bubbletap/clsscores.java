/*
 * Keeps ranked high-score tables for three game modes (0, 1 and 2) in one key-value map. Each mode
 * has ten slots, stored under keys built from the mode number, "Name", "Score" or "Date", and the
 * slot index, such as "1Score3". _initialize sets the directories and fills every key with an
 * empty string. It then converts a legacy comma-separated file if one exists and overlays the
 * saved map file on top. Inserting or clearing scores writes the map straight back, and backup and
 * restore copy that saved file between the internal and external directories.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsscores extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance and loaded only by the first innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
 	public Common __c = null;
 	public String internalDir = "";
 	public String externalDir = "";
 	public String scoresFileName = "";
 	public String newScoresFileName = "";
 	public String backupFileName = "";
 	public Map scores = null;
 	public int _mode_standard = 0;
 	public int _mode_color = 0;
 	public int _mode_challenge = 0;
 	public main mainModule = null;
 	public starter starterModule = null;
 	public options optionsModule = null;
 	public highscores highscoresModule = null;
 	public help helpModule = null;
 	public purchase purchaseModule = null;
 	public camutils camUtilsModule = null;
 	public challengesactivity challengesModule = null;
 	public stats statsModule = null;
 	public httputils2service httpUtils2Module = null;
    /**
     * Builds the BA only on the first call. Every call then runs class_globals, which resets all
     * fields and replaces the map with a new, uninitialized one.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.bubbletap.clsscores");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsscores.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 // Copies the scores file to the backup location.
 public String  _backup_scores() throws Exception{
	 // Only the map-format file is checked and copied; the legacy comma-separated file plays no
	 // part here.
	 if (anywheresoftware.b4a.keywords.Common.File.Exists(internalDir,newScoresFileName)) { 
		 anywheresoftware.b4a.keywords.Common.File.Copy(internalDir,newScoresFileName,externalDir,backupFileName);
		 anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("High Scores backed up successfully."),anywheresoftware.b4a.keywords.Common.False);
	 }else {
		 anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No High Scores file found."),anywheresoftware.b4a.keywords.Common.False);
	 }
	 return "";
 }
 // Inserts the score into the top ten of the given mode; returns its rank, or 99 if it did not qualify.
 public int  _check_high_score(int _mode,int _thisscore) throws Exception{
int _i = 0;
int _j = 0;
{
final int step8 = 1;
final int limit8 = (int) (9);
// Slots run from best (0) to worst (9). The first slot whose stored score is less than or equal to
// the new one takes it, so a tie ranks above the older equal score. For example, with stored
// scores 500 and 300, a new 300 lands in slot 1.
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
if (_thisscore>=_toint(scores.Get(BA.NumberToString(_mode)+"Score"+BA.NumberToString(_i)))) { 
// shift the lower entries down by one place
{
final int step11 = -1;
final int limit11 = (int) (_i+1);
// Moves entries from slot 9 down toward i+1, copying slot j-1 into j, so each entry is read before
// it is overwritten and the old slot 9 entry drops off. When i is 9 the loop body never runs.
for (_j = (int) (9) ; (step11 > 0 && _j <= limit11) || (step11 < 0 && _j >= limit11); _j = ((int)(0 + _j + step11)) ) {
scores.Put(BA.NumberToString(_mode)+"Name"+BA.NumberToString(_j),scores.Get(BA.NumberToString(_mode)+"Name"+BA.NumberToString(_toint((Object)(_j-1)))));
scores.Put(BA.NumberToString(_mode)+"Score"+BA.NumberToString(_j),scores.Get(BA.NumberToString(_mode)+"Score"+BA.NumberToString(_toint((Object)(_j-1)))));
scores.Put(BA.NumberToString(_mode)+"Date"+BA.NumberToString(_j),scores.Get(BA.NumberToString(_mode)+"Date"+BA.NumberToString(_toint((Object)(_j-1)))));
 }
}
// Hidden names store an empty name; otherwise the player name is used, or "Player" when that name
// is empty.
if (starter._settings._gethidenames()) { 
scores.Put(BA.NumberToString(_mode)+"Name"+BA.NumberToString(_i),(Object)(""));
 }else if((starter._settings._getplayername()).equals("")==false) { 
scores.Put(BA.NumberToString(_mode)+"Name"+BA.NumberToString(_i),(Object)(starter._settings._getplayername()));
 }else {
scores.Put(BA.NumberToString(_mode)+"Name"+BA.NumberToString(_i),(Object)("Player"));
 }
scores.Put(BA.NumberToString(_mode)+"Score"+BA.NumberToString(_i),_thisscore);
// The date is kept as text formatted by DateTime.Date, not as ticks.
scores.Put(BA.NumberToString(_mode)+"Date"+BA.NumberToString(_i),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// Saved at once, so each qualifying score is persisted before the rank is returned.
_write_scores();
return _i;
 }
 }
}
// 99 is the "did not qualify" rank, returned when the score is below all ten stored scores.
return (int) (99);
}
// Converts a value to an int, returning 0 if it is not a number.
public int  _toint(Object _value) throws Exception{
try {
// Floor rounds toward negative infinity, so "12.7" gives 12 and -2.5 gives -3.
return (int) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_value)));
 } 
       catch (Exception e4) {
			// Recording the exception lets LastException report it even though 0 is returned.
			ba.setLastException(e4);
return (int) (0);
 }
}
/**
 * Sets the file names and mode numbers; the map is only created here and is initialized later by
 * _init_map.
 */
public String  _class_globals() throws Exception{
internalDir = "";
externalDir = "";
scoresFileName = "HighScores.dat";
newScoresFileName = "HighScoresNew.dat";
backupFileName = "BubbleTap-Highscores-Backup.dat";
scores = new anywheresoftware.b4a.objects.collections.Map();
_mode_standard = (int) (0);
_mode_color = (int) (1);
_mode_challenge = (int) (2);
return "";
}
/**
 * Each label array must have at least ten entries, indexed like the slots. Scores are reset to the
 * text "0", which _toint reads as 0.
 */
public String  _clear_scores(int _mode,anywheresoftware.b4a.objects.LabelWrapper[] _names,anywheresoftware.b4a.objects.LabelWrapper[] _score,anywheresoftware.b4a.objects.LabelWrapper[] _date) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
scores.Put(BA.NumberToString(_mode)+"Name"+BA.NumberToString(_i),(Object)(""));
scores.Put(BA.NumberToString(_mode)+"Date"+BA.NumberToString(_i),(Object)(""));
scores.Put(BA.NumberToString(_mode)+"Score"+BA.NumberToString(_i),(Object)("0"));
_names[_i].setText(BA.ObjectToCharSequence(""));
_score[_i].setText(BA.ObjectToCharSequence("0"));
_date[_i].setText(BA.ObjectToCharSequence(""));
 }
}
_write_scores();
return "";
}
// Imports the old comma-separated scores file into the map, then deletes it.
public void  _convert_scores() throws Exception{
// The resumable sub returns to this caller at its first Sleep, so the rest of the conversion runs
// later, after _initialize has already called _read_scores.
ResumableSub_Convert_Scores rsub = new ResumableSub_Convert_Scores(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Convert_Scores extends BA.ResumableSub {
public ResumableSub_Convert_Scores(clsscores parent) {
this.parent = parent;
}
clsscores parent;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _fin = null;
int _icnt = 0;
String _sline = "";
int _icomma2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. catchState 15 sends exceptions
    // from the reading steps to the logging case, and case 16 closes the reader in every outcome.
    while (true) {
    try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_fin = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_icnt = 0;
_sline = "";
_icomma2 = 0;
if (true) break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
_icnt = 0;
// If opening the file fails, control jumps to case 15, so the write and the delete in case 13 are
// skipped.
_fin.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(parent.internalDir,parent.scoresFileName).getObject()));
_sline = _fin.ReadLine();
if (true) break;

case 4:
//do while
this.state = 13;
// Acts as an if: a non-null line goes to case 6, end of file goes to case 13.
while (_sline!= null) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
this.state = 7;
// Lines fill mode 0 only, with the name taken up to the first comma. A line with no comma makes
// substring throw, which jumps to case 15.
parent.scores.Put((Object)("0Name"+BA.NumberToString(_icnt)),(Object)(_sline.substring((int) (0),_sline.indexOf(","))));
// This is -1 when there is only one comma, as in "Ann,420", which then stores only the score
// "420".
_icomma2 = _sline.indexOf(",",(int) (_sline.indexOf(",")+1));
if (true) break;

case 7:
//if
this.state = 12;
if (_icomma2==-1) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.scores.Put((Object)("0Score"+BA.NumberToString(_icnt)),(Object)(_sline.substring((int) (_sline.indexOf(",")+1))));
 if (true) break;

case 11:
this.state = 12;
// With two or more commas, the score is the text between the first two. The date is the text after
// the last comma, so "Ann,420,d" stores score "420" and date "d".
parent.scores.Put((Object)("0Score"+BA.NumberToString(_icnt)),(Object)(_sline.substring((int) (_sline.indexOf(",")+1),_sline.indexOf(",",(int) (_sline.indexOf(",")+1)))));
parent.scores.Put((Object)("0Date"+BA.NumberToString(_icnt)),(Object)(_sline.substring((int) (_sline.lastIndexOf(",")+1))));
 if (true) break;

case 12:
this.state = 4;
// Sleep(0) yields once per line; execution resumes in case 17, which moves to the next line and
// index.
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (0));
this.state = 17;
return;
case 17:
this.state = 4;
// The index has no cap, so a file of more than ten lines creates keys past slot 9.
_icnt = (int) (_icnt+1);
_sline = _fin.ReadLine();
 if (true) break;

case 13:
this.state = 16;
// The old file is deleted only after the map is written, so the conversion runs again next time if
// anything failed before this point.
parent._write_scores();
anywheresoftware.b4a.keywords.Common.File.Delete(parent.internalDir,parent.scoresFileName);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Existing high scores converted to new format."),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// After a failure the old file is left in place and the map keeps whatever lines were already
// copied.
anywheresoftware.b4a.keywords.Common.LogImpl("816777244",anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA()).getMessage(),(int) (0));
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (_fin.IsInitialized()) { 
_fin.Close();
 };
if (true) break;

            }
    } catch (Exception e) {
        // catchState 0 means no try block is active, so the exception propagates to the caller.
        if (catchState == 0)
            throw e;
        else {
            state = catchState;
            ba.setLastException(e);
        }
    }
        }
    }
}
public String  _getvalue(String _key) throws Exception{
return BA.ObjectToString(scores.Get((Object)(_key)));
}
public String  _init_map() throws Exception{
int _i = 0;
int _j = 0;
// Clears the map and fills all 30 keys with empty strings, so every lookup finds a key even before
// any file is read.
scores.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (2);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (9);
for (_j = (int) (0) ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3)) ) {
scores.Put((Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"Name"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j))),(Object)(""));
scores.Put((Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"Date"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j))),(Object)(""));
scores.Put((Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"Score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j))),(Object)(""));
 }
}
 }
}
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
internalDir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// Below SDK 29 backups go to root external storage. From 29 on, externalDir equals internalDir, so
// backup and restore stay inside internal storage.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<29) { 
externalDir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
 }else {
externalDir = internalDir;
 }
_init_map();
// an old-format scores file is converted once
if (anywheresoftware.b4a.keywords.Common.File.Exists(internalDir,scoresFileName)) { 
_convert_scores();
 }
_read_scores();
return "";
}
public String  _read_scores() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(internalDir,newScoresFileName)) { 
// ReadMap2 loads into the existing map, so keys missing from the file keep their empty defaults. A
// read error is only logged and leaves the map as it was.
scores = anywheresoftware.b4a.keywords.Common.File.ReadMap2(internalDir,newScoresFileName,scores);
 }
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("816646151",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),(int) (0));
 }
return "";
}
// Copies the backup over the scores file and reloads it.
public String  _restore_scores() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(externalDir,backupFileName)) { 
// The backup replaces the saved map file, and _read_scores then overlays its contents on the map
// in memory.
anywheresoftware.b4a.keywords.Common.File.Copy(externalDir,backupFileName,internalDir,newScoresFileName);
_read_scores();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("High Scores restored successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No High Scores backup found."),anywheresoftware.b4a.keywords.Common.False);
 }
return "";
}
/**
 * Changes the map in memory only; nothing is saved until _write_scores runs.
 */
public String  _putvalue(String _key,String _value) throws Exception{
scores.Put((Object)(_key),(Object)(_value));
return "";
}
public String  _write_scores() throws Exception{
// Writes the whole map, all modes together, to the internal directory.
anywheresoftware.b4a.keywords.Common.File.WriteMap(internalDir,newScoresFileName,scores);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender, then reports SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
