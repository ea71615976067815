package de.pelrivo.webapp.library.interfaces.tracking;

/**
 * Stream events reported to QuantumCast.
 */
public enum QuantumCastStreamEvent {
    STREAM_START,
    STREAM_STOPPED
}
