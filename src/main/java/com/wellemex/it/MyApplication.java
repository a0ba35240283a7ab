/*
 * Sets up the process: installs MultiDex, then initializes UMService and the IFly SDK, which also
 * stores the Application that IFlyService later uses for the OAID.
 */
package com.wellemex.it;

import androidx.multidex.MultiDex;

import com.nf.ifly.IFlyService;
import com.nf.service.UMService;
import com.unity3d.player.BaseApplication;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        UMService.getInstance().initApplication(this);
        IFlyService.getInstance().initAtApplication(this);
    }
}
