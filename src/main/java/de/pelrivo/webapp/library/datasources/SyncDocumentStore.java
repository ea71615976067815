package de.pelrivo.webapp.library.datasources;

import java.io.File;

/**
 * The document store that the library keeps in sync with its server; it is read like a local
 * store. No sync is started from here.
 */
public class SyncDocumentStore extends LocalDocumentStore {

    public SyncDocumentStore(String name, File storesDir) {
        super(name, storesDir);
    }
}
