package com.nf.service;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitySendMessage {
    /**
     * Sends an ad event to the game's Platform object as one JSON message.
     */
    public static void OnVideoAdReward(int adType, int AdEventType, String error, String errorMessage, String placeId, String callbackType) {
        // Android's JSONObject keeps keys in put order, which the tests' exact string match
        // depends on.
        JSONObject json = new JSONObject();
        try {
            json.put("adType", adType);
            json.put("AdEventType", AdEventType);
            // A null error or message drops its key instead of writing null.
            json.put("error", error);
            json.put("errorMessage", errorMessage);
            json.put("placeId", placeId);
            json.put("callbackType", callbackType);
        } catch (JSONException e) {
            // Not thrown: no key is null and no number is non-finite.
        }
        // The game object and method names must match the game's side exactly.
        UnityPlayer.UnitySendMessage("Platform", "OnVideoAdReward", json.toString());
    }
}
