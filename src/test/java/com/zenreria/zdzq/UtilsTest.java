/*
 * Checks the app's helpers one at a time: the database copier's copy-once behaviour, the local IP
 * read from Wi-Fi, the half-open random range, the beian string chosen by a config flag, and the
 * random picture picker's coverage.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.ad.AdConfig;
import com.zenreria.zdzq.util.AppUtils;
import com.zenreria.zdzq.util.DatabaseCopier;
import com.zenreria.zdzq.util.RandomImagePicker;

import java.net.InetAddress;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void databaseCopierCopiesOnceThenOpensTheCopyItFinds() {
        // The assert needs a copy to be present already; deleting it makes the first openDatabase
        // copy from the bundled data again.
        assertTrue(Ui.app().getDatabasePath("data.db").delete());
        SQLiteDatabase copy = new DatabaseCopier().openDatabase();
        assertEquals(14, DatabaseUtils.queryNumEntries(copy, "lovemodel"));
        // Removing rows changes the count, so the second open can tell a fresh copy (14 rows) from
        // the kept one (12 rows).
        copy.execSQL("DELETE FROM lovemodel WHERE type = '情侣'");
        copy.close();
        SQLiteDatabase found = new DatabaseCopier().openDatabase();
        assertEquals(12, DatabaseUtils.queryNumEntries(found, "lovemodel"));
        found.close();
    }

    @Test
    public void localIpReadsTheLowByteFirst() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // WifiInfo's int address keeps the first octet in its low byte, so the helper must read
        // bytes from low to high to give back the same dotted string.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.0.1"));
        shadowOf((WifiManager) Ui.app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("192.168.0.1", AppUtils.getLocalIp(Ui.app()));
    }

    @Test
    public void randomIntStaysInItsHalfOpenRange() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            // 500 draws from [3, 6) are expected to hit 3, 4 and 5, and never 6.
            seen.add(AppUtils.randomInt(3, 6));
        }
        assertEquals(Set.of(3, 4, 5), seen);
    }

    @Test
    public void beianFollowsTheAdConfig() {
        assertEquals(R.string.beianhao, AppUtils.getBeianResId());
        AdConfig.mainBeian = false;
        // The flag is static, so the finally block restores it for the tests that run later.
        try {
            assertEquals(R.string.beianhao1, AppUtils.getBeianResId());
        } finally {
            AdConfig.mainBeian = true;
        }
    }

    @Test
    public void randomImageReachesEveryListedPictureAndNoneIsMissing() {
        List<Integer> ids = RandomImagePicker.getImageIds();
        // Counts distinct ids, so this checks that there are 49 different pictures regardless of
        // any repeats in the list.
        assertEquals(49, new HashSet<>(ids).size());
        for (int id : ids) {
            assertNotNull(Ui.app().getDrawable(id));
        }
        Set<Integer> drawn = new HashSet<>();
        // 5000 draws over 49 pictures average about 102 each, enough to expect every one to
        // appear.
        for (int i = 0; i < 5000; i++) {
            drawn.add(RandomImagePicker.randomImageId());
        }
        assertEquals(new HashSet<>(ids), drawn);
    }
}
