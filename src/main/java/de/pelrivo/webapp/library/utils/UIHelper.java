package de.pelrivo.webapp.library.utils;

/**
 * The app's UI customisation, handed to the library through getUiHelperInternal.
 */
public interface UIHelper {
}
