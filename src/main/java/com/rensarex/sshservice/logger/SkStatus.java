/*
 * Process-wide static record of the last tunnel state plus an in-memory log. updateStateString
 * stores state, message, resource id and level before notifying listeners, and addStateListener
 * replays those stored values; isTunnelActive reads only the stored level. The log grows until
 * clearLog, and getLog hands out copies.
 */
package com.rensarex.sshservice.logger;

import android.content.Intent;

import com.lanberix.vpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tunnel's state and log. Every state change reaches each listener added; a listener also
 * gets the current state when it is added.
 */
public class SkStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);
    }

    /**
     * CopyOnWriteArrayList lets a callback add or remove listeners without a
     * ConcurrentModificationException; a running loop sees the list as it was when it began.
     */
    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<String> logbuffer = new ArrayList<>();

    private static String mLaststate = "NOPROCESS";
    private static String mLaststatemsg = "";
    private static int mLastStateresid = R.string.state_disconnected;
    private static ConnectionStatus mLastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    public static void addStateListener(StateListener listener) {
        // A listener already added is neither added again nor sent the state again.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.updateState(mLaststate, mLaststatemsg, mLastStateresid, mLastLevel, null);
        }
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static synchronized void updateStateString(String state, String msg, int resid, ConnectionStatus level) {
        mLaststate = state;
        mLaststatemsg = msg;
        mLastStateresid = resid;
        mLastLevel = level;
        for (StateListener listener : stateListeners) {
            // Listeners run on the calling thread with the class lock held.
            listener.updateState(state, msg, resid, level, null);
        }
    }

    /** True while a tunnel is connecting or connected. */
    public static boolean isTunnelActive() {
        return mLastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    public static synchronized void logInfo(String message) {
        logbuffer.add(message);
    }

    public static synchronized List<String> getLog() {
        // A copy, so the caller can iterate it while other threads keep logging.
        return new ArrayList<>(logbuffer);
    }

    public static synchronized void clearLog() {
        logbuffer.clear();
    }
}
