/*
 * Wraps one private SharedPreferences file named at construction and fetches it anew on every
 * call. Reads fall back to the caller's default, and writes go through apply(). Four pairs of
 * methods record and read the current time under the keys banner, feed, splan and VideoAd.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private final String prefsName;

    private final Context context;

    public PrefsStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    /**
     * Looked up on each call rather than kept in a field.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        return prefs().edit();
    }

    public int getInt(String name,int defaultValue){
        return prefs().getInt(name,defaultValue);
    }
    public String getString(String name,String defaultValue){
        return prefs().getString(name,defaultValue);
    }
    public boolean getBoolean(String name,boolean defaultValue){
        return prefs().getBoolean(name,defaultValue);
    }
    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * later read in the same process sees the new value.
     */
    public void putLong(String name,long value){
        editor().putLong(name,value).apply();
    }
    /**
     * Returns 0 until markBannerTime has run; the other three time getters behave the same for
     * their own keys.
     */
    public long getBannerTime(){
        return prefs().getLong("banner", 0L);
    }
    public long getFeedTime(){
        return prefs().getLong("feed", 0L);
    }
    public long getSplanTime(){
        return prefs().getLong("splan", 0L);
    }
    public long getVideoAdTime(){
        return prefs().getLong("VideoAd", 0L);
    }
    /**
     * Stores System.currentTimeMillis(), the milliseconds since the epoch.
     */
    public void markBannerTime(){
        putLong("banner",System.currentTimeMillis());
    }
    public void markFeedTime(){putLong("feed", System.currentTimeMillis());}
    public void markSplanTime(){
        putLong("splan", System.currentTimeMillis());
    }
    public void markVideoAdTime(){
        putLong("VideoAd", System.currentTimeMillis());
    }
    public void putBoolean(String name,boolean value){
        editor().putBoolean(name,value).apply();
    }
    public void putString(String name,String value){
        editor().putString(name,value).apply();
    }
}
