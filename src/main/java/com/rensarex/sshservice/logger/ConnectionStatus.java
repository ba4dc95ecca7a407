package com.rensarex.sshservice.logger;

/**
 * Levels of a tunnel's state, as SkStatus reports them to its listeners.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
