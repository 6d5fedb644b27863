package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * The app's key handling: the user's key pair (stored Base64-encoded without line breaks), signing
 * with it, encrypting for another user's public key, and the hex form of tag ids.
 */
object Crypto {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /** A random string of [length] letters and digits. */
    @JvmStatic
    fun randomString(length: Int): String =
        String(CharArray(length) { ALPHABET[random.nextInt(ALPHABET.length)] })

    @JvmStatic
    fun generateKeyPair(algorithm: String, keySize: Int): KeyPair {
        val generator = KeyPairGenerator.getInstance(algorithm)
        generator.initialize(keySize, random)
        return generator.generateKeyPair()
    }

    /** The key pair from its Base64-encoded X.509 public and PKCS#8 private keys. */
    @JvmStatic
    fun rebuildKeyPair(algorithm: String, publicKey: String, privateKey: String): KeyPair {
        val factory = KeyFactory.getInstance(algorithm)
        val private = factory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)))
        return KeyPair(decodePublicKey(algorithm, publicKey), private)
    }

    @JvmStatic
    fun decodePublicKey(algorithm: String, publicKey: String): PublicKey =
        KeyFactory.getInstance(algorithm).generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)))

    /** The text encrypted for the holder of [key], Base64-encoded without line breaks. */
    @JvmStatic
    fun encrypt(transformation: String, key: PublicKey, plainText: String): String {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** The private key from its Base64-encoded PKCS#8 form, as the user's key pair stores it. */
    @JvmStatic
    fun getPrivateKey(algorithm: String, privateKey: String): PrivateKey =
        KeyFactory.getInstance(algorithm).generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)))

    /** The text of [encrypted] (as [encrypt] makes it: Base64 without line breaks), decrypted with [key]. */
    @JvmStatic
    fun decrypt(transformation: String, key: PrivateKey, encrypted: String?): String {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(Base64.decode(requireNotNull(encrypted), Base64.NO_WRAP)), Charsets.UTF_8)
    }

    /** The data signed with the pair's private key by the signature [algorithm]. */
    @JvmStatic
    fun encrypt(keyPair: KeyPair, algorithm: String, data: ByteArray): ByteArray {
        val signature = Signature.getInstance(algorithm)
        signature.initSign(keyPair.private)
        signature.update(data)
        return signature.sign()
    }

    /** The bytes as upper-case hex, two digits each. */
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    @JvmStatic
    fun stringToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
