package com.videogo.main;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;

/** The phone's network facts the reports carry. */
public class AppManager {
    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /** The carrier as its MCC+MNC number, from the SIM or else the network; 0 when unknown. */
    public int getISPType(boolean fromSim) {
        TelephonyManager tm = (TelephonyManager) LocalInfo.getInstance().appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : fromSim ? tm.getSimOperator() : tm.getNetworkOperator();
        try {
            return TextUtils.isEmpty(operator) ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getNetType() {
        return ConnectionDetector.getConnectionType(LocalInfo.getInstance().appContext);
    }
}
