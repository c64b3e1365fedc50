// Stand-in for Umeng share's Config (not served here): the debug switch the app sets.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
