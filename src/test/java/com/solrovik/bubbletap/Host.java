package com.solrovik.bubbletap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app's parts under Robolectric as Android would, each test in a fresh process. */
final class Host {
	private Host() {
	}

	/** Robolectric keeps static fields between tests: clear those that a new process starts without. */
	static void newProcess() {
		starter.processBA = null;
		main.processBA = null;
		main.isFirst = true;
		highscores.processBA = null;
		highscores.isFirst = true;
		ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
		ReflectionHelpers.setStaticField(ServiceHelper.StarterHelper.class, "starterCreated", false);
		ReflectionHelpers.setStaticField(ServiceHelper.StarterHelper.class, "starterAsked", false);
		ReflectionHelpers.<List<?>>getStaticField(ServiceHelper.StarterHelper.class, "waitForLayouts").clear();
	}

	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static void write(String name, String text) throws IOException {
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	/** Creates the starter service in a new process, as Android does when no one asked for it. */
	static void createStarter() {
		newProcess();
		Robolectric.buildService(starter.class).create();
		idle();
	}

	/** Creates and starts the service that the app asked Android for. */
	static void startRequestedService() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, intent).create().startCommand(0, 1);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static ActivityController<main> launchMain() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		startRequestedService();
		idle();
		return c;
	}

	/** Opens the activity that the app started last, pausing the one that started it. */
	static <T extends Activity> ActivityController<T> openStarted(Class<T> cls, ActivityController<?> from) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		from.pause().stop();
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return c;
	}

	static void clickMenuItem(Activity a, String title) {
		Menu menu = shadowOf(a).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(title))
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
		}
		idle();
	}
}
