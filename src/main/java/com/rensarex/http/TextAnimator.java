/*
 * Types a text into a TextView one character at a time. It starts after startDelay ms and adds a
 * character every charDelay ms on the handler's thread.
 */
package com.rensarex.http;

import android.os.Handler;
import android.widget.TextView;

public class TextAnimator {

    private final TextView textView;
    private final CharSequence text;
    private final int startDelay; // Delay inicial
    private final int charDelay;
    private int visibleCount;
    /**
     * Handler() binds to the looper of the thread that constructs it, so build this object on the
     * UI thread.
     */
    private final Handler handler = new Handler();

    // Runnable para el efecto typing
    private Runnable typingRunnable = new Runnable() {
        @Override
        public void run() {
            // Example with "Hola": successive runs show "", "H", "Ho", "Hol" and "Hola". After the
            // last run visibleCount is 5, the check fails and posting stops, so the whole effect
            // takes startDelay + 4 × charDelay ms.
            textView.setText(text.subSequence(0, visibleCount++));
            if (visibleCount <= text.length()) {
                handler.postDelayed(this, charDelay);
            }
        }
    };

    public TextAnimator(TextView textView, CharSequence text, int startDelay, int charDelay) {
        this.textView = textView;
        this.text = text;
        this.startDelay = startDelay;
        this.charDelay = charDelay;
        // visibleCount is set to 0 only here, not in startAnimation.
        this.visibleCount = 0;
    }

    public void startAnimation() {
        // Limpiar texto inicial
        textView.setText("");

        // Esperar startDelay antes de empezar
        handler.postDelayed(typingRunnable, startDelay);
    }
}
