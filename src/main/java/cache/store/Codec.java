/*
 * Encrypts and decrypts byte arrays, with mode selecting the variant.
 */
package cache.store;

public interface Codec {
    byte[] encrypt(byte[] data, int mode);

    byte[] decrypt(byte[] encryptedData, int mode);
}
