/* Stand-in for the analytics service's OAID listener (com.umeng.commonsdk), which no registry serves. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
