package de.pelrivo.webapp.library.utils;

public final class Constants {

    /**
     * The synced store of the data files: the streams and the base config.
     */
    public static final String DATA_FILES_STORE_NAME = "data_files";

    /**
     * The store of the user's data kept on the device, such as "carUser".
     */
    public static final String LOCAL_DATA_STORE_NAME = "local_data";

    private Constants() {
    }
}
