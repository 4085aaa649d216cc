package logging;

/** Settings of the log system: the least level that is printed and the tag. */
public class LogConfig {
    public final int logLevel;
    public final String tag;

    public LogConfig(Builder builder) {
        this.logLevel = builder.logLevel;
        this.tag = builder.tag;
    }

    public static class Builder {
        public int logLevel = Integer.MIN_VALUE;
        public String tag = "";

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
