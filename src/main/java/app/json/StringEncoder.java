/*
 * Writes a String as a bare JSON string value by handing it to the context's f method.
 */
package app.json;

import java.io.IOException;

import z8.g_2;

public final class StringEncoder implements z8.f_2 {

	public StringEncoder() {
	}

	@Override
	public final void a(Object source, Object context) throws IOException {
		((g_2) context).f((String) source);
	}
}
