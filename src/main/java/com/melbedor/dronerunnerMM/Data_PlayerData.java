/*
 * Per-player profile record that Gson fills from the playersData JSON array.
 */
package com.melbedor.dronerunnerMM;

public class Data_PlayerData
{
	private int userID;
	private String nick;
	private String avatarURL;
	private int countryID;
	private String birthdate;
	private String sex;
}
