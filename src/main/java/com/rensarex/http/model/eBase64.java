/*
 * Wraps two static AppRate calls, each given AppRate.d1() and the input string, and turns any
 * GeneralSecurityException into an empty string, so callers never handle the checked exception.
 */
package com.rensarex.http.model;

import com.rensarex.http.util.AppRate;

import java.security.GeneralSecurityException;

public class eBase64 {

    public static AppRate appRate;

    public static String h_e(String value) {
        try {
            return  AppRate.e(AppRate.d1(), value);
        } catch (GeneralSecurityException ex) {
            // An empty result can mean either a failure or an empty output.
            return "";
        }
    }

    public static String h_d(String value) {
        try {
            return  AppRate.d(AppRate.d1(), value);
        } catch (GeneralSecurityException ex) {
            return "";
        }
    }

    final static char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
}
