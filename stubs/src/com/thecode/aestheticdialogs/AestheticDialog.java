package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the AestheticDialogs library (not served by any registry): a plain AlertDialog with
 * the title and message, light or dark, closed by its OK button.
 */
public class AestheticDialog {
    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private boolean darkMode;

        public Builder(Activity activity, DialogStyle style, DialogType type) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDarkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public AlertDialog show() {
            int theme = darkMode ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                    : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
            return new AlertDialog.Builder(activity, theme)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
