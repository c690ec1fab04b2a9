/*
 * Runs StartGameActivity once, with extras read from the file named by the extras system property,
 * and prints whether the decor view ends up immersive. Each file line has the form "--ei|--es|--ez
 * key value", and the activity's message is printed by UnityPlayer.
 */
package com.melbedor.dronerunnerMM;

import android.content.Intent;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the launching app, with the extras of the file -Dextras names, and the engine's script. */
@RunWith(RobolectricTestRunner.class)
public class StartGameExample
{
	@Test
	public void start() throws Exception
	{
		Intent intent = new Intent();
		// Without the property no extras are added, and the activity runs with an empty Intent.
		String file = System.getProperty("extras");
		for (String line : file == null ? List.<String>of() : Files.readAllLines(Paths.get(file)))
		{
			// A limit of three parts keeps spaces inside a string value, so "--es nick a b" gives
			// the key nick and the value "a b".
			String[] p = line.trim().split(" ", 3);
			String value = p.length > 2 ? p[2] : "";
			// Blank lines and unknown flags match no case and are skipped.
			switch (p[0])
			{
				case "--ei": intent.putExtra(p[1], Integer.parseInt(value.trim())); break;
				case "--es": intent.putExtra(p[1], value); break;
				case "--ez": intent.putExtra(p[1], Boolean.parseBoolean(value.trim())); break;
			}
		}
		// Driving the lifecycle through resume applies the resume-time window flags before they
		// are read.
		StartGameActivity activity = Robolectric.buildActivity(StartGameActivity.class, intent).create().start().resume().get();
		activity.sendMessage();
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		System.out.println("decor view immersive: " + ((flags & View.SYSTEM_UI_FLAG_IMMERSIVE) != 0));
	}
}
