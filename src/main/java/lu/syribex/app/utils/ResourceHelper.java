package lu.syribex.app.utils;

/**
 * The app's resources for the library.
 */
public class ResourceHelper extends de.pelrivo.webapp.library.utils.ResourceHelper {
}
