package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player (the engine is not rebuilt): UnitySendMessage logs the
 * game object, method and message it would deliver to the game.
 */
public class UnityPlayer {
    /**
     * Only logs, where Unity's player would call the method on that game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
