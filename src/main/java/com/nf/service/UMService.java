/*
 * Keeps the Application given at init so that the later pause, resume and kill calls can pass it
 * to MobclickAgent.
 */
package com.nf.service;

import android.app.Application;

import com.nf.util.AppInfoUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Wrapper of the analytics SDK, used as a process-wide singleton.
 */
public class UMService {
    private static UMService instance = null;
    private Application mApplication = null;

    /**
     * Creates the instance on the first call, with no locking.
     */
    public static UMService getInstance() {
        if (null == instance) {
            instance = new UMService();
        }
        return instance;
    }

    /**
     * Must run first, because the other methods pass mApplication, which stays null until this
     * sets it; the channel comes from the manifest's CHANNEL meta-data.
     */
    public void initApplication(Application application) {
        mApplication = application;
        MobclickAgent.init(application, AppInfoUtil.getChannelId(application));
    }

    public void onPause() {
        MobclickAgent.onPause(mApplication);
    }

    public void onResume() {
        MobclickAgent.onResume(mApplication);
    }

    public void onKillProcess() {
        MobclickAgent.onKillProcess(mApplication);
    }
}
