package linking

/** How a link was opened, when it was opened in a special way. */
enum class ConfigKey {
    /** Through the Play Store's inline install sheet. */
    InlineInstall
}
