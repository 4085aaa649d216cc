package reporting;

/** The steps a report passes through before it is sent. */
public final class ReportPipeline {
    private ReportPipeline() {
    }

    /** One step of the pipeline; a type with no methods of its own. */
    public interface Stage {
    }
}
