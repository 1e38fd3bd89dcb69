/*
 * Keeps lifetime and per-day game statistics and persists them to a two-line comma-separated text
 * file in the app's internal folder. _initialize sets defaults, loads the file, then rolls the
 * daily record over if its stored date is not today. A game is bracketed by _increment_started,
 * which stamps the start time, and _increment_completed, which folds score, duration and blocks
 * left into both records. _increment_started, _increment_completed, _check_sequence_length and a
 * daily rollover each save through _write_stats. _backup_stats and _restore_stats copy the file to
 * and from a backup folder chosen by Android version.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class clsstats extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Empty until _initialize points it at the app's internal folder.
     */
    public String _statsdir = "";
    public String _statsfilename = "";
    public String _backupfilename = "";
    /**
     * The external root below SDK 29, otherwise the same internal folder as the stats file, where
     * the distinct backup file name keeps the two files apart.
     */
    public String _backupdir = "";
    public _gamestats _gamestats = null;
    public _dailystats _dailystats = null;
    /**
     * Millisecond tick when the current game began; set by _increment_started and reset to 0 once
     * the game is completed, so durations only make sense between those two calls.
     */
    public long _gamestarttime = 0L;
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

    /**
     * Lifetime totals, written as the first line of the stats file. Times are millisecond spans, 0
     * in mLowScore or mShortestGame counts as no value yet, and -1 in mLeastLeft does the same
     * once _init_stats has run.
     */
    public static class _gamestats {
        public boolean IsInitialized;
        public int mGamesStarted;
        public int mGamesCompleted;
        public int mLowScore;
        public int mHighScore;
        public long mShortestGame;
        public long mLongestGame;
        public long mTotalTime;
        public long mTotalScore;
        public int mLongestSequence;
        public int mMostLeft;
        public int mLeastLeft;

        public void Initialize() {
            IsInitialized = true;
            mGamesStarted = 0;
            mGamesCompleted = 0;
            mLowScore = 0;
            mHighScore = 0;
            mShortestGame = 0L;
            mLongestGame = 0L;
            mTotalTime = 0L;
            mTotalScore = 0L;
            mLongestSequence = 0;
            mMostLeft = 0;
            mLeastLeft = 0;
        }

        @Override
        public String toString() {
            // _log_stats prints the records through this text form.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Counters for one calendar day; mDate holds the tick for the start of that day as produced in
     * _check_daily_stats, and mTimeToday sums game lengths in milliseconds.
     */
    public static class _dailystats {
        public boolean IsInitialized;
        public long mDate;
        public int mGamesPlayed;
        public long mTimeToday;

        public void Initialize() {
            IsInitialized = true;
            mDate = 0L;
            mGamesPlayed = 0;
            mTimeToday = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public String _backup_stats() throws Exception {
        // Copies rather than moves, so the live file stays in place; there is nothing to copy
        // until stats have been written once.
        if (File.Exists(_statsdir, _statsfilename)) {
            File.Copy(_statsdir, _statsfilename, _backupdir, _backupfilename);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Stats backed up successfully."), false);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No Stats file found."), false);
        }
        return "";
    }

    // Resets the daily counters when the stored date is not today
    public String _check_daily_stats() throws Exception {
        // Date drops the time of day and DateParse turns it back into ticks, so every moment of
        // one day maps to the same value. A fresh record has mDate 0, which never matches, so the
        // first run also creates the file.
        if (_dailystats.mDate != DateTime.DateParse(DateTime.Date(DateTime.getNow()))) {
            _dailystats.Initialize();
            _dailystats.mDate = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
            _write_stats();
        }
        return "";
    }

    public String _check_sequence_length(int _alength) throws Exception {
        // Only a longer run is kept and saved; equal or shorter lengths leave the file untouched.
        if (_alength > _gamestats.mLongestSequence) {
            _gamestats.mLongestSequence = _alength;
            _write_stats();
        }
        return "";
    }

    /**
     * Runs from innerInitialize before _initialize sets the directories; calling it later would
     * blank the paths and replace both records with uninitialized ones.
     */
    public String _class_globals() throws Exception {
        _statsdir = "";
        _statsfilename = "stats.dat";
        _backupfilename = "BubbleTap-Stats-Backup.dat";
        _backupdir = "";
        _gamestats = new _gamestats();
        _dailystats = new _dailystats();
        _gamestarttime = 0L;
        return "";
    }

    public long _getgamestarttime() throws Exception {
        return _gamestarttime;
    }

    public String _increment_completed(int _ascore, int _ablocksleft) throws Exception {
        // The day is rolled over first, so a game finishing after midnight counts toward the new
        // day.
        _check_daily_stats();
        _dailystats.mGamesPlayed++;
        _gamestats.mGamesCompleted++;
        // _set_lowscore also adds the score to mTotalScore, so it must run once per completed
        // game.
        _set_lowscore(_ascore);
        _set_highscore(_ascore);
        // Both duration helpers measure from _gamestarttime, so they must run before it is cleared
        // below; _set_shortest also adds the length to mTotalTime and mTimeToday.
        _set_shortest();
        _set_longest();
        _set_mostleft(_ablocksleft);
        _set_leastleft(_ablocksleft);
        _write_stats();
        // Zero marks that no game is in progress.
        _gamestarttime = 0L;
        return "";
    }

    public String _increment_started() throws Exception {
        // Saved at once, so a started game is counted even if it never completes.
        _gamestarttime = DateTime.getNow();
        _gamestats.mGamesStarted++;
        _write_stats();
        return "";
    }

    public String _init_stats() throws Exception {
        _gamestats.Initialize();
        _dailystats.Initialize();
        // -1 rather than 0 marks no least-left value, so _set_leastleft takes the first count it
        // sees, including 0.
        _gamestats.mLeastLeft = -1;
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _statsdir = File.getDirInternal();
        // Older Android versions keep the backup on external storage
        if (Phone.getSdkVersion() < 29) {
            _backupdir = File.getDirRootExternal();
        } else {
            _backupdir = _statsdir;
        }
        // Defaults come first so any field missing from a short or absent file keeps its initial
        // value; the loaded mDate is then checked against today.
        _init_stats();
        _read_stats();
        _check_daily_stats();
        return "";
    }

    public int _toint(Object _astr) throws Exception {
        // Parses the value as a number and floors it, so "12.7" becomes 12.
        return (int) (Common.Floor(BA.ObjectToNumber(_astr)));
    }

    public long _tolong(Object _astr) throws Exception {
        return (long) (Common.Floor(BA.ObjectToNumber(_astr)));
    }

    public String _log_stats() throws Exception {
        // Writes both records to the log in their toString form.
        Common.LogImpl("816384002", BA.ObjectToString(_gamestats), 0);
        Common.LogImpl("816384003", BA.ObjectToString(_dailystats), 0);
        return "";
    }

    // First line holds the overall game stats, second line the daily stats
    public String _read_stats() throws Exception {
        File.TextReaderWrapper _tr = new File.TextReaderWrapper();
        String _line = "";
        String[] _splitline = null;
        _splitline = new String[0];
        Arrays.fill(_splitline, "");
        // With no file, the defaults from _init_stats stay in place.
        if (File.Exists(_statsdir, _statsfilename)) {
            _tr.Initialize(File.OpenInput(_statsdir, _statsfilename).getObject());
            _line = _tr.ReadLine();
            if (_line != null) {
                _splitline = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_line);
                // A game line with fewer than eight fields is skipped entirely rather than partly
                // applied.
                if (_splitline.length>=8) {
                // Field order matches _write_stats: started, completed, low, high, shortest,
                // longest, total time, total score, then the optional sequence, most-left and
                // least-left.
                _gamestats.mGamesStarted = _toint(_splitline[0]);
                _gamestats.mGamesCompleted = _toint(_splitline[1]);
                _gamestats.mLowScore = _toint(_splitline[2]);
                _gamestats.mHighScore = _toint(_splitline[3]);
                _gamestats.mShortestGame = _tolong(_splitline[4]);
                _gamestats.mLongestGame = _tolong(_splitline[5]);
                _gamestats.mTotalTime = _tolong(_splitline[6]);
                _gamestats.mTotalScore = _tolong(_splitline[7]);
                // Older files may lack the trailing fields
                if (_splitline.length>=9) {_gamestats.mLongestSequence = _toint(_splitline[8]);};
                if (_splitline.length>=10) {_gamestats.mMostLeft = _toint(_splitline[9]);};
                // Least-left is read only when the line has exactly eleven fields, the count
                // _write_stats produces.
                if (_splitline.length==11) {_gamestats.mLeastLeft = _toint(_splitline[10]);};
                };
            }
            // The daily line is read even if the game line was short or missing.
            _line = _tr.ReadLine();
            if (_line != null) {
                _splitline = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_line);
                // With fewer than three fields the daily record keeps mDate 0, so the
                // _check_daily_stats that follows in _initialize starts a new day.
                if (_splitline.length>=3) {
                _dailystats.mDate = _tolong(_splitline[0]);
                _dailystats.mGamesPlayed = _toint(_splitline[1]);
                _dailystats.mTimeToday = _tolong(_splitline[2]);
                };
            }
            _tr.Close();
        } 
        return "";
    }

    public String _restore_stats() throws Exception {
        if (File.Exists(_backupdir, _backupfilename)) {
            // Only the file is replaced; the in-memory records keep their values until _read_stats
            // runs again.
            File.Copy(_backupdir, _backupfilename, _statsdir, _statsfilename);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Stats restored successfully."), false);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No Stats backup found."), false);
        }
        return "";
    }

    public String _set_highscore(int _ascore) throws Exception {
        if (_ascore > _gamestats.mHighScore) {
            _gamestats.mHighScore = _ascore;
        }
        return "";
    }

    public String _set_leastleft(int _ablocksleft) throws Exception {
        // Example: with mLeastLeft -1, a game ending with 5 left stores 5; a later game with 3
        // left stores 3, and one with 7 left changes nothing.
        if (_ablocksleft < _gamestats.mLeastLeft || _gamestats.mLeastLeft == -1) {
            _gamestats.mLeastLeft = _ablocksleft;
        }
        return "";
    }

    public String _set_longest() throws Exception {
        long _length = 0L;
        // Example: a start tick of 1,000,000 and a finish at 1,045,000 give 45,000 ms, kept only
        // if it exceeds the current longest.
        _length = DateTime.getNow() - _gamestarttime;
        if (_length > _gamestats.mLongestGame) {
            _gamestats.mLongestGame = _length;
        }
        return "";
    }

    public String _set_lowscore(int _ascore) throws Exception {
        // Zero counts as unset, so the first completed game sets the low score, and any score
        // following a stored 0 replaces it.
        if (_ascore < _gamestats.mLowScore || _gamestats.mLowScore == 0) {
            _gamestats.mLowScore = _ascore;
        }
        _gamestats.mTotalScore += _ascore;
        return "";
    }

    public String _set_mostleft(int _ablocksleft) throws Exception {
        if (_ablocksleft > _gamestats.mMostLeft) {
            _gamestats.mMostLeft = _ablocksleft;
        }
        return "";
    }

    public String _set_shortest() throws Exception {
        long _length = 0L;
        _length = DateTime.getNow() - _gamestarttime;
        _dailystats.mTimeToday += _length;
        // As with the low score, 0 counts as unset, so the first completed game's length becomes
        // the shortest.
        if (_length < _gamestats.mShortestGame || _gamestats.mShortestGame == 0) {
            _gamestats.mShortestGame = _length;
        }
        _gamestats.mTotalTime += _length;
        return "";
    }

    public String _setgamestarttime(long _astarttime) throws Exception {
        // Sets the start stamp directly, without counting a started game or saving.
        _gamestarttime = _astarttime;
        return "";
    }

    public String _write_stats() throws Exception {
        File.TextWriterWrapper _tw = new File.TextWriterWrapper();
        // Append is false, so the whole file is rewritten with the current records each time.
        _tw.Initialize(File.OpenOutput(_statsdir,_statsfilename,false).getObject());
        // Eleven fields in the order _read_stats expects; a new field must be added to both
        // methods at the same position.
        _tw.WriteLine(BA.NumberToString(_gamestats.mGamesStarted)+ "," +BA.NumberToString(_gamestats.mGamesCompleted)+ ","+BA.NumberToString(_gamestats.mLowScore)+ ","+BA.NumberToString(_gamestats.mHighScore)+ ","+BA.NumberToString(_gamestats.mShortestGame)+ ","+BA.NumberToString(_gamestats.mLongestGame)+ ","+BA.NumberToString(_gamestats.mTotalTime)+ ","+BA.NumberToString(_gamestats.mTotalScore)+ ","+BA.NumberToString(_gamestats.mLongestSequence)+ ","+BA.NumberToString(_gamestats.mMostLeft)+ ","+BA.NumberToString(_gamestats.mLeastLeft));
        _tw.WriteLine(BA.NumberToString(_dailystats.mDate)+ "," +BA.NumberToString(_dailystats.mGamesPlayed)+ ","+BA.NumberToString(_dailystats.mTimeToday));
        _tw.Flush();
        _tw.Close();
        return "";
    }
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is built only once per instance; htSubs is static, so the first instance
        // loads the sub table by reflection and later ones reuse it.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.solrovik.bubbletap.clsstats");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run _class_globals: directly by reflection in shell mode, otherwise as a
        // raised event.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", clsstats.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

        /**
         * Shared by all clsstats instances and filled on the first innerInitialize.
         */
        private static HashMap<String, Method> htSubs;

    // Subs are dispatched through htSubs, so nothing is handled here
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
