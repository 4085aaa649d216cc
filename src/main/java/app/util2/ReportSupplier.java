package app.util2;

import reporting.ReportPipeline;

/**
 * Adds nothing beyond the Stage interface itself.
 */
public final class ReportSupplier
        implements ReportPipeline.Stage {
}
