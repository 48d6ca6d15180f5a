/*
 * Builds the constants for the Tink AES-GCM-SIV key type once, when the class is initialized.
 */
package unnamed;

public abstract class AesGcmSivKeys
{
	public static final ClassHolder PRIMITIVE;
	public static final WellKnownCurve KEY_TEMPLATE;
	public static final KeyClassHolder MANAGER;
	public static final TypePair TYPE_PAIR;
	
	public AesGcmSivKeys() {
	}
	
	static {
		// The same type-URL bytes go into both KEY_TEMPLATE and TYPE_PAIR, so both refer to one
		// key type.
		final TypeUrlBytes typeUrl = KeyIdGenerator.toBytes("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
		PRIMITIVE = new ClassHolder(AesGcmSivParameterSet.class);
		KEY_TEMPLATE = new WellKnownCurve(typeUrl);
		MANAGER = new KeyClassHolder(AesGcmSivKeyMaterial.class);
		final KeyParsingFunction parsingFunction = new KeyParsingFunction((byte) 6);
		TYPE_PAIR = new TypePair(typeUrl, parsingFunction);
	}
}
