// Stand-in for the Unity engine's UnityPlayer (Unity is not here): UnitySendMessage prints each
// message and keeps it for the example and the tests.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** Each message as "method(text)", in the order sent. */
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String text) {
        // Unlike Unity, no GameObject's method is called here.
        System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + text + ")");
        messages.add(method + "(" + text + ")");
    }
}
