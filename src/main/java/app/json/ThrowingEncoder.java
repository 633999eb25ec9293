/*
 * Fallback object encoder that always throws z8.b_2 with a message naming the canonical class of
 * the value it cannot encode.
 */
package app.json;

public final class ThrowingEncoder implements z8.d_2 {

	@Override
	public final void a(Object source, Object destination) {
		StringBuilder message = android.support.v4.media.c_2.b("Couldn't find encoder for type ");
		message.append(source.getClass().getCanonicalName());
		throw new z8.b_2(message.toString());
	}
}
