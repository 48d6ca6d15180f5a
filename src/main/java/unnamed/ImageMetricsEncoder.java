/*
 * Writes an ImageMetrics object field by field into a ChainedWriter, each field paired with a
 * descriptor that carries its field number. The static initializer builds the four descriptors
 * once, and accept writes them in field-number order 1 to 4. INSTANCE holds no per-call state, so
 * it can be shared.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ImageMetricsEncoder implements ThrowingBiConsumer {
	public static final ImageMetricsEncoder INSTANCE = new ImageMetricsEncoder();
	public static final EventField imageFormatDescriptor;
	public static final EventField originalSizeDescriptor;
	public static final EventField compressedSizeDescriptor;
	public static final EventField extraDescriptor;

	static {
		// Each descriptor's annotation map holds only its FieldNumber and is made immutable before
		// the EventField keeps it.
		HashMap imageFormatMap = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1));
		imageFormatDescriptor = new EventField("imageFormat", ProtoRegistry.toImmutable(imageFormatMap));

		HashMap originalSizeMap = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(2));
		originalSizeDescriptor = new EventField("originalImageSize", ProtoRegistry.toImmutable(originalSizeMap));

		HashMap compressedSizeMap = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(3));
		compressedSizeDescriptor = new EventField("compressedImageSize", ProtoRegistry.toImmutable(compressedSizeMap));

		HashMap extraMap = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(4));
		extraDescriptor = new EventField("", ProtoRegistry.toImmutable(extraMap));
	}

	@Override
	public final void accept(Object value, Object value2) throws IOException {
		// The casts throw ClassCastException unless given an ImageMetrics and a ChainedWriter.
		ImageMetrics metrics = (ImageMetrics) value;
		ChainedWriter dataEncoder = (ChainedWriter) value2;
		dataEncoder.writeObject(imageFormatDescriptor, metrics.imageFormat);
		dataEncoder.writeObject(originalSizeDescriptor, metrics.originalImageSize);
		dataEncoder.writeObject(compressedSizeDescriptor, null);
		dataEncoder.writeObject(extraDescriptor, null);
	}
}
