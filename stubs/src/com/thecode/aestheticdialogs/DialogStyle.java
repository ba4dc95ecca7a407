package com.thecode.aestheticdialogs;

/** Stand-in for the AestheticDialogs library (not served by any registry): dialog styles. */
public enum DialogStyle {
    EMOJI
}
