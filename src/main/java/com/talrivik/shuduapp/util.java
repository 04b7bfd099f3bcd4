/*
 * Stores and reads four int settings in SharedPreferences under the keys dengji1 through dengji4,
 * with one setter and one getter per key. Setters write through apply, which updates the in-memory
 * copy at once and saves to disk in the background; getters return 1 while their key has never
 * been stored.
 */
package com.talrivik.shuduapp;

import android.content.SharedPreferences;

public class util {

    public static void setSharedengji1(int status,SharedPreferences shareprefer){
        SharedPreferences.Editor editor=shareprefer.edit();
        editor.putInt("dengji1",status);
        editor.apply();
    }
    /**
     * Returns 1 until setSharedengji1 has stored a value; the getters for the other three keys
     * behave the same way.
     */
    public static int getSharedengji1(SharedPreferences shareprefer){
        return shareprefer.getInt("dengji1",1);
    }

    public static void setSharedengji2(int status,SharedPreferences shareprefer){
        SharedPreferences.Editor editor=shareprefer.edit();
        editor.putInt("dengji2",status);
        editor.apply();
    }
    public static int getSharedengji2(SharedPreferences shareprefer){
        return shareprefer.getInt("dengji2",1);
    }

    public static void setSharedengji3(int status,SharedPreferences shareprefer){
        SharedPreferences.Editor editor=shareprefer.edit();
        editor.putInt("dengji3",status);
        editor.apply();
    }
    public static int getSharedengji3(SharedPreferences shareprefer){
        return shareprefer.getInt("dengji3",1);
    }

    public static void setSharedengji4(int status,SharedPreferences shareprefer){
        SharedPreferences.Editor editor=shareprefer.edit();
        editor.putInt("dengji4",status);
        editor.apply();
    }
    public static int getSharedengji4(SharedPreferences shareprefer){
        return shareprefer.getInt("dengji4",1);
    }

}
