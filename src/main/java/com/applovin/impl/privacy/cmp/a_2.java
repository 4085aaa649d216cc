package com.applovin.impl.privacy.cmp;

import com.google.android.ump.FormError;

import app.core.ThLogger;

/**
 * The consent-flow step that loads the consent form: when loading fails, the failure is logged and
 * handed to the flow's completion listener.
 */
public final class a_2 {
    public static final ThLogger LOG = new ThLogger("CmpFormLoader");

    /** Told when the consent form step ends; a null error means it went through. */
    public interface a_3 {
        void a(FormError error);
    }

    /** The form failed to load: report formError to the completion listener. */
    public static void c(a_2 flow, a_3 completion, FormError requestError, FormError formError) {
        LOG.error("Consent form failed to load: " + (formError != null ? formError.getMessage() : null), null);
        if (completion != null) {
            completion.a(formError);
        }
    }
}
