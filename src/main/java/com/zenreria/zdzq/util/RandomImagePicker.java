/*
 * Picks one of a fixed set of mipmap image ids at random: randomImageId draws an index and looks
 * it up in the list that getImageIds builds.
 */
package com.zenreria.zdzq.util;

import com.lamdqud.fwupxyl.izjvdem.R;

import java.util.ArrayList;
import java.util.Random;

public class RandomImagePicker {
    public static Integer randomImageId() {
        // The bound 49 equals the list's size, giving indexes 0 to 48; an entry added without
        // raising the bound is never chosen, and removing an entry makes index 48 throw
        // IndexOutOfBoundsException.
        int random = new Random().nextInt(49);

        // The whole list is rebuilt for each pick.
        return getImageIds().get(random);
    }
    /**
     * Holds 49 ids, qd_01 to qd_50 without qd_20, with qd_43 placed before qd_42; the list order
     * decides which index maps to which image.
     */
    public static ArrayList<Integer> getImageIds() {
        ArrayList<Integer> ids=new ArrayList<>();

        ids.add(R.mipmap.qd_01);
        ids.add(R.mipmap.qd_02);
        ids.add(R.mipmap.qd_03);
        ids.add(R.mipmap.qd_04);
        ids.add(R.mipmap.qd_05);
        ids.add(R.mipmap.qd_06);
        ids.add(R.mipmap.qd_07);
        ids.add(R.mipmap.qd_08);
        ids.add(R.mipmap.qd_09);
        ids.add(R.mipmap.qd_10);
        ids.add(R.mipmap.qd_11);
        ids.add(R.mipmap.qd_12);
        ids.add(R.mipmap.qd_13);
        ids.add(R.mipmap.qd_14);
        ids.add(R.mipmap.qd_15);
        ids.add(R.mipmap.qd_16);
        ids.add(R.mipmap.qd_17);
        ids.add(R.mipmap.qd_18);
        ids.add(R.mipmap.qd_19);
        ids.add(R.mipmap.qd_21);
        ids.add(R.mipmap.qd_22);
        ids.add(R.mipmap.qd_23);
        ids.add(R.mipmap.qd_24);
        ids.add(R.mipmap.qd_25);
        ids.add(R.mipmap.qd_26);
        ids.add(R.mipmap.qd_27);
        ids.add(R.mipmap.qd_28);
        ids.add(R.mipmap.qd_29);
        ids.add(R.mipmap.qd_30);
        ids.add(R.mipmap.qd_31);
        ids.add(R.mipmap.qd_32);
        ids.add(R.mipmap.qd_33);
        ids.add(R.mipmap.qd_34);

        ids.add(R.mipmap.qd_35);
        ids.add(R.mipmap.qd_36);
        ids.add(R.mipmap.qd_37);
        ids.add(R.mipmap.qd_38);
        ids.add(R.mipmap.qd_39);
        ids.add(R.mipmap.qd_40);
        ids.add(R.mipmap.qd_41);
        ids.add(R.mipmap.qd_43);
        ids.add(R.mipmap.qd_42);
        ids.add(R.mipmap.qd_44);
        ids.add(R.mipmap.qd_45);
        ids.add(R.mipmap.qd_46);
        ids.add(R.mipmap.qd_47);
        ids.add(R.mipmap.qd_48);
        ids.add(R.mipmap.qd_49);
        ids.add(R.mipmap.qd_50);
        return ids;
    }

}
