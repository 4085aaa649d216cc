/*
 * Defers a call to Fl.a until invoked. The call passes parser, parserRef, config and resultRef, an
 * order that differs from the constructor's, where config comes before parserRef.
 */
package app.bridge

import com.inmobi.media.Fl
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.f0_2
import org.xmlpull.v1.XmlPullParser

public class XmlParserSupplier(
    @JvmField public val parser: XmlPullParser,
    @JvmField public val config: Fl,
    @JvmField public val parserRef: f0_2,
    @JvmField public val resultRef: f0_2
) : Function0<Any?> {
    override fun invoke(): Any? {
        return Fl.a(parser, parserRef, config, resultRef)
    }
}
