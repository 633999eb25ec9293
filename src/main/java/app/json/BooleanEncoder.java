/*
 * Writes a Boolean as a bare value by passing it to the context's h method, which JsonValueWriter
 * implements as a plain JSON boolean.
 */
package app.json;

import java.io.IOException;

import z8.g_2;

public final class BooleanEncoder implements z8.f_2 {

	public BooleanEncoder() {
	}

	@Override
	public final void a(Object source, Object context) throws IOException {
		((g_2) context).h((Boolean) source);
	}
}
