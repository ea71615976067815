package de.pelrivo.webapp.library.interfaces.advertising.data;

/**
 * The playback that a client-side ad request is made for.
 */
public class PlaybackData {
}
