// Stand-in for the Unity engine's player: prints each message and keeps it for tests.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
	public static final List<String> calls = new ArrayList<>();

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		String call = gameObject + " " + methodName + " " + message;
		System.out.println(call);
		calls.add(call);
	}
}
