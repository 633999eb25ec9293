/*
 * Serializes one object to a Writer. It builds a fresh JsonValueWriter from the config's two maps,
 * fallback encoder and null flag, writes the value, checks that the writer is still active, and
 * flushes.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {

	public final EncoderConfig config;

	public final void write(Object source, Writer writer) throws IOException {
		EncoderConfig encoderConfig = config;
		JsonValueWriter jsonValueWriter =
				new JsonValueWriter(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.serializeNulls);
		jsonValueWriter.writeValue(source);
		jsonValueWriter.checkActive();
		jsonValueWriter.writer.flush();
	}

	public JsonEncoder(EncoderConfig encoderConfig) {
		config = encoderConfig;
	}
}
