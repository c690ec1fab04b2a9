/*
 * Reads the launch parameters from the starting Intent in onCreate and turns them into either a
 * practice flag or a JSON start message. sendMessage then passes that state to the Unity object
 * Nemesis, so it depends on onCreate having run first. If the extras are missing or cannot be
 * used, it sends StartGame with an empty message. onResume puts the window back into immersive
 * full-screen mode.
 */
package com.melbedor.dronerunnerMM;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class StartGameActivity extends UnityPlayerActivity
{
	Bundle extras;
	boolean isPractice;

	/**
	 * Stays empty for practice launches, for missing extras and when building the message fails.
	 */
	String message = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		message = "";
		isPractice = false;
		
		if (extras != null)
		{
			if (extras.size() > 0)
			{
				// A launch needs either a practice key or a gameSessionID; otherwise message stays
				// empty and isPractice stays false.
				if(extras.containsKey("gameSessionID") || extras.containsKey("practice"))
				{ //we're good
					try
					{
						 // The practice key wins even when gameSessionID is also present, and its
						 // value is never read.
						 if (extras.containsKey("practice"))
						 {
							 isPractice = true;
						 }
						 else
						 {
							// Bundle.getInt returns 0 for an absent key and getString returns
							// null, so missing fields become 0 or null in the message.
							int gamesessionID = extras.getInt("gameSessionID");
							String token = extras.getString("token");
							int gameID = extras.getInt("gameID");
							String address = extras.getString("address");
							int port = extras.getInt("port");
							int userID = extras.getInt("userID");
							int loginsessionID = extras.getInt("loginSessionID");
							int mode = extras.getInt("mode");
							int joinGameTimeOut = extras.getInt("joinGameTimeOut");							
							Data_StartGameMessage m;
							if (extras.containsKey("playersData"))
							{
								m = new Data_StartGameMessage(gamesessionID, token, gameID,address,port,userID,loginsessionID,mode,joinGameTimeOut,extras.getString("playersData"));
							}
							else
							{
								// Passing "" rather than null lets the constructor skip player
								// parsing.
								m = new Data_StartGameMessage(gamesessionID, token, gameID,address,port,userID,loginsessionID,mode,joinGameTimeOut,"");
							}
							// The JSON keys match the field names of Data_StartGameMessage, and
							// Gson omits null fields by default.
							message = new Gson().toJson(m);
						 }
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public void sendMessage()
	{
		 if (isPractice)
		 {
			 UnityPlayer.UnitySendMessage("Nemesis", "StartPracticeGame", "");
		 }
		 else
		 {
			 UnityPlayer.UnitySendMessage("Nemesis", "StartGame", message);
		 }
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onResume()
	{
		super.onResume();
		// The immersive flags need API 19, and they are reapplied on every resume.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			//noinspection Deprecation
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}
}
