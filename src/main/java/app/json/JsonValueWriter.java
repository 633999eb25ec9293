/*
 * Writes Java values as JSON through android.util.JsonWriter. It is also the context handed to
 * encoders, which call back into its field and value methods. writeValue dispatches on the value's
 * kind in this order: null, number, array, collection, String-keyed map, registered object
 * encoder, registered value encoder, enum, and finally the fallback encoder. Object encoders are
 * wrapped in beginObject and endObject, while value encoders write a bare value.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import z8.g_2;

public final class JsonValueWriter implements z8.e_2, g_2 {

	public final JsonWriter writer;
	public final Map<Class<?>, z8.d_2<?>> objectEncoders;
	public final Map<Class<?>, z8.f_2<?>> valueEncoders;
	public final z8.d_2<Object> fallbackEncoder;
	public final boolean serializeNulls;
	/**
	 * checkActive throws IllegalStateException once this is false.
	 */
	public boolean active = true;

	public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, ThrowingEncoder throwingEncoder, boolean nullsFlag) {
		this.writer = new JsonWriter(writer);
		objectEncoders = hashMap;
		valueEncoders = hashMap2;
		fallbackEncoder = throwingEncoder;
		serializeNulls = nullsFlag;
	}

	@Override
	public final z8.e_2 d(z8.c_2 field, boolean value) throws IOException {
		String str = field.a;
		checkActive();
		writer.name(str);
		checkActive();
		writer.value(value);
		return this;
	}

	@Override
	public final JsonValueWriter e(Object obj, String str) throws IOException {
		// With serializeNulls set, null values are skipped entirely
		if (serializeNulls) {
			if (obj == null) {
				return this;
			}
			checkActive();
			writer.name(str);
			return writeValue(obj);
		}
		// Without the flag, the name is always written and a null becomes an explicit JSON null.
		checkActive();
		writer.name(str);
		if (obj == null) {
			writer.nullValue();
			return this;
		}
		return writeValue(obj);
	}

	@Override
	public final z8.e_2 a(z8.c_2 field, int value) throws IOException {
		String str = field.a;
		checkActive();
		writer.name(str);
		checkActive();
		writer.value(value);
		return this;
	}

	@Override
	public final z8.e_2 b(z8.c_2 field, long value) throws IOException {
		String str = field.a;
		checkActive();
		writer.name(str);
		checkActive();
		writer.value(value);
		return this;
	}

	@Override
	public final z8.e_2 c(int value, String str) throws IOException {
		checkActive();
		writer.name(str);
		checkActive();
		writer.value(value);
		return this;
	}

	@Override
	public final z8.e_2 g(z8.c_2 field, Object obj) throws IOException {
		// Delegates to e with the field's name, so these field writes get the same null handling
		// as map entries.
		return e(obj, field.a);
	}

	public final void checkActive() throws IOException {
		if (!active) {
			throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
		}
	}

	public final JsonValueWriter writeValue(Object obj) throws IOException {
		z8.d_2 objectEncoder;
		if (obj == null) {
			writer.nullValue();
		} else {
			// Number is tested before arrays and maps, so boxed Integer, Long and Double values
			// become JSON numbers directly.
			if (obj instanceof Number) {
				writer.value((Number) obj);
			} else {
				if (obj.getClass().isArray()) {
					// byte arrays are written as a single Base64 string
					if (obj instanceof byte[]) {
						checkActive();
						// Flag 2 is Base64.NO_WRAP, so the string has no line breaks; for example,
						// bytes {1,2,3} become AQID.
						writer.value(Base64.encodeToString((byte[]) obj, 2));
					} else {
						writer.beginArray();
						int index = 0;
						if (obj instanceof int[]) {
							int[] iArr = (int[]) obj;
							int length = iArr.length;
							while (index < length) {
								writer.value(iArr[index]);
								index++;
							}
						} else {
							if (obj instanceof long[]) {
								long[] jArr = (long[]) obj;
								int length = jArr.length;
								while (index < length) {
									long value = jArr[index];
									checkActive();
									writer.value(value);
									index++;
								}
							} else if (obj instanceof double[]) {
								double[] dArr = (double[]) obj;
								int length = dArr.length;
								while (index < length) {
									writer.value(dArr[index]);
									index++;
								}
							} else if (obj instanceof boolean[]) {
								boolean[] zArr = (boolean[]) obj;
								int length = zArr.length;
								while (index < length) {
									writer.value(zArr[index]);
									index++;
								}
							} else if (obj instanceof Number[]) {
								Number[] numberArr = (Number[]) obj;
								int length = numberArr.length;
								while (index < length) {
									writeValue(numberArr[index]);
									index++;
								}
							} else {
								Object[] objArr = (Object[]) obj;
								int length = objArr.length;
								while (index < length) {
									writeValue(objArr[index]);
									index++;
								}
							}
						}
						writer.endArray();
					}
				} else {
					if (obj instanceof Collection) {
						Collection<?> collection = (Collection<?>) obj;
						writer.beginArray();
						Iterator<?> it = collection.iterator();
						while (it.hasNext()) {
							writeValue(it.next());
						}
						writer.endArray();
					} else {
						if (obj instanceof Map) {
							Map<?, ?> map = (Map<?, ?>) obj;
							writer.beginObject();
							for (Map.Entry<?, ?> entry : map.entrySet()) {
								Object key = entry.getKey();
								// Each entry goes through e, so map values follow the same null
								// rule as fields. A non-String key throws z8.b_2 naming the key
								// and its class.
								try {
									String str = (String) key;
									e(entry.getValue(), str);
								} catch (ClassCastException e) {
									throw new z8.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
											key, key.getClass()), e);
								}
							}
							writer.endObject();
						} else {
							// Lookup uses the exact class, so a subclass of a registered type
							// falls through to value encoders, then enums, then the fallback.
							objectEncoder = objectEncoders.get(obj.getClass());
							if (objectEncoder != null) {
								writer.beginObject();
								objectEncoder.a(obj, this);
								writer.endObject();
							} else {
								z8.f_2 valueEncoder = valueEncoders.get(obj.getClass());
								if (valueEncoder != null) {
									valueEncoder.a(obj, this);
								} else {
									// Enums are written by name(); for example, a constant RED
									// becomes the string "RED".
									if (obj instanceof Enum) {
										checkActive();
										writer.value(((Enum) obj).name());
									} else {
										// With the default ThrowingEncoder from EncoderConfig,
										// reaching this branch throws for the unregistered type
										// just after beginObject.
										objectEncoder = fallbackEncoder;
										writer.beginObject();
										objectEncoder.a(obj, this);
										writer.endObject();
									}
								}
							}
						}
					}
				}
			}
		}
		return this;
	}

	@Override
	public final g_2 h(boolean value) throws IOException {
		checkActive();
		writer.value(value);
		return this;
	}

	@Override
	public final g_2 f(String str) throws IOException {
		checkActive();
		writer.value(str);
		return this;
	}
}
