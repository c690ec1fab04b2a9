/*
 * Checks, under Robolectric, the message StartGameActivity hands to UnityPlayer.UnitySendMessage
 * and that its window stays immersive. Each message test builds the activity from an Intent
 * through sent(), which calls sendMessage and reads the newest entry that UnityPlayer recorded.
 */
package com.melbedor.dronerunnerMM;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartGameActivityTest
{
	/**
	 * The JSON is left unclosed so each case can either append "}" or add a playersData field
	 * first.
	 */
	private static final String START = "Nemesis StartGame {\"gameSessionID\":5,\"token\":\"tk\",\"gameID\":2,\"address\":\"a.b\",\"port\":7777,"
			+ "\"userID\":9,\"loginSessionID\":3,\"mode\":1,\"joinGameTimeOut\":30";
	private static final String PLAYERS = "[{\"userID\":1,\"nick\":\"a\",\"avatarURL\":\"u\",\"countryID\":4,"
			+ "\"birthdate\":\"d\",\"sex\":\"f\"},{\"userID\":2,\"nick\":\"b\",\"countryID\":0}]";

	/**
	 * Supplies every extra whose value appears in START, with the same numbers.
	 */
	private static Intent match()
	{
		return new Intent().putExtra("gameSessionID", 5).putExtra("token", "tk").putExtra("gameID", 2).putExtra("address", "a.b")
				.putExtra("port", 7777).putExtra("userID", 9).putExtra("loginSessionID", 3).putExtra("mode", 1).putExtra("joinGameTimeOut", 30);
	}

	private static String sent(Intent intent)
	{
		Robolectric.buildActivity(StartGameActivity.class, intent).setup().get().sendMessage();
		// The list is static and grows across calls and tests, so only the last entry belongs to
		// this activity.
		return UnityPlayer.calls.get(UnityPlayer.calls.size() - 1);
	}

	@Test
	public void startsMatch()
	{
		assertEquals(START + "}", sent(match()));
	}

	@Test
	public void playersDataBareOrWrappedReachesMessageAndEmptyIsLeftOut()
	{
		String withPlayers = START + ",\"playersData\":" + PLAYERS + "}";
		assertEquals(withPlayers, sent(match().putExtra("playersData", PLAYERS)));
		// An object wrapping the array under a playersData key must give the same message as the
		// bare array.
		assertEquals(withPlayers, sent(match().putExtra("playersData", "{ \"playersData\" : " + PLAYERS + " }")));
		// An empty string leaves the field out entirely instead of writing an empty value.
		assertEquals(START + "}", sent(match().putExtra("playersData", "")));
	}

	@Test
	public void practiceTakesPrecedenceOverMatch()
	{
		// The practice flag wins even though all match extras are present, and the message part is
		// empty.
		assertEquals("Nemesis StartPracticeGame ", sent(match().putExtra("practice", true)));
	}

	@Test
	public void withoutMatchOrPracticeSendsEmptyStartGame()
	{
		assertEquals("Nemesis StartGame ", sent(new Intent()));
		// Only a token is not enough for a match; the trailing space comes from UnityPlayer
		// joining parts with " ".
		assertEquals("Nemesis StartGame ", sent(new Intent().putExtra("token", "tk")));
	}

	@Test
	public void everyResumeIsImmersive()
	{
		ActivityController<StartGameActivity> c = Robolectric.buildActivity(StartGameActivity.class).setup();
		View decor = c.get().getWindow().getDecorView();
		int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE;
		assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
		// Clearing the flags before pause and resume shows that immersive mode is set again on
		// each resume, not only at creation.
		decor.setSystemUiVisibility(0);
		c.pause().resume();
		assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
	}
}
