package com.nf.oaid;

import android.app.Application;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Gets the device's OAID (advertising id) from its OAID provider.
 */
public class OaidService {
    private static OaidService instance = null;

    public interface OaidCallBack {
        void OnOaid(String pOAID);
    }

    public static OaidService getInstance() {
        if (null == instance) {
            instance = new OaidService();
        }
        return instance;
    }

    /**
     * Hands the provider's answer to callBack, "" when the device gives none.
     */
    public void getOAID(Application application, OaidCallBack callBack) {
        String oaid = MdidSdkHelper.getOAID(application);
        // Runs callBack before getOAID returns. It gets "" instead of null.
        callBack.OnOaid(oaid == null ? "" : oaid);
    }
}
