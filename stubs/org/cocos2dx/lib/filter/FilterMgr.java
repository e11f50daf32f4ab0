// Stand-in for the ad filter service (not rebuilt): logs the ad commands it takes.
package org.cocos2dx.lib.filter;

import android.content.Context;
import android.util.Log;

public class FilterMgr {
    private static final FilterMgr instance = new FilterMgr();

    public static FilterMgr getInstance(Context context) {
        return instance;
    }

    public boolean commonCall(String name, String para, int type) {
        if (!name.matches("initbdkey1|initbdkey2|initload|showb|hideb")) return false;
        Log.i("FilterMgr", name + " " + para);
        return true;
    }
}
