package com.rensarex.sshservice;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.rensarex.http.ExceptionActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SocketClayCore {

    /**
     * Installs the app's crash handler: an uncaught exception opens ExceptionActivity with its
     * stack trace in the "error" extra, and the failed process ends.
     */
    public static void init(Context context) {
        final Context appContext = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            Intent intent = new Intent(appContext, ExceptionActivity.class)
                    .putExtra("error", trace.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
            Process.killProcess(Process.myPid());
        });
    }
}
