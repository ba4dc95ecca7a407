package com.ela;

import android.app.Application;

/**
 * Stand-in for the com.ela "mods" Application base (not served by any registry): a plain
 * Application; the int its subclasses pass is a mode flag that this stand-in has no use for.
 */
public class mods extends Application {
    public mods(int mode) {
        super();
    }
}
