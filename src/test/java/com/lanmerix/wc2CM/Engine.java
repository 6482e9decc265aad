package com.lanmerix.wc2CM;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import cn.cmgame.billing.api.GameInterface;

import com.sun.jna.Library;
import com.sun.jna.Native;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

/** Test helper: plays the host around the game, reading the engine stand-in's lines and trapping System.exit. */
final class Engine {
	interface LibC extends Library {
		LibC C = Native.load("c", LibC.class);
		int open(String path, int flags, int mode);
		int dup(int fd);
		int dup2(int from, int to);
		int close(int fd);
	}

	/** Starts the game screen as the splash hands it on, with the state that the engine and prompts set put back. */
	static ActivityController<Wc2Activity> startGame() {
		ExitMessageActivity.Wanna_Exit = "Run";
		Wc2Activity.Back_Msg_State = "Hide";
		Wc2Activity.Show_About_State = "Hide";
		Wc2Activity.Cancel_SMS_State = "Hide";
		Wc2Activity.Listen_HOME_State = "Hide";
		GameInterface.paid = false;
		return Robolectric.buildActivity(Wc2Activity.class).setup();
	}

	/** Lets the game's 300 ms polling loop run once. */
	static void loop() {
		ShadowLooper.idleMainLooper(300, MILLISECONDS);
	}

	/** Runs the action and returns the lines that the engine printed meanwhile. */
	static String lines(Runnable action) {
		try {
			File log = File.createTempFile("engine", ".log");
			int fd = LibC.C.open(log.getPath(), 1 /* O_WRONLY */, 0);
			int stdout = LibC.C.dup(1);
			LibC.C.dup2(fd, 1);
			try {
				action.run();
			} finally {
				LibC.C.dup2(stdout, 1);
				LibC.C.close(stdout);
				LibC.C.close(fd);
			}
			return new String(Files.readAllBytes(log.toPath()), "UTF-8");
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the action with System.exit trapped; true when it asked to exit the process. */
	static boolean exits(Runnable action) {
		final boolean[] exited = {false};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
		} catch (RuntimeException e) {
			if (!exited[0]) {
				throw e;
			}
		} finally {
			System.setSecurityManager(null);
		}
		return exited[0];
	}
}
