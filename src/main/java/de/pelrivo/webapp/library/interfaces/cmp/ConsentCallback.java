package de.pelrivo.webapp.library.interfaces.cmp;

/**
 * Callbacks fire once per vendor decision; onConsentsCallback also fires for every status change,
 * with service and agreement as plain strings.
 */
public interface ConsentCallback {

    /**
     * Log tag shared by consent handling.
     */
    String CONSENT_TAG = "Usercentrics-Consent";

    /**
     * called when quantyoo consent decision was made
     *
     * @param agreed true if consent given
     */
    void onQuantyooConsent(boolean agreed);

    /**
     * called when adswizz consent decision was made
     *
     * @param agreed true if consent given
     */
    void onAdswizzConsent(boolean agreed);

    /**
     * called when adex consent decision was made
     *
     * @param agreed true if consent given
     */
    void onAdexConsent(boolean agreed);

    /**
     * called when quantumCast consent decision was made
     *
     * @param agreed true if consent given
     */
    void onQuantumCastConsent(boolean agreed);

    /**
     * called when matomo/piwik consent decision was made
     *
     * @param agreed true if consent given
     */
    void onMatomoConsent(boolean agreed);

    /**
     * called when firebase consent decision was made
     *
     * @param agreed true if consent given
     */
    @Deprecated
    @SuppressWarnings("unused")
    void onFirebaseConsent(boolean agreed);

    /**
     * called when any ConsentStatus gets updated
     *
     * @param service   consent service
     * @param agreement consent agreement
     */
    void onConsentsCallback(String service, String agreement);
}
