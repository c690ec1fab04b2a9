/*
 * Bundles the launch parameters and the parsed player list into one object, which
 * StartGameActivity serializes with Gson and sends to Unity.
 */
package com.melbedor.dronerunnerMM;

import com.google.gson.Gson;

/**
 * The fields are never read in Java; Gson reads them by reflection when it serializes the object.
 */
@SuppressWarnings("unused")
public class Data_StartGameMessage
{
	private int gameSessionID;
	private String token;
	private int gameID;
	private String address;
	private int port;
	private int userID;
	private int loginSessionID;
	private int mode;
	private int joinGameTimeOut;
	
	private Data_PlayerData[] playersData;

	public Data_StartGameMessage(int pgamesessionID, String ptoken, int pgameID, String paddress, int pport, int puserID, int ploginSessionID, int pmode, int pjoinGameTimeOut, String pjsondata)
	{
		gameSessionID = pgamesessionID;
		token = ptoken;
		gameID = pgameID;
		address = paddress;
		port = pport;
		userID = puserID;
		loginSessionID = ploginSessionID;
		mode = pmode;
		joinGameTimeOut = pjoinGameTimeOut;
		// An empty string skips parsing, so playersData stays null and Gson leaves it out of the
		// serialized message.
		if (pjsondata.length() > 0)
		{
			try
			{
				// drop the {"playersData": wrapper and its closing } so only the array is parsed
				String playersJson = pjsondata.contains("\"playersData\"") ? pjsondata.substring(pjsondata.indexOf(':') + 1, pjsondata.lastIndexOf('}')) : pjsondata;
				// For {"playersData":[{"userID":7}]} the text between the first ':' and the last
				// '}' is [{"userID":7}], which parses into one Data_PlayerData.
				playersData = new Gson().fromJson(playersJson, Data_PlayerData[].class);
			}
			catch (Exception e)
			{
				// Malformed player JSON is only logged, and the message is still built with
				// playersData left null.
				e.printStackTrace();
			}
		}
	}
}
