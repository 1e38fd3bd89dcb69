/*
 * UI tests of the Top 10 screen, driven the way a user would reach it. open starts a fresh
 * process, writes Options.dat and optionally HighScoresNew.dat, launches main and taps its "Top 10
 * Scores" item to start highscores. tapDrawerItem, dialog and answer then open drawer entries and
 * press AlertDialog buttons. Each test checks the labels, the saved file, toasts or dialog titles.
 * The score key prefix picks the tab: 0 for the default mode, 1 for ColorMode, 2 for
 * ChallengeMode.
 */
package com.solrovik.bubbletap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HighscoresTest {
	/**
	 * The prompt is compared word for word, so any change to its text in the app breaks these
	 * tests.
	 */
	private static final String BACKUP_PROMPT = "Are you sure you want to back up your current high scores? WARNING: This will overwrite any previous scores backup.";
	/**
	 * Holds one rank-0 entry for each of the three modes; only mode 2 carries a date.
	 */
	private static final String SCORES = "0Name0=Ann\n0Score0=120\n1Name0=Cy\n1Score0=50\n2Name0=Di\n2Score0=70\n2Date0=05/01/2024\n";

	/** Starts the app and opens the Top 10 screen from main's menu. */
	private static highscores open(String options, String scores) throws Exception {
		Host.newProcess();
		// The files must exist before launchMain, because the starter created during launch loads
		// them.
		Host.write("Options.dat", options);
		if (scores != null)
			Host.write("HighScoresNew.dat", scores);
		ActivityController<main> m = Host.launchMain();
		Host.clickMenuItem(m.get(), "Top 10 Scores");
		// main is paused and stopped before highscores is built from the intent that main started.
		return Host.openStarted(highscores.class, m).get();
	}

	/** Opens the drawer and taps its item at the position (Back Up, Restore, Clear, About). */
	private static void tapDrawerItem(highscores h, int position) {
		Host.clickMenuItem(h, "Options");
		ListView lv = h._lvmenu.getObject();
		// The row view is built from the adapter so that the click goes through the list's
		// item-click path, the same as a tap.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	/** The dialog that shows, after its message is checked. */
	private static AlertDialog dialog(String message) {
		// Idling lets the posted dialog show before the latest one is read.
		Host.idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(message, shadowOf(d).getMessage().toString());
		return d;
	}

	private static void answer(AlertDialog d, int button) {
		d.getButton(button).performClick();
		Host.idle();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void opensOnTheTabOfTheSavedMode() throws Exception {
		highscores h = open("ChallengeMode=true\n", SCORES);
		// ChallengeMode opens on tab 2, which shows Di, 70 and the date; that date must fit on one
		// line inside its label.
		assertEquals(2, h._thscores.getCurrentTab());
		assertEquals("Di", h._lblname1.getText());
		assertEquals("70", h._lblscore1.getText());
		assertEquals("05/01/2024", h._lbldate1.getText());
		TextView date = h._lbldate1.getObject();
		assertEquals(1, date.getLineCount());
		assertTrue(date.getLayout().getHeight() <= date.getHeight());
		assertEquals(h._lblscore1.getObject().getCurrentTextColor(), h._lblname1.getObject().getCurrentTextColor());
		// An empty rank shows score "0".
		assertEquals("0", h._lblscore2.getText());
		assertEquals(1, open("ColorMode=true\n", SCORES)._thscores.getCurrentTab());
		// open returns a new activity each time; mostCurrent is the one that open just started.
		assertEquals("Cy", highscores.mostCurrent._lblname1.getText());
		assertEquals(0, open("", SCORES)._thscores.getCurrentTab());
	}

	@Test
	public void tabChangeStoresTheShownNamesAndReloads() throws Exception {
		highscores h = open("", SCORES);
		h._lblname2.setText("Zoe");
		// Switching tabs first saves the edited rank-1 name as "0Name1" and writes the file, then
		// loads tab 1: Cy at rank 0 and an empty name at rank 1. The tab host tag becomes 1.
		h._thscores.setCurrentTab(1);
		Host.idle();
		assertEquals("Zoe", starter._scores._getvalue("0Name1"));
		assertTrue(Host.read("HighScoresNew.dat").contains("0Name1=Zoe"));
		assertEquals("Cy", h._lblname1.getText());
		assertEquals("", h._lblname2.getText());
		assertEquals(1, h._thscores.getTag());
	}

	@Test
	public void optionsItemShowsAndHidesTheDrawer() throws Exception {
		highscores h = open("", null);
		assertFalse(h._drawer.isVisible());
		Host.clickMenuItem(h, "Options");
		assertTrue(h._drawer.isVisible());
		// The drawer lists four items: Back Up, Restore, Clear and About.
		assertEquals(4, h._lvmenu.getObject().getCount());
		Host.clickMenuItem(h, "Options");
		assertFalse(h._drawer.isVisible());
	}

	@Test
	public void backKeyStoresNamesWritesAndCloses() throws Exception {
		highscores h = open("", SCORES);
		h._lblname1.setText("Zoe");
		// Back stores the edited names and writes the file before the screen finishes.
		h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.idle();
		assertTrue(Host.read("HighScoresNew.dat").contains("0Name0=Zoe"));
		assertTrue(h.isFinishing());
	}

	@Test
	public void backUpAsksThenCopiesTheScores() throws Exception {
		highscores h = open("", SCORES);
		tapDrawerItem(h, 0);
		// Tapping an item closes the drawer before the prompt shows.
		assertFalse(h._drawer.isVisible());
		// Answering No writes no backup and shows no toast.
		answer(dialog(BACKUP_PROMPT), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(Host.file("BubbleTap-Highscores-Backup.dat").exists());
		assertNull(ShadowToast.getTextOfLatestToast());
		tapDrawerItem(h, 0);
		answer(dialog(BACKUP_PROMPT), AlertDialog.BUTTON_POSITIVE);
		// Yes copies the scores file byte for byte.
		assertEquals(SCORES, Host.read("BubbleTap-Highscores-Backup.dat"));
		assertEquals("High Scores backed up successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backUpWithoutScoresFileSaysSo() throws Exception {
		highscores h = open("", null);
		tapDrawerItem(h, 0);
		answer(dialog(BACKUP_PROMPT), AlertDialog.BUTTON_POSITIVE);
		assertEquals("No High Scores file found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void restoreCopiesTheBackupAndReloads() throws Exception {
		highscores h = open("", SCORES);
		// The backup is written after the screen opens, so the labels can only show Old and 999 if
		// restore reloads them.
		Host.write("BubbleTap-Highscores-Backup.dat", "0Name0=Old\n0Score0=999\n");
		tapDrawerItem(h, 1);
		answer(dialog("Are you sure you want to restore your previously backed up high scores? WARNING: This will overwrite your current high scores."), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Old", h._lblname1.getText());
		assertEquals("999", h._lblscore1.getText());
		assertEquals("High Scores restored successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearEmptiesTheShownTab() throws Exception {
		highscores h = open("ChallengeMode=true\n", SCORES);
		tapDrawerItem(h, 2);
		// Clear affects only the tab shown: mode 2 is saved as score 0 with an empty name, while
		// mode 0 keeps Ann.
		answer(dialog("Clear Challenge Mode Top 10 Scores?"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("", h._lblname1.getText());
		assertEquals("0", h._lblscore1.getText());
		assertEquals("", h._lbldate1.getText());
		String file = Host.read("HighScoresNew.dat");
		assertTrue(file.contains("2Score0=0") && file.contains("2Name0=\n") && file.contains("0Name0=Ann"));
	}

	@Test
	public void aboutShowsTheBackupHelp() throws Exception {
		highscores h = open("", null);
		tapDrawerItem(h, 3);
		Host.idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("High Scores Backup / Restore", shadowOf(d).getTitle().toString());
		assertTrue(shadowOf(d).getMessage().toString().startsWith("Use this feature to back up your top 10 scores"));
	}

	@Test
	public void permissionAnswersBackUpRestoreOrFail() throws Exception {
		highscores h = open("", SCORES);
		// Android result -1 is a denial and 0 is a grant. A denied write fails the backup, a
		// denied read fails the restore, and a granted write goes on to the backup prompt.
		h.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {-1});
		Host.idle();
		assertEquals("Backup Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		h.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {-1});
		Host.idle();
		assertEquals("Restore Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		h.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
		Host.idle();
		assertEquals("Back Up Scores?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
