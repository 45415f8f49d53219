/*
 * Holds one class that implements several unrelated interfaces and uses the immutable kind value,
 * fixed at construction, to pick a branch inside every method. The branches cover clock visitor
 * dispatch, JSON encoding of session and report objects, rebuilding a subtitle cue from a Bundle,
 * proto conversion of AES-CMAC and HMAC keys and parameters, building ECDSA, Ed25519, RSA and
 * registry-backed sign and verify primitives, component lookup and reflective extractor loading.
 * No method checks that kind fits the interface being called. Any unmatched value falls into that
 * method's else branch, so each instance must be created with the kind its caller expects.
 */
package app.adapters

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.util.Log

import com.google.crypto.tink.shaded.protobuf.b0_2
import com.google.crypto.tink.shaded.protobuf.i_2
import com.google.crypto.tink.shaded.protobuf.n_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.moloco.sdk.internal.publisher.m0_2

import bundles.Bundleable
import bundles.BundleableCreator
import bytes.Bytes
import clock.ClockTarget
import clock.ClockVisitor
import clock.ClockVisitorHost
import components.ComponentContainer
import extractor.Extractor
import extractor.ExtractorsFactory
import app.analytics.FipsMode
import keybuilder.MacKeyBuilder
import keys.CryptoUtil
import keys.KeyManagerRegistry
import keys.KeyParser
import keys.KeySerializer
import keys.LegacyProtoKey
import keys.ParametersParser
import keys.ParametersSerializer
import keys.PrimitiveFactory
import keys.ProtoKeySerialization
import keys.ProtoParametersSerialization
import keys.RuntimeInfo
import keys.Serialization
import mac.AesCmacKey
import mac.AesCmacParameters
import mac.HmacHashType
import mac.HmacKey
import mac.HmacParameters
import mac.HmacVariant
import media.MediaExtractor
import primitives.Parameters
import primitives.SignPrimitive
import primitives.VerifyPrimitive
import proto.AesCmacKeyFormatProto
import proto.AesCmacKeyProto
import proto.AesCmacParamsProto
import proto.HashTypeProto
import proto.HmacKeyFormatProto
import proto.HmacKeyProto
import proto.HmacParamsProto
import proto.KeyMaterialType
import proto.KeyTemplateBuilder
import proto.KeyTemplateProto
import proto.OutputPrefixType
import protoconv.AesCmacConverters
import protoconv.HmacConverters
import registrar.ComponentFactory
import reportjson.ReportEncoding
import reports.Report
import secrets.SecretHolder
import sessions.EventType
import sessions.SessionData
import sessions.SessionEvents
import sessions.SessionInfo
import signature.EcdsaParameters
import signature.EcdsaPrivateKey
import signature.EcdsaPublicKey
import signature.EcdsaVariant
import signature.Ed25519PrivateKey
import signature.Ed25519PublicKey
import signature.Ed25519Variant
import signature.RsaPrivateKey
import signature.RsaPublicKey
import signature.RsaVariant
import signers.EcdsaVerifier
import signers.Ed25519Verifier
import signers.KeySigner
import signers.PrefixedVerifier
import signers.ProviderRsaVerifier
import signers.RsaSigner
import subtle.CurveType
import subtle.CurveUtil
import subtle.Ed25519Signer
import subtle.EngineFactory
import subtle.HashAlgorithm
import subtle.HashValidator
import subtle.RsaPkcs1Verify
import subtle.SignatureEncoding
import subtitles.SubtitleCue
import textutil.CharsetConstants
import transport.Transformer

import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Provider
import java.security.Signature
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPrivateKeySpec
import java.security.spec.ECPublicKeySpec
import java.security.spec.RSAPrivateCrtKeySpec
import java.util.Objects

/**
 * Every override switches on kind, and each method answers only a few values: visit uses 14–17,
 * apply 10, getComponents 12, parseKey 5, serializeKey 4, parseParameters 3, serializeParameters
 * 2, createPrimitive 22–28 and getExtractorConstructor 19. Any other value takes the method's
 * default branch. For example, SwitchAdapter(3).parseParameters reads AES-CMAC, while
 * SwitchAdapter(7).parseParameters reads HMAC. The instance keeps no mutable state, so one
 * instance can be shared between callers.
 */
class SwitchAdapter(@JvmField val kind: Int) : ExtractorsFactory, BundleableCreator, KeyParser, KeySerializer, ParametersParser, ParametersSerializer, ComponentFactory, Transformer, ClockVisitorHost, PrimitiveFactory {

    /**
     * The sessionInfo argument is not read. It only selects kind 10, which makes apply encode its
     * input as SessionData rather than as a Report.
     */
    constructor(sessionInfo: SessionInfo): this(10)

    /**
     * Kinds 14 to 17 map to start, stop, reset and pause. Every other kind calls resume, including
     * kinds meant for other interfaces. The flag argument is not read in any branch. Only start,
     * stop and reset receive the target.
     */
    override fun visit(visitor: ClockVisitor, target: ClockTarget, flag: Boolean) {
        when (this.kind) {
            14 -> visitor.start(target)
            15 -> visitor.stop(target)
            16 -> visitor.reset(target)
            17 -> visitor.pause()
            else -> visitor.resume()
        }
    }

    /**
     * Kind 10 casts the input to SessionData and every other kind casts it to Report. An input of
     * the other type fails with ClassCastException before any encoding happens. Both branches
     * return the JSON text as a ByteArray, typed as Any to fit the Transformer interface.
     */
    override fun apply(o: Any): Any {
        when (this.kind) {
            10 -> {
                val sessionEvent = o as SessionData
                val json = SessionEvents.encoder.encode(sessionEvent)
                // The logged event type is always SESSION_START, whatever the encoded event
                // contains. It only affects the debug log line, not the returned bytes.
                val eventType = EventType.SESSION_START
                Log.d("FirebaseSessions", "Session Event Type: ${eventType.name}")
                // The session branch encodes with CharsetConstants.defaultCharset, while the
                // report branch below names UTF-8 directly. Changing either charset changes the
                // bytes that receivers of that branch get.
                val bytes = json.toByteArray(CharsetConstants.defaultCharset)
                return bytes
            }
            else -> {
                val report = o as Report
                val json = ReportEncoding.encoder.encode(report)

                return json.toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    /**
     * Builds a new one-element array on each call, whatever the kind, so callers may modify the
     * returned array.
     */
    override fun getModules(): Array<Extractor> {
        return arrayOf(DefaultExtractor())
    }

    /**
     * Each Bundle key is a field index written in base 36. Indices 0 to 9 give "0" to "9", 10
     * gives "a" and 16 gives "g". A missing key becomes a sentinel value: -Float.MAX_VALUE for
     * most floats, Integer.MIN_VALUE for ints, and null for the text, the alignments and the
     * bitmap.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val charSequence: CharSequence? = bundle.getCharSequence(0.toString(36))
        val charSequence2: CharSequence? = charSequence
        val serializable: Serializable? = bundle.getSerializable(1.toString(36))
        // A missing key yields null, which the nullable cast passes through. A value of any other
        // Serializable type throws ClassCastException.
        val alignment: Layout.Alignment? = serializable as Layout.Alignment?
        val serializable2: Serializable? = bundle.getSerializable(2.toString(36))
        val alignment2: Layout.Alignment? = serializable2 as Layout.Alignment?
        val parcelable: Parcelable? = bundle.getParcelable(3.toString(36))
        val bitmap: Bitmap? = parcelable as Bitmap?

        val cuePositionAnchor: Float
        val cuePositionType: Int
        // The float at key "4" and the int at key "5" are taken only as a pair. If either key is
        // missing, both fall back to the sentinels. For example, a bundle with "4" = 0.5f but no
        // "5" yields -Float.MAX_VALUE and Integer.MIN_VALUE.
        if (bundle.containsKey(4.toString(36))) {
            val containsKey10: Boolean = bundle.containsKey(5.toString(36))
            if (containsKey10) {
                cuePositionAnchor = bundle.getFloat(4.toString(36))
                cuePositionType = bundle.getInt(5.toString(36))

            } else {
                cuePositionAnchor = -Float.MAX_VALUE
                cuePositionType = Integer.MIN_VALUE
            }
        } else {
            cuePositionAnchor = -Float.MAX_VALUE
            cuePositionType = Integer.MIN_VALUE
        }

        // Keys "6", "7" and "8" are read on their own, unlike the paired keys around them. Each
        // missing key falls back to its own sentinel.
        val cueLine: Int = if (bundle.containsKey(6.toString(36))) {
            bundle.getInt(6.toString(36))
        } else {
            Integer.MIN_VALUE
        }

        val cueLineAnchor: Float = if (bundle.containsKey(7.toString(36))) {
            bundle.getFloat(7.toString(36))
        } else {
            -Float.MAX_VALUE
        }

        val cueLineType: Int = if (bundle.containsKey(8.toString(36))) {
            bundle.getInt(8.toString(36))
        } else {
            Integer.MIN_VALUE
        }

        val cuePositionAnchor2: Float
        val cuePositionType2: Int
        // This second pair reads its float from key "a" (index 10) and its int from key "9". Again
        // both values must be present, or both take the sentinels.
        if (bundle.containsKey(10.toString(36))) {
            val containsKey11: Boolean = bundle.containsKey(9.toString(36))
            if (containsKey11) {
                cuePositionAnchor2 = bundle.getFloat(10.toString(36))
                cuePositionType2 = bundle.getInt(9.toString(36))

            } else {
                cuePositionAnchor2 = -Float.MAX_VALUE
                cuePositionType2 = Integer.MIN_VALUE
            }
        } else {
            cuePositionAnchor2 = -Float.MAX_VALUE
            cuePositionType2 = Integer.MIN_VALUE
        }

        // Keys "b" and "c" (indices 11 and 12) use -Float.MAX_VALUE as their missing-value marker,
        // like the other floats except spacingExtra.
        val shearDegrees: Float = if (bundle.containsKey(11.toString(36))) {
            bundle.getFloat(11.toString(36))
        } else {
            -Float.MAX_VALUE
        }

        val size: Float = if (bundle.containsKey(12.toString(36))) {
            bundle.getFloat(12.toString(36))
        } else {
            -Float.MAX_VALUE
        }

        // The presence test is kept in a variable because it also gates windowColorSet below.
        val containsKey12: Boolean = bundle.containsKey(13.toString(36))
        val cueColor: Int = if (containsKey12) {
            bundle.getInt(13.toString(36))
        } else {
            -0x1000000
        }

        // This is true only when key "e" holds true and key "d" is also present. For example, "e"
        // = true with no "d" gives false. A missing "e" reads as false.
        val windowColorSet: Boolean = bundle.getBoolean(14.toString(36), false) && containsKey12
        val windowColor: Int = if (bundle.containsKey(15.toString(36))) {
            bundle.getInt(15.toString(36))
        } else {
            Integer.MIN_VALUE
        }

        val spacingExtra: Float = if (bundle.containsKey(16.toString(36))) {
            bundle.getFloat(16.toString(36))
        } else {
            // Unlike the other floats, a missing key "g" yields 0.0f rather than the
            // -Float.MAX_VALUE sentinel.
            0.0f
        }

        // The arguments are positional and their order differs from the read order.
        // cuePositionType2 comes before cuePositionAnchor2, and windowColorSet comes before
        // cueColor. Reordering or adding fields must match SubtitleCue's constructor exactly.
        return SubtitleCue(charSequence2, alignment, alignment2, bitmap, cuePositionAnchor, cuePositionType, cueLine, cueLineAnchor, cueLineType, cuePositionType2, cuePositionAnchor2, shearDegrees, size, windowColorSet, cueColor, windowColor, spacingExtra)
    }

    /**
     * Kind 5 reads an AES-CMAC key and every other kind reads an HMAC key. A wrong type URL throws
     * IllegalArgumentException from outside the try, so it is not wrapped. A version other than 0,
     * a b0_2 parse failure, or an IllegalArgumentException raised inside the try all end as
     * GeneralSecurityException. The parse-failure messages do not keep the original cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: Serialization): m0_2 {
        val keySerialization = serialization as ProtoKeySerialization
        when (this.kind) {
            5 -> {
                if (keySerialization.typeUrl == "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    try {
                        val protoKey = AesCmacKeyProto.parseFrom(keySerialization.value, n_2.a())
                        val version: Int = protoKey.getVersion()

                        // Only version 0 is accepted. Any other value is reported as a
                        // GeneralSecurityException.
                        if (version == 0) {
                            val parametersBuilder = AesCmacParameters.builder()
                            // The key size comes from the stored key bytes, not from a separate
                            // field. A 32-byte key value gives keySizeBytes 32. The tag size comes
                            // from the nested params.
                            parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size())
                            parametersBuilder.setTagSizeBytes(protoKey.getParams().getTagSize())
                            // The variant is derived from the serialization's output prefix type,
                            // not from the proto message. Both must be present for the key to
                            // round-trip.
                            parametersBuilder.variant = AesCmacConverters.toVariant(keySerialization.outputPrefixType)

                            val parameters: AesCmacParameters = parametersBuilder.build()
                            // The builder is filled in this order: parameters, then the secret
                            // bytes wrapped in SecretHolder, then the optional id requirement.
                            // Only after that is buildAesCmacKey called.
                            val keyBuilder = MacKeyBuilder(12)
                            keyBuilder.keyBytes = null
                            keyBuilder.idRequirement = null
                            keyBuilder.parameters = parameters
                            val keyValue: ByteArray = protoKey.getKeyValue().f()
                            keyBuilder.keyBytes = SecretHolder(Bytes.copyFrom(keyValue), 20)
                            // idRequirement is copied from the serialization and may be null.
                            // Whether that combination is accepted is decided by buildAesCmacKey.
                            keyBuilder.idRequirement = keySerialization.idRequirement

                            return keyBuilder.buildAesCmacKey()

                        } else {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }

                    } catch (parseException: b0_2) {
                        throw GeneralSecurityException("Parsing AesCmacKey failed")
                    } catch (argumentException: IllegalArgumentException) {
                        throw GeneralSecurityException("Parsing AesCmacKey failed")
                    }

                } else {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey")
                }
            }
            else -> {
                if (keySerialization.typeUrl == "type.googleapis.com/google.crypto.tink.HmacKey") {
                    try {
                        val protoKey = HmacKeyProto.parseFrom(keySerialization.value, n_2.a())
                        val version: Int = protoKey.getVersion()
                        // The HMAC branch follows the AES-CMAC steps. In addition, it converts the
                        // proto hash enum with HASH_CONVERTER, and it converts the prefix type
                        // with VARIANT_CONVERTER instead of AesCmacConverters.
                        if (version == 0) {
                            val parametersBuilder = HmacParameters.builder()
                            parametersBuilder.keySizeBytes = protoKey.getKeyValue().size()
                            parametersBuilder.tagSizeBytes = protoKey.getParams().getTagSize()
                            // The converter results are cast to HmacHashType and HmacVariant. A
                            // value the converters reject throws inside the try. An
                            // IllegalArgumentException from that point is rewrapped as "Parsing
                            // HmacKey failed".
                            parametersBuilder.hashType = HmacConverters.HASH_CONVERTER.parse(protoKey.getParams().getHash()) as HmacHashType
                            parametersBuilder.variant = HmacConverters.VARIANT_CONVERTER.parse(keySerialization.outputPrefixType) as HmacVariant

                            val parameters: HmacParameters = parametersBuilder.build()
                            val keyBuilder = MacKeyBuilder(13)
                            keyBuilder.keyBytes = null
                            keyBuilder.idRequirement = null
                            keyBuilder.parameters = parameters
                            val keyValue: ByteArray = protoKey.getKeyValue().f()
                            keyBuilder.keyBytes = SecretHolder(Bytes.copyFrom(keyValue), 20)
                            keyBuilder.idRequirement = keySerialization.idRequirement

                            // buildHmacKey is called on a MacKeyBuilder constructed with 13, while
                            // the AES-CMAC path uses 12 with buildAesCmacKey. The two must stay
                            // paired.
                            return keyBuilder.buildHmacKey()

                        } else {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }

                    } catch (parseException: b0_2) {
                        throw GeneralSecurityException("Parsing HmacKey failed")
                    } catch (argumentException: IllegalArgumentException) {
                        throw GeneralSecurityException("Parsing HmacKey failed")
                    }

                } else {
                    throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                }
            }
        }
    }

    /**
     * Kind 12 delegates to FirebaseSessionsRegistrar.b and every other kind to
     * FirebaseSessionsRegistrar.a, passing the container through unchanged.
     */
    override fun getComponents(container: ComponentContainer): Any {
        return when (this.kind) {
            12 -> FirebaseSessionsRegistrar.b(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

    /**
     * Kind 4 writes an AES-CMAC key and every other kind writes an HMAC key. The output uses the
     * same type URL and proto message that parseKey reads for the matching algorithm. A key of the
     * wrong class fails at the cast with ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: m0_2): ProtoKeySerialization {
        when (this.kind) {
            4 -> {
                val aesCmacKey: AesCmacKey = key as AesCmacKey
                val keyBuilder = AesCmacKeyProto.newBuilder()
                val parameters: AesCmacParameters = aesCmacKey.parameters
                val paramsBuilder = AesCmacParamsProto.newBuilder()
                val tagSize: Int = parameters.tagSizeBytes
                // Each static setter is preceded by e() on the same builder and writes into that
                // builder's b instance. New fields should keep this e()-then-set pairing.
                paramsBuilder.e()
                AesCmacParamsProto.setTagSize(paramsBuilder.b as AesCmacParamsProto, tagSize)
                val params: AesCmacParamsProto = paramsBuilder.b() as AesCmacParamsProto
                keyBuilder.e()
                AesCmacKeyProto.setParams(keyBuilder.b as AesCmacKeyProto, params)
                // The raw secret bytes are taken from keyBytes.value. They are then passed to
                // i_2.d with offset 0 and the full length, so no bytes are trimmed.
                val keyBytes: ByteArray = (aesCmacKey.keyBytes.value as Bytes).toByteArray()
                val keyValue = i_2.d(0, keyBytes.size, keyBytes)
                keyBuilder.e()
                AesCmacKeyProto.setKeyValue(keyBuilder.b as AesCmacKeyProto, keyValue)
                val serialized = (keyBuilder.b() as AesCmacKeyProto).f()
                // The output prefix type is derived from the key's variant and the id requirement
                // is copied as is. parseKey rebuilds the variant from the prefix type, not from
                // the proto body.
                val outputPrefixType: OutputPrefixType = AesCmacConverters.toOutputPrefixType(aesCmacKey.parameters.variant)
                val idRequirement: Int? = aesCmacKey.idRequirement

                return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesCmacKey", serialized, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement)

            }
            else -> {
                // The HMAC branch adds the hash type to the params proto, converted with
                // HASH_CONVERTER, before nesting the params into the key proto.
                val hmacKey: HmacKey = key as HmacKey
                val keyBuilder = HmacKeyProto.newBuilder()
                val parameters: HmacParameters = hmacKey.parameters
                val paramsBuilder = HmacParamsProto.newBuilder()
                val tagSize: Int = parameters.tagSizeBytes
                paramsBuilder.e()
                HmacParamsProto.setTagSize(paramsBuilder.b as HmacParamsProto, tagSize)
                val hash: HashTypeProto = HmacConverters.HASH_CONVERTER.convert(parameters.hashType) as HashTypeProto
                paramsBuilder.e()
                HmacParamsProto.setHash(paramsBuilder.b as HmacParamsProto, hash)
                val params: HmacParamsProto = paramsBuilder.b() as HmacParamsProto
                keyBuilder.e()
                HmacKeyProto.setParams(keyBuilder.b as HmacKeyProto, params)
                val keyBytes: ByteArray = (hmacKey.keyBytes.value as Bytes).toByteArray()
                val keyValue = i_2.d(0, keyBytes.size, keyBytes)
                keyBuilder.e()
                HmacKeyProto.setKeyValue(keyBuilder.b as HmacKeyProto, keyValue)
                val serialized = (keyBuilder.b() as HmacKeyProto).f()
                val outputPrefixType: OutputPrefixType = HmacConverters.VARIANT_CONVERTER.convert(hmacKey.parameters.variant) as OutputPrefixType
                val idRequirement: Int? = hmacKey.idRequirement

                return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", serialized, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement)
            }
        }
    }

    /**
     * Kind 3 reads AES-CMAC parameters and every other kind reads HMAC parameters from a key
     * template. A wrong type URL throws IllegalArgumentException that names the URL received. A
     * b0_2 parse failure becomes GeneralSecurityException and keeps the parse exception as its
     * cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: ProtoParametersSerialization): Parameters {
        when (this.kind) {
            3 -> {
                val template: KeyTemplateProto = serialization.keyTemplate as KeyTemplateProto
                if (template.getTypeUrl() == "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    val format: AesCmacKeyFormatProto
                    try {
                        format = AesCmacKeyFormatProto.parseFrom(template.getValue(), n_2.a())

                    } catch (parseException: b0_2) {
                        throw GeneralSecurityException("Parsing AesCmacParameters failed: ", parseException)
                    }

                    val parametersBuilder = AesCmacParameters.builder()
                    // Here the key size comes from the format's keySize field, since a template
                    // carries no key bytes.
                    parametersBuilder.setKeySizeBytes(format.getKeySize())
                    parametersBuilder.setTagSizeBytes(format.getParams().getTagSize())
                    // The AES-CMAC branch checks no version field. Only the HMAC branch below
                    // rejects non-zero versions.
                    parametersBuilder.variant = AesCmacConverters.toVariant(template.getOutputPrefixType())

                    return parametersBuilder.build()

                } else {
                    val msg = "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ${template.getTypeUrl()}"
                    throw IllegalArgumentException(msg)
                }
            }
            else -> {
                val template: KeyTemplateProto = serialization.keyTemplate as KeyTemplateProto

                if (template.getTypeUrl() == "type.googleapis.com/google.crypto.tink.HmacKey") {
                    val format: HmacKeyFormatProto
                    try {
                        format = HmacKeyFormatProto.parseFrom(template.getValue(), n_2.a())

                    } catch (parseException: b0_2) {
                        throw GeneralSecurityException("Parsing HmacParameters failed: ", parseException)
                    }

                    // Format version 0 is the only one accepted. For example, version 1 fails with
                    // "unknown Version 1".
                    if (format.getVersion() == 0) {
                        val parametersBuilder = HmacParameters.builder()
                        parametersBuilder.keySizeBytes = format.getKeySize()
                        parametersBuilder.tagSizeBytes = format.getParams().getTagSize()
                        parametersBuilder.hashType = HmacConverters.HASH_CONVERTER.parse(format.getParams().getHash()) as HmacHashType
                        parametersBuilder.variant = HmacConverters.VARIANT_CONVERTER.parse(template.getOutputPrefixType()) as HmacVariant

                        return parametersBuilder.build()

                    } else {
                        throw GeneralSecurityException("Parsing HmacParameters failed: unknown Version ${format.getVersion()}")
                    }

                } else {
                    val msg = "Wrong type URL in call to HmacProtoSerialization.parseParameters: ${template.getTypeUrl()}"
                    throw IllegalArgumentException(msg)
                }
            }
        }
    }

    /**
     * Kind 2 writes AES-CMAC parameters and every other kind writes HMAC parameters. Each branch
     * nests a params proto inside a key-format proto. The format's bytes become the template value
     * next to the type URL and output prefix type, which is the layout parseParameters reads.
     */
    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters): ProtoParametersSerialization {
        when (this.kind) {
            2 -> {
                val aesCmacParameters: AesCmacParameters = parameters as AesCmacParameters
                val templateBuilder: KeyTemplateBuilder = KeyTemplateProto.newBuilder()
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey")
                val formatBuilder = AesCmacKeyFormatProto.newBuilder()
                val paramsBuilder = AesCmacParamsProto.newBuilder()
                val tagSize: Int = aesCmacParameters.tagSizeBytes
                paramsBuilder.e()
                AesCmacParamsProto.setTagSize(paramsBuilder.b as AesCmacParamsProto, tagSize)
                val params: AesCmacParamsProto = paramsBuilder.b() as AesCmacParamsProto
                formatBuilder.e()
                AesCmacKeyFormatProto.setParams(formatBuilder.b as AesCmacKeyFormatProto, params)
                val keySize: Int = aesCmacParameters.keySizeBytes
                formatBuilder.e()
                AesCmacKeyFormatProto.setKeySize(formatBuilder.b as AesCmacKeyFormatProto, keySize)
                // The template value is the serialized format message, so parseParameters must
                // parse it with the same format proto type.
                templateBuilder.setValue((formatBuilder.b() as AesCmacKeyFormatProto).f())
                templateBuilder.setOutputPrefixType(AesCmacConverters.toOutputPrefixType(aesCmacParameters.variant))

                // The finished template from templateBuilder.b() is wrapped as the parameters
                // serialization.
                return ProtoParametersSerialization.create(templateBuilder.b() as KeyTemplateProto)
            }
            else -> {
                // The HMAC branch differs only in also writing the converted hash type into the
                // params before nesting them into the format.
                val hmacParameters: HmacParameters = parameters as HmacParameters
                val templateBuilder: KeyTemplateBuilder = KeyTemplateProto.newBuilder()
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey")
                val formatBuilder = HmacKeyFormatProto.newBuilder()
                val paramsBuilder = HmacParamsProto.newBuilder()
                val tagSize: Int = hmacParameters.tagSizeBytes
                paramsBuilder.e()
                HmacParamsProto.setTagSize(paramsBuilder.b as HmacParamsProto, tagSize)
                val hash: HashTypeProto = HmacConverters.HASH_CONVERTER.convert(hmacParameters.hashType) as HashTypeProto
                paramsBuilder.e()
                HmacParamsProto.setHash(paramsBuilder.b as HmacParamsProto, hash)
                val params: HmacParamsProto = paramsBuilder.b() as HmacParamsProto
                formatBuilder.e()
                HmacKeyFormatProto.setParams(formatBuilder.b as HmacKeyFormatProto, params)
                val keySize: Int = hmacParameters.keySizeBytes
                formatBuilder.e()
                HmacKeyFormatProto.setKeySize(formatBuilder.b as HmacKeyFormatProto, keySize)
                templateBuilder.setValue((formatBuilder.b() as HmacKeyFormatProto).f())
                templateBuilder.setOutputPrefixType(HmacConverters.VARIANT_CONVERTER.convert(hmacParameters.variant) as OutputPrefixType)

                return ProtoParametersSerialization.create(templateBuilder.b() as KeyTemplateProto)
            }
        }
    }

    /**
     * Kinds 22 to 28 build ECDSA sign, ECDSA verify, Ed25519 sign, Ed25519 verify, registry-backed
     * sign, registry-backed verify and RSA sign primitives. Any other kind casts the key to
     * RsaPublicKey and returns an RsaPkcs1Verify. In the branches shown, the LEGACY variant or
     * prefix type adds a message suffix, and every other variant uses an empty suffix.
     */
    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(key: m0_2): Any {
        val legacyVariant: Ed25519Variant = Ed25519Variant.LEGACY
        val legacyPrefix: OutputPrefixType = OutputPrefixType.LEGACY
        when (this.kind) {
            22 -> {
                val privateKey: EcdsaPrivateKey = key as EcdsaPrivateKey
                // A null preferred provider makes the key factory fall back to EngineFactory's
                // strategy instead of a named provider.
                val provider: Provider? = CryptoUtil.preferredProvider()
                val hash: HashAlgorithm = EcdsaVerifier.HASH_CONVERTER.convert(privateKey.publicKey.parameters.hashType) as HashAlgorithm
                val encodingConverter = EcdsaVerifier.ENCODING_CONVERTER
                val publicKey: EcdsaPublicKey = privateKey.publicKey
                val encoding: SignatureEncoding = encodingConverter.convert(publicKey.parameters.signatureEncoding) as SignatureEncoding
                val curveConverter = EcdsaVerifier.CURVE_CONVERTER
                val parameters: EcdsaParameters = publicKey.parameters
                // The curve spec comes from converting the public parameters' curve type. The
                // private value is then bound to that spec, so a mismatched curve surfaces from
                // generatePrivate.
                val spec: ECParameterSpec = CurveUtil.getCurveSpec(curveConverter.convert(parameters.curveType) as CurveType)

                val privateValue: BigInteger = privateKey.privateValue.value as BigInteger
                val eCPrivateKeySpec = ECPrivateKeySpec(privateValue, spec)

                val keyFactory: KeyFactory
                if (provider != null) {
                    keyFactory = KeyFactory.getInstance("EC", provider)
                } else {
                    keyFactory = EngineFactory.KEY_FACTORY.strategy.getInstance("EC") as KeyFactory
                }

                val eCPrivateKey: ECPrivateKey = keyFactory.generatePrivate(eCPrivateKeySpec) as ECPrivateKey
                val outputPrefix: ByteArray = privateKey.outputPrefix().toByteArray()
                val messageSuffix: ByteArray
                // Only the LEGACY variant appends KeySigner.LEGACY_SUFFIX to signed messages.
                // Every other variant uses the empty suffix.
                if (parameters.variant == EcdsaVariant.LEGACY) {
                    messageSuffix = KeySigner.LEGACY_SUFFIX
                } else {
                    messageSuffix = KeySigner.EMPTY_SUFFIX
                }

                val signer = KeySigner(eCPrivateKey, hash, encoding, outputPrefix, messageSuffix, provider)

                // The signer is built first but is returned only when
                // FipsMode.isAllowedWithBoringCrypto(2) is true and the hash passes
                // HashValidator.validateSignatureHash. Otherwise the call throws.
                if (FipsMode.isAllowedWithBoringCrypto(2)) {
                    HashValidator.validateSignatureHash(hash)
                    StringBuilder().append(hash).append("withECDSA")
                    return signer
                } else {
                    throw GeneralSecurityException("Can not use ECDSA in FIPS-mode, as BoringCrypto is not available.")
                }
            }
            23 -> {
                // The verify branch makes no FipsMode check. It rebuilds the public key from the
                // stored point on the converted curve.
                val publicKey: EcdsaPublicKey = key as EcdsaPublicKey
                val emptySuffix: ByteArray = EcdsaVerifier.EMPTY_SUFFIX
                val provider: Provider? = CryptoUtil.preferredProvider()
                val curveConverter = EcdsaVerifier.CURVE_CONVERTER
                val parameters: EcdsaParameters = publicKey.parameters
                val spec: ECParameterSpec = CurveUtil.getCurveSpec(curveConverter.convert(parameters.curveType) as CurveType)

                val publicPoint: ECPoint = publicKey.publicPoint
                val eCPublicKeySpec = ECPublicKeySpec(publicPoint, spec)

                val keyFactory: KeyFactory
                if (provider != null) {
                    keyFactory = KeyFactory.getInstance("EC", provider)
                } else {
                    keyFactory = EngineFactory.KEY_FACTORY.strategy.getInstance("EC") as KeyFactory
                }

                val eCPublicKey: ECPublicKey = keyFactory.generatePublic(eCPublicKeySpec) as ECPublicKey
                val hash: HashAlgorithm = EcdsaVerifier.HASH_CONVERTER.convert(parameters.hashType) as HashAlgorithm
                val encoding: SignatureEncoding = EcdsaVerifier.ENCODING_CONVERTER.convert(parameters.signatureEncoding) as SignatureEncoding
                // The output prefix comes from outputPrefixBytes on the public key, so keys
                // carrying an id requirement expect that prefix on signatures.
                val outputPrefix: ByteArray = publicKey.outputPrefixBytes.toByteArray()
                val messageSuffix: ByteArray
                if (parameters.variant == EcdsaVariant.LEGACY) {
                    messageSuffix = EcdsaVerifier.LEGACY_SUFFIX
                } else {
                    messageSuffix = EcdsaVerifier.EMPTY_SUFFIX
                }

                return EcdsaVerifier(eCPublicKey, hash, encoding, outputPrefix, messageSuffix, provider)
            }
            24 -> {
                // This branch runs only when FipsMode.isAllowed(1) is true. KeySigner.create is
                // tried first. If it throws GeneralSecurityException, an Ed25519Signer is built
                // directly from the raw private key bytes, with a one-zero-byte suffix for the
                // LEGACY variant and an empty suffix otherwise.
                val privateKey: Ed25519PrivateKey = key as Ed25519PrivateKey
                if (FipsMode.isAllowed(1)) {
                    return try {
                        KeySigner.create(privateKey)
                    } catch (e: GeneralSecurityException) {
                        val keyBytes: ByteArray = (privateKey.keyBytes.value as Bytes).toByteArray()
                        val outputPrefix: ByteArray = privateKey.outputPrefix().toByteArray()
                        val messageSuffix: ByteArray = if (privateKey.publicKey.parameters.variant.equals(legacyVariant)) byteArrayOf(0) else ByteArray(0)
                        if (FipsMode.isAllowed(1)) {
                            // The fallback accepts exactly 32 key bytes. Any other length, such as
                            // 64, throws IllegalArgumentException rather than
                            // GeneralSecurityException.
                            if (keyBytes.size == 32) {
                                // The public key bytes are computed from the expanded key with
                                // CryptoUtil.scalarMultBase, so only the private key has to be
                                // stored.
                                val hashedKey: ByteArray = CryptoUtil.expandKey(keyBytes)
                                Ed25519Signer(hashedKey, CryptoUtil.scalarMultBase(hashedKey).toBytes(), outputPrefix, messageSuffix)
                            } else {
                                throw IllegalArgumentException("Given private key's length is not 32")
                            }
                        } else {
                            throw GeneralSecurityException("Can not use Ed25519 in FIPS-mode.")
                        }
                    }
                } else {
                    throw GeneralSecurityException("Can not use Ed25519 in FIPS-mode.")
                }
            }
            25 -> {
                // As with signing, Ed25519Verifier.create is tried first. A
                // GeneralSecurityException from it switches to a PrefixedVerifier over the raw
                // public key bytes with the same prefix and suffix rules.
                val publicKey: Ed25519PublicKey = key as Ed25519PublicKey
                if (FipsMode.isAllowed(1)) {
                    return try {
                        Ed25519Verifier.create(publicKey)
                    } catch (e: GeneralSecurityException) {
                        val publicKeyBytes: ByteArray = publicKey.publicKeyBytes.toByteArray()
                        val outputPrefix: ByteArray = publicKey.prefixBytes.toByteArray()
                        val messageSuffix: ByteArray = if (publicKey.parameters.variant.equals(legacyVariant)) byteArrayOf(0) else ByteArray(0)

                        PrefixedVerifier(publicKeyBytes, outputPrefix, messageSuffix)
                    }
                } else {
                    throw GeneralSecurityException("Can not use Ed25519 in FIPS-mode.")
                }
            }
            26 -> {
                // validateSerialization runs before the registry lookup. The key manager is then
                // found by type URL and builds the primitive from the serialized key value. The
                // primitive is wrapped so the output prefix and, for the LEGACY prefix type, a
                // single zero-byte suffix are applied around it.
                val serialization: ProtoKeySerialization = (key as LegacyProtoKey).serialization
                LegacyProtoKey.validateSerialization(serialization)
                val signPrimitive: SignPrimitive = KeyManagerRegistry.INSTANCE.getKeyManager(SignPrimitive::class.java, serialization.typeUrl).getPrimitive(serialization.value) as SignPrimitive
                val outputPrefix: ByteArray = PrefixedVerifier.outputPrefix(serialization)
                val messageSuffix: ByteArray = if (serialization.outputPrefixType.equals(legacyPrefix)) byteArrayOf(0) else ByteArray(0)

                return KeySigner(signPrimitive, outputPrefix, messageSuffix)
            }
            27 -> {
                // The verify branch mirrors the sign branch above, using a VerifyPrimitive from
                // the registry and wrapping it in PrefixedVerifier.
                val serialization: ProtoKeySerialization = (key as LegacyProtoKey).serialization
                LegacyProtoKey.validateSerialization(serialization)
                val verifyPrimitive: VerifyPrimitive = KeyManagerRegistry.INSTANCE.getKeyManager(VerifyPrimitive::class.java, serialization.typeUrl).getPrimitive(serialization.value) as VerifyPrimitive
                val outputPrefix: ByteArray = PrefixedVerifier.outputPrefix(serialization)
                val messageSuffix: ByteArray = if (serialization.outputPrefixType.equals(legacyPrefix)) byteArrayOf(0) else ByteArray(0)

                return PrefixedVerifier(verifyPrimitive, outputPrefix, messageSuffix)
            }
            28 -> {
                // The RSA branch picks a provider first. On Android a provider is used only when
                // SDK_INT is above 21, so API 21 gets null and falls back to EngineFactory.
                // Elsewhere the preferred provider is used whenever it is non-null.
                val privateKey: RsaPrivateKey = key as RsaPrivateKey
                val runtimeLevel: Int = RuntimeInfo.level

                val provider: Provider?
                if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                    // isAndroid repeats the outer check and is always true here, so apiLevel is
                    // never null when the non-null assertion runs.
                    val isAndroid: Boolean = Objects.equals(System.getProperty("java.vendor"), "The Android Project")
                    val apiLevel: Int? = if (!isAndroid) null else Build.VERSION.SDK_INT
                    provider = if (apiLevel!! > 21) CryptoUtil.preferredProvider() else null
                } else {
                    provider = CryptoUtil.preferredProvider()
                }

                val keyFactory: KeyFactory
                if (provider != null) {
                    keyFactory = KeyFactory.getInstance("RSA", provider)
                } else {
                    keyFactory = EngineFactory.KEY_FACTORY.strategy.getInstance("RSA") as KeyFactory
                }
                val publicKey: RsaPublicKey = privateKey.publicKey
                val modulus: BigInteger = publicKey.modulus
                val parameters = publicKey.parameters
                val publicExponent: BigInteger = parameters.publicExponent
                val privateExponent: BigInteger = privateKey.privateExponent.value as BigInteger
                val primeP: BigInteger = privateKey.primeP.value as BigInteger
                val primeQ: BigInteger = privateKey.primeQ.value as BigInteger
                val primeExponentP: BigInteger = privateKey.primeExponentP.value as BigInteger
                val primeExponentQ: BigInteger = privateKey.primeExponentQ.value as BigInteger
                val crtCoefficient: BigInteger = privateKey.crtCoefficient.value as BigInteger
                // The CRT spec combines the public modulus and exponent with the private CRT
                // components. All of them must come from the same key pair, or the self-test below
                // will fail.
                val rSAPrivateCrtKeySpec = RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient)

                val rSAPrivateCrtKey: RSAPrivateCrtKey = keyFactory.generatePrivate(rSAPrivateCrtKeySpec) as RSAPrivateCrtKey
                // The signer's embedded verifier follows the same provider choice. A
                // provider-backed verifier is used when a provider exists, and RsaPkcs1Verify
                // otherwise.
                val verifier: VerifyPrimitive
                if (provider != null) {
                    verifier = ProviderRsaVerifier.create(publicKey, provider)
                } else {
                    verifier = RsaPkcs1Verify.create(publicKey)
                }
                val hashType = parameters.hashType
                val outputPrefix: ByteArray = privateKey.outputPrefix().toByteArray()
                val messageSuffix: ByteArray
                if (parameters.variant == RsaVariant.LEGACY) {
                    messageSuffix = RsaSigner.LEGACY_SUFFIX
                } else {
                    messageSuffix = RsaSigner.EMPTY_SUFFIX
                }

                // The signer keeps the provider, prefix, suffix and verifier it was given. The
                // self-test below reads those same fields back from signatureInstance.
                val signatureInstance = RsaSigner(rSAPrivateCrtKey, hashType, outputPrefix, messageSuffix, verifier, provider)

                // Sign fixed test data once and verify it before handing out the signer.
                val algorithm: String = signatureInstance.signatureAlgorithm
                val signerProvider: Provider? = signatureInstance.provider
                val instance: Signature
                // The Signature engine comes from the signer's own provider when it has one and
                // from EngineFactory otherwise, matching how the key factory was chosen.
                if (signerProvider != null) {
                    instance = Signature.getInstance(algorithm, signerProvider)
                } else {
                    instance = EngineFactory.SIGNATURE.strategy.getInstance(algorithm) as Signature
                }

                instance.initSign(signatureInstance.privateKey)

                val testData: ByteArray = RsaSigner.TEST_DATA
                instance.update(testData)
                val signerSuffix: ByteArray = signatureInstance.messageSuffix
                // The signed bytes are TEST_DATA followed by the suffix, which is only added when
                // non-empty. For the LEGACY variant, that means TEST_DATA plus LEGACY_SUFFIX.
                if (signerSuffix.size > 0) {
                    instance.update(signerSuffix)
                }

                val signature: ByteArray = instance.sign()
                val signerPrefix: ByteArray = signatureInstance.outputPrefix
                val fullSignature: ByteArray
                // The checked signature is the output prefix followed by the raw signature. For a
                // key with an empty prefix, the raw signature is used unchanged.
                if (signerPrefix.size > 0) {
                    fullSignature = CurveUtil.concat(signerPrefix, signature)
                } else {
                    fullSignature = signature
                }

                // Verification gets the prefixed signature and the plain TEST_DATA, so the
                // verifier must strip the prefix and add the suffix itself for the check to pass.
                try {
                    signatureInstance.verifier.verify(fullSignature, testData)
                    return signatureInstance
                } catch (e: GeneralSecurityException) {
                    // A failed self-test is reported as IllegalStateException carrying the
                    // verification error as its cause, not as a GeneralSecurityException.
                    throw IllegalStateException("RSA signature computation error", e)
                }
            }
            else -> return RsaPkcs1Verify.create(key as RsaPublicKey)
        }
    }

    /**
     * Loads extractor classes by name through reflection, so reflection failures such as a missing
     * class propagate as the declared exceptions. Kind 19 returns a FLAC constructor that takes an
     * int, but only when FlacLibrary.isAvailable returns Boolean TRUE, and null otherwise. Every
     * other kind returns the MIDI extractor's no-argument constructor.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun getExtractorConstructor(): Constructor<out MediaExtractor>? {
        val constructor: Constructor<out MediaExtractor>? = null

        when (this.kind) {
            19 -> {
                val isAvailable: Any? = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                    .getMethod("isAvailable")
                    .invoke(null)

                // Only an exact Boolean TRUE counts as available. A null or any other result from
                // isAvailable returns null.
                return if (java.lang.Boolean.TRUE == isAvailable) {
                    // Integer.TYPE is the primitive int class, so this looks up a constructor
                    // taking one int parameter.
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(MediaExtractor::class.java).getConstructor(Integer.TYPE)
                } else {
                    constructor
                }
            }
            else -> {
                // The MIDI path makes no availability check. A missing class or missing
                // no-argument constructor throws instead of returning null.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(MediaExtractor::class.java).getConstructor()
            }
        }
    }
}
