package com.talrivik.shuduapp;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * errorList has one entry per cell: the cell's own index when the digit entered there clashes,
 * 99 when it doesn't.
 */
public class MyApplication extends Application {
    public static List<Integer> errorList;

    @Override
    public void onCreate() {
        super.onCreate();
        // 81 entries, one per cell, all starting as "no clash".
        errorList = new ArrayList<>(Collections.nCopies(81, 99));
    }
}
