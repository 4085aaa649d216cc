package util

/** A named sender of log lines: its text is the name, which loggers put before each message. */
class ParameterResolver(val name: String) {
    override fun toString(): String = name
}
