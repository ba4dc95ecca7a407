/*
 * Finds each generated binding class among the compiled classes, inflates its layout through
 * static inflate, and checks that static bind on the inflated root returns the same class, then
 * counts them.
 */
package com.lanberix.vpn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.lanberix.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** J22: every view binding inflates its layout and binds to it. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // Wrapped in AppTheme so layouts can resolve themed attributes.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> bound = new ArrayList<>();
        // Relative to the working directory; if it is missing, dir.list() gives null and the loop
        // throws NullPointerException.
        File dir = new File("target/classes/com/lanberix/vpn/databinding");
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            // A file name like FooBinding.class becomes the class name FooBinding.
            Class<?> type = Class.forName("com.lanberix.vpn.databinding." + file.replace(".class", ""));
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = (View) type.getMethod("getRoot").invoke(binding);
            Method bind = type.getMethod("bind", View.class);
            assertSame(type, bind.invoke(null, root).getClass());
            bound.add(type.getSimpleName());
        }
        // Fixed at 41, so adding or removing a layout with a binding changes what this expects.
        assertEquals(41, bound.size());
    }
}
