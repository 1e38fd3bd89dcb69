/*
 * Tests that the starter loads and converts its files when it is created, and that main receives
 * the consent answer. Each test writes its files before Host.createStarter, or launches main, and
 * then reads the results back from starter's static helpers or from the log.
 */
package com.solrovik.bubbletap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	@Test
	public void serviceCreateLoadsTheSavedFiles() throws Exception {
		Host.write("Options.dat", "PlayerName=Ann\nColorMode=true\n");
		Host.write("HighScoresNew.dat", "1Name0=Bob\n1Score0=420\n");
		// This is a single line of eleven counters with no daily line after it; the test checks
		// only games started, high score and least left.
		Host.write("stats.dat", "7,5,10,900,1000,9000,20000,2500,12,6,1\n");
		Host.createStarter();
		assertEquals("Ann", starter._settings._getplayername());
		assertTrue(starter._settings._getcolormode());
		// Options.dat does not mention sound, so it keeps its default.
		assertTrue(starter._settings._getsound());
		assertEquals("Bob", starter._scores._getvalue("1Name0"));
		assertEquals("420", starter._scores._getvalue("1Score0"));
		// A rank that was never saved reads as an empty string.
		assertEquals("", starter._scores._getvalue("1Name1"));
		assertEquals(7, starter._stats._gamestats.mGamesStarted);
		assertEquals(900, starter._stats._gamestats.mHighScore);
		assertEquals(1, starter._stats._gamestats.mLeastLeft);
	}

	@Test
	public void serviceCreateConvertsOldScores() throws Exception {
		// The old format is name,score with an optional date. Line order becomes the rank in mode
		// 0, the old file is deleted and the new file is written.
		Host.write("HighScores.dat", "Ann,120\nBob,90,05/01/2024\n");
		Host.createStarter();
		assertEquals("Ann", starter._scores._getvalue("0Name0"));
		assertEquals("120", starter._scores._getvalue("0Score0"));
		assertEquals("Bob", starter._scores._getvalue("0Name1"));
		assertEquals("90", starter._scores._getvalue("0Score1"));
		assertEquals("05/01/2024", starter._scores._getvalue("0Date1"));
		assertFalse(Host.file("HighScores.dat").exists());
		assertTrue(Host.read("HighScoresNew.dat").contains("0Name1=Bob"));
		assertEquals("Existing high scores converted to new format.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void versionIsTheManifestsVersionName() throws Exception {
		Host.createStarter();
		// "1.0" is the versionName in the manifest that the tests run with.
		assertEquals("1.0", starter._get_version());
	}

	@Test
	public void consentStateReachesMain() {
		Host.newProcess();
		Host.launchMain();
		// With ads off, main only logs the consent answer, and Robolectric captures that log line
		// under the B4A tag.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Consent state available: false")));
	}
}
