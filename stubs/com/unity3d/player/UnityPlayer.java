// Stand-in for Unity's player, which ships with the Unity engine and is not rebuilt here. It holds
// only what the plug-in calls: each message is printed as one line and kept in order.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** The messages received, in order, each as "gameObject.method(message)". */
    public final List<String> calls = new ArrayList<>();

    /** In a game this hands the message to the named GameObject's script. */
    public void UnitySendMessage(String gameObject, String method, String message) {
        String call = gameObject + "." + method + "(" + message + ")";
        System.out.println("Unity <- " + call);
        calls.add(call);
    }
}
