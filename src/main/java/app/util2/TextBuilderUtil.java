/*
 * String helpers: appendNumbered adds text then number to the caller's builder and returns its
 * full contents, e.g. "a", "id=", 7 gives "aid=7"; prependBuilder leaves the builder unchanged.
 */
package app.util2;

public final class TextBuilderUtil {
	public static String appendNumbered(int number, String text, StringBuilder builder) {
		builder.append(text);
		builder.append(number);
		return builder.toString();
	}

	public static String prependBuilder(StringBuilder builder, String text) {
		return new StringBuilder(text).append((Object) builder).toString();
	}
}
