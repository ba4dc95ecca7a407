package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library (not served by any registry): a plain Toast whose text is
 * green for success and red for an error.
 */
public class Toasty {
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return tinted(context, message, duration, Color.rgb(56, 142, 60));
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return tinted(context, message, duration, Color.rgb(211, 47, 47));
    }

    private static Toast tinted(Context context, CharSequence message, int duration, int color) {
        Toast toast = Toast.makeText(context, message, duration);
        if (toast.getView() != null) toast.getView().setBackgroundColor(color);
        return toast;
    }
}
