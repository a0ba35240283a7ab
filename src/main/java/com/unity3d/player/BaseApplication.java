package com.unity3d.player;

import android.app.Application;

/**
 * Application base of the Unity host; the app's own Application extends it.
 */
public class BaseApplication extends Application {
}
