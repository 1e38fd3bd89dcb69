/*
 * Robolectric tests of the starter's helper classes: scores, options, stats, challenges and
 * levels. Most tests write the app's .dat files, create a fresh starter through
 * Host.createStarter, and then check both the values in memory and the text written back to the
 * files. Score keys take the form "<mode><field><rank>", for example "0Name2".
 */
package com.solrovik.bubbletap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
	/**
	 * Seeds mode 0 with ranks 0 to 9, named P0 to P9, with scores 100, 90, 80 down to 10.
	 */
	private static void seedStandardScores() throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 10; i++)
			sb.append("0Name" + i + "=P" + i + "\n0Score" + i + "=" + (100 - 10 * i) + "\n");
		Host.write("HighScoresNew.dat", sb.toString());
	}

	@Test
	public void highScoreEntersAtItsRank() throws Exception {
		seedStandardScores();
		Host.createStarter();
		starter._settings._setplayername("Zed");
		// 85 falls below 90 (rank 1) and above 80 (rank 2), so it enters at rank 2. P2 shifts to
		// rank 3, and the old rank 9 (P9) drops out, which leaves P8 at rank 9.
		assertEquals(2, starter._scores._check_high_score(0, 85));
		assertEquals("Zed", starter._scores._getvalue("0Name2"));
		assertEquals("85", starter._scores._getvalue("0Score2"));
		assertEquals(DateTime.Date(DateTime.getNow()), starter._scores._getvalue("0Date2"));
		assertEquals("P2", starter._scores._getvalue("0Name3"));
		assertEquals("P8", starter._scores._getvalue("0Name9"));
		assertTrue(Host.read("HighScoresNew.dat").contains("0Name2=Zed"));
		// 5 is below the lowest kept score of 10, so the result is 99 rather than a rank.
		assertEquals(99, starter._scores._check_high_score(0, 5));
	}

	@Test
	public void highScoreNameFollowsTheOptions() throws Exception {
		Host.createStarter();
		starter._scores._check_high_score(1, 10);
		// With no Options.dat, the stored name defaults to "Player".
		assertEquals("Player", starter._scores._getvalue("1Name0"));
		Host.write("Options.dat", "HideNames=true\nPlayerName=Ann\n");
		starter._settings._read_options();
		starter._scores._check_high_score(1, 20);
		// HideNames=true stores an empty name even though PlayerName is Ann.
		assertEquals("", starter._scores._getvalue("1Name0"));
	}

	@Test
	public void oldScoresLineWithoutCommaKeepsTheOldFile() throws Exception {
		// The second line has no comma, so the conversion is dropped: the old file stays and no
		// new file is written.
		Host.write("HighScores.dat", "Ann,120\nbroken\n");
		Host.createStarter();
		assertTrue(Host.file("HighScores.dat").exists());
		assertFalse(Host.file("HighScoresNew.dat").exists());
	}

	@Test
	public void optionsSaveAndReadOverTheDefaults() throws Exception {
		Host.createStarter();
		clsoptions o = starter._settings;
		// These are the defaults when no Options.dat exists.
		assertTrue(o._getsound());
		assertTrue(o._getshowtapscores());
		assertFalse(o._gethidenames());
		assertEquals("0", o._getversion());
		o._setsound(false);
		o._setplayername("Ann");
		o._setbonuscount(3);
		o._setusecustombg("true");
		o._write_options();
		// A separate instance reads the file back, so the check covers the file and not shared
		// memory.
		clsoptions read = new clsoptions();
		read._initialize(starter.processBA);
		assertTrue(read._read_options());
		assertFalse(read._getsound());
		assertEquals("Ann", read._getplayername());
		assertEquals(3, read._getbonuscount());
		assertEquals("true", read._getusecustombg());
		// After re-initializing, a file that holds only Login brings back the defaults for all
		// other keys, such as sound true and challenge 0, rather than the values read before.
		Host.write("Options.dat", "Login=true\n");
		read._initialize(starter.processBA);
		read._read_options();
		assertTrue(read._getlogin());
		assertTrue(read._getsound());
		assertEquals(0, read._getcurrentchallenge());
	}

	@Test
	public void statsCountGamesAndReadBack() throws Exception {
		Host.createStarter();
		clsstats s = starter._stats;
		s._increment_started();
		s._setgamestarttime(DateTime.getNow() - 60000);
		// The game lasts about 60 s with 4 bubbles left; the next one lasts about 30 s with 2
		// left. The totals are then 800, low 300, high 500, and at least 90000 ms today.
		s._increment_completed(300, 4);
		s._increment_started();
		s._setgamestarttime(DateTime.getNow() - 30000);
		s._increment_completed(500, 2);
		clsstats read = new clsstats();
		read._initialize(starter.processBA);
		assertEquals(2, read._gamestats.mGamesStarted);
		assertEquals(2, read._gamestats.mGamesCompleted);
		assertEquals(300, read._gamestats.mLowScore);
		assertEquals(500, read._gamestats.mHighScore);
		assertEquals(800, read._gamestats.mTotalScore);
		assertEquals(4, read._gamestats.mMostLeft);
		assertEquals(2, read._gamestats.mLeastLeft);
		assertTrue(read._gamestats.mShortestGame >= 30000 && read._gamestats.mShortestGame < 60000);
		assertTrue(read._gamestats.mLongestGame >= 60000);
		assertEquals(2, read._dailystats.mGamesPlayed);
		assertTrue(read._dailystats.mTimeToday >= 90000);
	}

	@Test
	public void statsOfAnEarlierDayResetTheDailyCounts() throws Exception {
		long yesterday = DateTime.DateParse(DateTime.Date(DateTime.getNow())) - 86400000L;
		// The first line holds the eleven overall counters; the second holds day start, games and
		// time. Because that day is yesterday, loading resets the daily counts to today, keeps the
		// overall counts and rewrites the file ending in ",0,0".
		Host.write("stats.dat", "3,3,1,9,1,9,10,10,0,0,0\n" + yesterday + ",3,5000\n");
		Host.createStarter();
		assertEquals(0, starter._stats._dailystats.mGamesPlayed);
		assertEquals(DateTime.DateParse(DateTime.Date(DateTime.getNow())), starter._stats._dailystats.mDate);
		assertEquals(3, starter._stats._gamestats.mGamesStarted);
		assertTrue(Host.read("stats.dat").endsWith(",0,0\n"));
	}

	@Test
	public void statsBackUpAndRestore() throws Exception {
		Host.createStarter();
		starter._stats._restore_stats();
		assertEquals("No Stats backup found.", ShadowToast.getTextOfLatestToast());
		starter._stats._increment_started();
		starter._stats._backup_stats();
		assertEquals("Stats backed up successfully.", ShadowToast.getTextOfLatestToast());
		starter._stats._increment_started();
		// Restore brings back the file saved after one start, so games started reads 1 again, not
		// 2.
		starter._stats._restore_stats();
		assertEquals("Stats restored successfully.", ShadowToast.getTextOfLatestToast());
		assertTrue(Host.read("stats.dat").startsWith("1,0,"));
	}

	@Test
	public void challengesCheckRequirementsAndAdvance() throws Exception {
		Host.createStarter();
		clschallenges c = new clschallenges();
		c._initialize(starter.processBA);
		assertEquals(8, c._getchallengecount());
		assertEquals("Warm Up", c._getchallengename(0));
		assertEquals("Go For Broke", c._getchallengename(7));
		Map warmUp = c._getchallenge(0);
		// Warm Up accepts 10000 but rejects both 9999 and 20000.
		assertFalse(c._checkminscore(warmUp, 9999));
		assertTrue(c._checkminscore(warmUp, 10000));
		assertFalse(c._checkminscore(warmUp, 20000));
		// allrequirementsmet becomes true only after the group and bubbles-left checks have
		// passed; 11 bubbles left fails and 10 passes.
		assertFalse(c._allrequirementsmet(warmUp));
		assertTrue(c._checkmingroup(warmUp, 10));
		assertFalse(c._checkbubblesleft(warmUp, 11));
		assertTrue(c._checkbubblesleft(warmUp, 10));
		assertTrue(c._allrequirementsmet(warmUp));
		c._advancechallenge();
		// Advancing saves the index in Options.dat, and a new instance resumes from it.
		assertTrue(Host.read("Options.dat").contains("CurrentChallenge=1"));
		clschallenges resumed = new clschallenges();
		resumed._initialize(starter.processBA);
		assertEquals(1, resumed._getchallengeindex());
		assertEquals(4, resumed._getcolorcount());
		resumed._setchallengeindex(7);
		assertFalse(resumed._isfinished());
		resumed._advancechallenge();
		// Advancing past the last challenge (index 7) marks the run finished.
		assertTrue(resumed._isfinished());
	}

	@Test
	public void levelTileCountNeedsPositiveColumnsAndRows() throws Exception {
		Host.createStarter();
		clslevel l = new clslevel();
		// With 8 columns and 10 rows the count is 80. Setting 0 columns is ignored, 6 columns
		// gives 6 x 10 = 60, then 5 rows gives 30, while the board size keeps the first 80.
		l._initialize(starter.processBA, 1, 0, 4, 8, 10);
		assertEquals(80, l._gettilecount());
		l._setcolumns(0);
		assertEquals(80, l._gettilecount());
		l._setcolumns(6);
		assertEquals(60, l._gettilecount());
		l._setrows(5);
		assertEquals(30, l._gettilecount());
		assertEquals(80, l._getboardsize());
	}
}
