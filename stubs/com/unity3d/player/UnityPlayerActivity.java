package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player Activity (the engine is not rebuilt): a plain Activity
 * without the game's view.
 */
public class UnityPlayerActivity extends Activity {
}
