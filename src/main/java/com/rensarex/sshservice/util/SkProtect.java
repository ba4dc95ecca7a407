package com.rensarex.sshservice.util;

import android.content.Context;

/**
 * Reward factors: an ad's amount × 2 × HP9 × HP10 is the access time it grants, in milliseconds
 * (HP9 seconds a minute, HP10 milliseconds a second), so each unit is worth two minutes.
 */
public class SkProtect {

    public static int HP9 = 60;
    public static int HP10 = 1000;

    /** The factors are fixed; there is nothing to prepare at start-up. */
    public static void init(Context context) {
    }
}
