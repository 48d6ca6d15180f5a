/*
 * Registers a config, key managers and groups of primitive holders with shared registries, first
 * through the static initializer when the class loads; registerKeyTypes is also public. The static
 * block builds one KeyTypeEntry for each of the eight entry values that registerKeyTypes uses and
 * checks each against a fresh factory map. Only when all eight checks pass does it call
 * registerKeyTypes. That method registers the config and two key managers unconditionally and
 * stops when FipsCheck.isRestricted() is true. Otherwise it registers the rest, with AES-GCM-SIV
 * depending on a runtime cipher probe.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class KeyTypeRegistry
{
  /**
   * The steps run strictly in sequence, and any exception stops the sequence at that step; nothing
   * registered before the failure is undone here.
   */
  public static void registerKeyTypes() throws GeneralSecurityException
  {
    KeyManagerRegistrar.registerConfig(ProtoConfig.INSTANCE);
    ConfigInit.init();
    // Each KeyManagerWrapper gets the manager class, a one-element KeyTypeEntry array pairing
    // KeyTypeMarker with a byte value, a second byte value and the flag true.
    KeyTypeEntry[] symmetricEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)1) };
    KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(SymmetricKeyManager.class, symmetricEntries, (byte)2), true);
    KeyTypeEntry[] chaChaEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)6) };
    KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(ChaCha20Poly1305Aead.class, chaChaEntries, (byte)6), true);
    PrimaryHolder primaryHolder = Holders.primaryHolder;
    PrimitiveRegistrar registrar = PrimitiveRegistrar.INSTANCE;
    // The four add calls give PrimitiveRegistrar.INSTANCE the primary, secondary, tertiary and
    // quaternary holder of one holder class, a pattern repeated for each later group.
    registrar.addPrimary(Holders.primaryHolder);
    registrar.addSecondary(Holders.secondaryHolder);
    registrar.addTertiary(Holders.tertiaryHolder);
    registrar.addQuaternary(Holders.quaternaryHolder);
    // When restricted, only the config, the two managers above and the Holders group are
    // registered; everything from AesCtrHmacAeadManager onward is skipped.
    if (FipsCheck.isRestricted())
    {
      return;
    }
    KeyTypeEntry[] aesCtrHmacEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)4) };
    KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(AesCtrHmacAeadManager.class, aesCtrHmacEntries, (byte)4), true);
    registrar.addPrimary(Holders2.primaryHolder);
    registrar.addSecondary(Holders2.secondaryHolder);
    registrar.addTertiary(Holders2.tertiaryHolder);
    registrar.addQuaternary(Holders2.quaternaryHolder);
    // AES-GCM-SIV is only registered when the platform provides the cipher.
    boolean gcmSivAvailable = true;
    try
    {
      // The returned Cipher is discarded, so the call serves only as a probe; only the two caught
      // exceptions clear the flag, and any other exception propagates out of the method.
      Cipher.getInstance("AES/GCM-SIV/NoPadding");
    }
    catch (NoSuchAlgorithmException | NoSuchPaddingException e)
    {
      gcmSivAvailable = false;
    }
    // A failed probe skips the GCM-SIV manager and its AesGcmSivKeys holders, but registration
    // continues with the streaming manager.
    if (gcmSivAvailable)
    {
      KeyTypeEntry[] aesGcmSivEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)7) };
      KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(AesGcmSivManager.class, aesGcmSivEntries, (byte)7), true);
      registrar.addPrimary(AesGcmSivKeys.primaryHolder);
      registrar.addSecondary(AesGcmSivKeys.secondaryHolder);
      registrar.addTertiary(AesGcmSivKeys.tertiaryHolder);
      registrar.addQuaternary(AesGcmSivKeys.quaternaryHolder);
    }
    KeyTypeEntry[] streamingEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)9) };
    KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(AesGcmHkdfStreamingManager.class, streamingEntries, (byte)9), true);
    PrimaryHolder streamingPrimaryHolder = Holders3.primaryHolder;
    // This reads PrimitiveRegistrar.INSTANCE again and is used for the Holders3 and Holders4
    // groups.
    PrimitiveRegistrar streamingRegistrar = PrimitiveRegistrar.INSTANCE;
    streamingRegistrar.addPrimary(Holders3.primaryHolder);
    streamingRegistrar.addSecondary(Holders3.secondaryHolder);
    streamingRegistrar.addTertiary(Holders3.tertiaryHolder);
    streamingRegistrar.addQuaternary(Holders3.quaternaryHolder);
    // Three managers are registered back to back, and the Holders4 group is added only after all
    // three.
    KeyTypeEntry[] hmacEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)11) };
    KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(HmacManager.class, hmacEntries, (byte)10), true);
    KeyTypeEntry[] eciesPrivateEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)12) };
    KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(EciesAeadHkdfPrivateManager.class, eciesPrivateEntries, (byte)11), true);
    KeyTypeEntry[] eciesEncryptEntries = { new KeyTypeEntry(KeyTypeMarker.class, (byte)13) };
    KeyManagerRegistrar.registerKeyManager(new KeyManagerWrapper(EciesAeadHkdfHybridEncryptKeyManager.class, eciesEncryptEntries, (byte)12), true);
    streamingRegistrar.addPrimary(Holders4.primaryHolder);
    streamingRegistrar.addSecondary(Holders4.secondaryHolder);
    streamingRegistrar.addTertiary(Holders4.tertiaryHolder);
    streamingRegistrar.addQuaternary(Holders4.quaternaryHolder);
  }
  
  /**
   * Runs once, when the class is first initialized, so loading KeyTypeRegistry is enough to
   * trigger registration; if it fails, the class stays unusable and later uses throw
   * NoClassDefFoundError.
   */
  static
  {
    // Each key type is checked for duplicate primitive factories before the key managers are registered.
    registration:
    {
      // Each of the eight blocks builds a single-entry array and a new HashMap keyed by primitive
      // class, then tests the entry before inserting it; the values 1, 6, 7, 4, 11, 12, 9 and 13
      // are the same entry values that registerKeyTypes creates.
      KeyTypeEntry[] entries1 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)1) };
      HashMap factories1 = new HashMap();
      KeyTypeEntry entry1 = entries1[0];
      boolean duplicate1 = factories1.containsKey(entry1.primitiveClass);
      Class primitive1 = entry1.primitiveClass;
      if (duplicate1)
      {
        // The message joins the fixed prefix with the primitive class and is passed to
        // ErrorReporter.report rather than thrown.
        ErrorReporter.report(StringFormatter.appendClass(primitive1, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        // Leaving the labeled block skips all later checks and the registerKeyTypes call, so class
        // initialization then completes with nothing registered.
        break registration;
      }
      factories1.put(primitive1, entry1);
      Class firstPrimitive1 = entries1[0].primitiveClass;
      Collections.unmodifiableMap(factories1);

      KeyTypeEntry[] entries2 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)6) };
      HashMap factories2 = new HashMap();
      KeyTypeEntry entry2 = entries2[0];
      boolean duplicate2 = factories2.containsKey(entry2.primitiveClass);
      Class primitive2 = entry2.primitiveClass;
      if (duplicate2)
      {
        ErrorReporter.report(StringFormatter.appendClass(primitive2, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        break registration;
      }
      factories2.put(primitive2, entry2);
      Class firstPrimitive2 = entries2[0].primitiveClass;
      Collections.unmodifiableMap(factories2);

      KeyTypeEntry[] entries3 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)7) };
      HashMap factories3 = new HashMap();
      KeyTypeEntry entry3 = entries3[0];
      boolean duplicate3 = factories3.containsKey(entry3.primitiveClass);
      Class primitive3 = entry3.primitiveClass;
      if (duplicate3)
      {
        ErrorReporter.report(StringFormatter.appendClass(primitive3, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        break registration;
      }
      factories3.put(primitive3, entry3);
      Class firstPrimitive3 = entries3[0].primitiveClass;
      Collections.unmodifiableMap(factories3);

      KeyTypeEntry[] entries4 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)4) };
      HashMap factories4 = new HashMap();
      KeyTypeEntry entry4 = entries4[0];
      boolean duplicate4 = factories4.containsKey(entry4.primitiveClass);
      Class primitive4 = entry4.primitiveClass;
      if (duplicate4)
      {
        ErrorReporter.report(StringFormatter.appendClass(primitive4, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        break registration;
      }
      factories4.put(primitive4, entry4);
      Class firstPrimitive4 = entries4[0].primitiveClass;
      Collections.unmodifiableMap(factories4);

      KeyTypeEntry[] entries5 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)11) };
      HashMap factories5 = new HashMap();
      KeyTypeEntry entry5 = entries5[0];
      boolean duplicate5 = factories5.containsKey(entry5.primitiveClass);
      Class primitive5 = entry5.primitiveClass;
      if (duplicate5)
      {
        ErrorReporter.report(StringFormatter.appendClass(primitive5, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        break registration;
      }
      factories5.put(primitive5, entry5);
      Class firstPrimitive5 = entries5[0].primitiveClass;
      Collections.unmodifiableMap(factories5);

      KeyTypeEntry[] entries6 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)12) };
      HashMap factories6 = new HashMap();
      KeyTypeEntry entry6 = entries6[0];
      boolean duplicate6 = factories6.containsKey(entry6.primitiveClass);
      Class primitive6 = entry6.primitiveClass;
      if (duplicate6)
      {
        ErrorReporter.report(StringFormatter.appendClass(primitive6, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        break registration;
      }
      factories6.put(primitive6, entry6);
      Class firstPrimitive6 = entries6[0].primitiveClass;
      Collections.unmodifiableMap(factories6);

      KeyTypeEntry[] entries7 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)9) };
      HashMap factories7 = new HashMap();
      KeyTypeEntry entry7 = entries7[0];
      boolean duplicate7 = factories7.containsKey(entry7.primitiveClass);
      Class primitive7 = entry7.primitiveClass;
      if (duplicate7)
      {
        ErrorReporter.report(StringFormatter.appendClass(primitive7, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        break registration;
      }
      factories7.put(primitive7, entry7);
      Class firstPrimitive7 = entries7[0].primitiveClass;
      Collections.unmodifiableMap(factories7);

      KeyTypeEntry[] entries8 = { new KeyTypeEntry(KeyTypeMarker.class, (byte)13) };
      HashMap factories8 = new HashMap();
      KeyTypeEntry entry8 = entries8[0];
      boolean duplicate8 = factories8.containsKey(entry8.primitiveClass);
      Class primitive8 = entry8.primitiveClass;
      if (duplicate8)
      {
        ErrorReporter.report(StringFormatter.appendClass(primitive8, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        break registration;
      }
      factories8.put(primitive8, entry8);
      Class firstPrimitive8 = entries8[0].primitiveClass;
      Collections.unmodifiableMap(factories8);

      int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
      try
      {
        // Reached only after all eight checks have passed.
        registerKeyTypes();
      }
      catch (GeneralSecurityException e)
      {
        // A static initializer cannot throw a checked exception, so the GeneralSecurityException
        // is wrapped and class initialization fails.
        throw new ExceptionInInitializerError(e);
      }
    }
  }
}
