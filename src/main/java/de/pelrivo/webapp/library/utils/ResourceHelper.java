package de.pelrivo.webapp.library.utils;

/**
 * The app's resources, handed to the library through getResourceHelperInternal.
 */
public abstract class ResourceHelper {
}
