/*
 * Stand-in for the analytics service's UMConfigure (com.umeng.commonsdk), which no registry
 * serves. This machine has no advertising-id provider, so the OAID is empty.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }
}
