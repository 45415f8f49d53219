/*
 * Converts between the OutputVariant of XChaCha20Poly1305 key parameters and the OutputPrefixType
 * enum, in both directions. It also builds four static entries once, at class load. Two entries
 * are keyed by a class and two by the key's type URL, and each wraps a SerializationFunction
 * chosen by an integer code.
 */
package app.crypto;

import aead.KeyTypeInfo;
import aead.OutputVariant;
import aead.TemplateKey;

import java.security.GeneralSecurityException;

import serialization.KeyEntry;
import serialization.KeyManagerEntry;
import serialization.KeyTemplateFactory;
import serialization.KeyTemplatePair;
import serialization.KeyWrapperEntry;

import proto.OutputPrefixType;

import bytes.KeyTypeUrl;

/** Static methods for working with XChaCha20Poly1305 keys. */
public abstract class XChaCha20Poly1305Keys {

  public static OutputPrefixType toOutputPrefixType(OutputVariant variant)
      throws GeneralSecurityException {
    // NO_PREFIX maps to RAW; any other variant, null included, fails every equals check and is
    // rejected with GeneralSecurityException.
    if (OutputVariant.TINK.equals(variant)) {
      return OutputPrefixType.TINK;
    } else if (OutputVariant.CRUNCHY.equals(variant)) {
      return OutputPrefixType.CRUNCHY;
    } else if (OutputVariant.NO_PREFIX.equals(variant)) {
      return OutputPrefixType.RAW;
    }
    throw new GeneralSecurityException("Unable to serialize variant: " + variant);
  }

  public static OutputVariant toVariant(OutputPrefixType outputPrefixType)
      throws GeneralSecurityException {
    // Matches by enum ordinal, not by name, so reordering OutputPrefixType constants changes the
    // result. Ordinals 2 and 4 both give CRUNCHY, while ordinal 0 and any ordinal above 4 throw.
    switch (outputPrefixType.ordinal()) {
      case 1:
        return OutputVariant.TINK;
      case 2:
      case 4:
        return OutputVariant.CRUNCHY;
      case 3:
        return OutputVariant.NO_PREFIX;
      default:
        throw new GeneralSecurityException(
            "Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }
  }

  public static final KeyEntry rawTemplate;
  public static final KeyTemplatePair tinkTemplate;
  public static final KeyManagerEntry crunchyTemplate;
  public static final KeyWrapperEntry legacyTemplate;

  static {
    // The type URL is built once and shared by the two entries keyed by URL.
    KeyTypeUrl typeUrl =
        KeyTemplateFactory.fromPrintableAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
    rawTemplate = new KeyEntry(TemplateKey.class, new SerializationFunction(21));
    tinkTemplate = new KeyTemplatePair(typeUrl, new SerializationFunction(22));
    crunchyTemplate = new KeyManagerEntry(KeyTypeInfo.class, new SerializationFunction(23));
    legacyTemplate = new KeyWrapperEntry(typeUrl, new SerializationFunction(24));
  }
}
