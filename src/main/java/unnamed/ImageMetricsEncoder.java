package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ImageMetricsEncoder implements cm3 {
	public static final ImageMetricsEncoder INSTANCE = new ImageMetricsEncoder();
	public static final EventField imageFormatDescriptor;
	public static final EventField originalSizeDescriptor;
	public static final EventField compressedSizeDescriptor;
	public static final EventField extraDescriptor;

	static {
		HashMap imageFormatMap = ProtoRegistry.createMap(CallbackTarget.class, new FieldInfoB(1));
		imageFormatDescriptor = new EventField("imageFormat", ProtoRegistry.wrapMap(imageFormatMap));

		HashMap originalSizeMap = ProtoRegistry.createMap(CallbackTarget.class, new FieldInfoB(2));
		originalSizeDescriptor = new EventField("originalImageSize", ProtoRegistry.wrapMap(originalSizeMap));

		HashMap compressedSizeMap = ProtoRegistry.createMap(CallbackTarget.class, new FieldInfoB(3));
		compressedSizeDescriptor = new EventField("compressedImageSize", ProtoRegistry.wrapMap(compressedSizeMap));

		HashMap extraMap = ProtoRegistry.createMap(CallbackTarget.class, new FieldInfoB(4));
		extraDescriptor = new EventField("", ProtoRegistry.wrapMap(extraMap));
	}

	@Override
	public final void a(Object value, Object value2) throws IOException {
		ImageMetrics metrics = (ImageMetrics) value;
		ChainedWriter dataEncoder = (ChainedWriter) value2;
		dataEncoder.writeObject(imageFormatDescriptor, metrics.imageFormat);
		dataEncoder.writeObject(originalSizeDescriptor, metrics.originalImageSize);
		dataEncoder.writeObject(compressedSizeDescriptor, null);
		dataEncoder.writeObject(extraDescriptor, null);
	}
}
