package de.pelrivo.webapp.library.interfaces.advertising.data;

/**
 * The ad zones of a client-side ad request.
 */
public class AdswizzZoneIdsData {
}
