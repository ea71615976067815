package de.pelrivo.webapp.library.interfaces.cmp;

// IAB TCF v2 vendor ids
public interface IABConstants {

    /**
     * Vendor ids as used by IAB TCF v2 consent strings; they must match the registered ids exactly
     * or the consent lookup returns the wrong vendor.
     */
    int VENDOR_QUANTYOO = 880;

    int VENDOR_ADEX = 44;

    int VENDOR_ADSWIZZ = 507;

    int VENDOR_QUANTUM_CAST = 990;
}
