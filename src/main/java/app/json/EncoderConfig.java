/*
 * Holds the registry that JsonEncoder reads: per-class object encoders, per-class value encoders,
 * a fallback that throws for unknown types, and the serializeNulls flag. String, Boolean and Date
 * come preset as value encoders.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import z8.g_2;

public final class EncoderConfig implements a9.a_2<EncoderConfig> {

	public static final ThrowingEncoder THROWING_ENCODER = new ThrowingEncoder();
	public static final StringEncoder STRING_ENCODER = new StringEncoder();
	public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
	public static final DateEncoder DATE_ENCODER = new DateEncoder();

	public final HashMap objectEncoders = new HashMap<>();
	public final HashMap valueEncoders = new HashMap<>();
	public ThrowingEncoder fallbackEncoder = THROWING_ENCODER;
	public boolean serializeNulls = false;

	public EncoderConfig() {
		// Each put is paired with a remove from the other map, which keeps a class out of both
		// maps at once.
		valueEncoders.put(String.class, STRING_ENCODER);
		objectEncoders.remove(String.class);
		valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
		objectEncoders.remove(Boolean.class);
		valueEncoders.put(Date.class, DATE_ENCODER);
		objectEncoders.remove(Date.class);
	}

	public final a9.a_2 a(Class cls, z8.d_2 encoder) {
		objectEncoders.put(cls, encoder);
		// Registering an object encoder drops any value encoder for the same class, so the preset
		// String, Boolean or Date handling can be replaced.
		valueEncoders.remove(cls);
		return this;
	}

	public static final class DateEncoder implements z8.f_2 {

		/**
		 * The pattern writes a literal Z, so the static block pins the formatter to UTC. For
		 * example, a Date at epoch 0 becomes 1970-01-01T00:00:00.000Z.
		 */
		public static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

		static {
			ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
		}

		@Override
		public final void a(Object source, Object context) throws IOException {
			Date date = (Date) source;
			((g_2) context).f(ISO_FORMAT.format(date));
		}
	}
}
