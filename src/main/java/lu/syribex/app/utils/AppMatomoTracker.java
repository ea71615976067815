package lu.syribex.app.utils;

import de.pelrivo.webapp.library.tracking.MatomoTracker;

/**
 * The app's Matomo tracker.
 */
public class AppMatomoTracker extends MatomoTracker {
}
