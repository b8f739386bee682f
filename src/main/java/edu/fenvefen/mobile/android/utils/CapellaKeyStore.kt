package edu.fenvefen.mobile.android.utils

import android.content.Context
import android.util.Base64
import edu.fenvefen.mobile.android.app.CapellaApplication
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Credentials and tokens of the signed-in user. Each value is encrypted (AES/GCM) and kept in the
 * app preferences under its PreferenceKeys name, as "<iv>:<data>" in Base64 (see SecureStore), so
 * that `Preferences.removeKey(PreferenceKeys.X.toString())` at logout also drops it. The AES key is
 * made once per install and kept in a private preferences file of its own (EncryptedSharedPreferences
 * and the Android key store are not used). A value that was never stored, or cannot be decrypted,
 * reads as "".
 *
 * Callers read the values both as properties (`CapellaKeyStore.authCanvasAccessToken`) and through
 * getters (`CapellaKeyStore.getAuthCanvasAccessToken()`); both forms are declared and read the same
 * entry.
 */
object CapellaKeyStore {

    private const val KEY_PREFERENCES_NAME = "CapellaKeyStore"
    private const val KEY_ENTRY = "AES_KEY"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val TAG_LENGTH_BITS = 128
    private const val IV_LENGTH_BYTES = 12

    /** The app's Canvas developer key (OAuth client id and secret). */
    private const val CANVAS_CLIENT_ID = "YOUR_CANVAS_CLIENT_ID"
    private const val CANVAS_CLIENT_SECRET = "YOUR_CANVAS_CLIENT_SECRET"

    /** The Ping SSO client used until a client id/secret has been stored under PING_CLIENT_ID/SECRET. */
    private const val DEFAULT_PING_CLIENT_ID = "YOUR_PING_CLIENT_ID"
    private const val DEFAULT_PING_CLIENT_SECRET = "YOUR_PING_CLIENT_SECRET"

    // ---- properties ----

    @get:JvmName("authCanvasAccessTokenValue")
    val authCanvasAccessToken: String
        get() = read(PreferenceKeys.AUTH_CANVAS_ACCESS_TOKEN)

    @get:JvmName("authCanvasRefreshTokenValue")
    val authCanvasRefreshToken: String
        get() = read(PreferenceKeys.AUTH_CANVAS_REFRESH_TOKEN)

    @get:JvmName("authCanvasUserIdValue")
    val authCanvasUserId: String
        get() = read(PreferenceKeys.AUTH_CANVAS_USER_ID)

    @get:JvmName("authCanvasUserNameValue")
    val authCanvasUserName: String
        get() = read(PreferenceKeys.AUTH_CANVAS_USER_NAME)

    @get:JvmName("authCanvasClientIdValue")
    val authCanvasClientId: String
        get() = CANVAS_CLIENT_ID

    @get:JvmName("authCanvasClientSecretValue")
    val authCanvasClientSecret: String
        get() = CANVAS_CLIENT_SECRET

    @get:JvmName("authTokenValue")
    @set:JvmName("authTokenValue")
    var authToken: String
        get() = read(PreferenceKeys.AUTH_TOKEN)
        set(value) = saveEncryptedData(value, PreferenceKeys.AUTH_TOKEN)

    @get:JvmName("userIdValue")
    val userId: String
        get() = read(PreferenceKeys.USER_ID)

    @get:JvmName("userNameValue")
    val userName: String
        get() = read(PreferenceKeys.USER_NAME)

    @get:JvmName("passwordValue")
    val password: String
        get() = read(PreferenceKeys.PASSWORD)

    @get:JvmName("userTypeValue")
    val userType: String
        get() = read(PreferenceKeys.USER_TYPE)

    @get:JvmName("pingClientIdValue")
    val pingClientId: String
        get() = read(PreferenceKeys.PING_CLIENT_ID).ifEmpty { DEFAULT_PING_CLIENT_ID }

    @get:JvmName("pingClientSecretValue")
    val pingClientSecret: String
        get() = read(PreferenceKeys.PING_CLIENT_SECRET).ifEmpty { DEFAULT_PING_CLIENT_SECRET }

    // ---- getters ----

    fun getAuthCanvasAccessToken(): String? = authCanvasAccessToken

    fun getAuthCanvasRefreshToken(): String? = authCanvasRefreshToken

    fun getAuthCanvasUserId(): String? = authCanvasUserId

    fun getAuthCanvasUserName(): String? = authCanvasUserName

    fun getAuthCanvasClientId(): String? = authCanvasClientId

    fun getAuthCanvasClientSecret(): String? = authCanvasClientSecret

    fun getAuthToken(): String? = authToken

    fun setAuthToken(token: String) {
        authToken = token
    }

    fun getAuthPingToken(): String? = read(PreferenceKeys.AUTH_PING_TOKEN)

    fun getUserId(): String? = userId

    fun getUserName(): String? = userName

    fun getPassword(): String? = password

    fun getUserType(): String? = userType

    fun getPingClientId(): String? = pingClientId

    /** The decrypted value stored under [key] (a PreferenceKeys name). */
    fun getString(key: String): String {
        val preferenceKey = PreferenceKeys.values().firstOrNull { it.name == key } ?: return ""
        return read(preferenceKey)
    }

    /** The stored Canvas access token (the user's private key to the Canvas API). */
    fun loadPrivateKey(context: Context): String {
        return authCanvasAccessToken
    }

    /** "Bearer <token>" for a token given with or without its "Bearer " prefix. */
    fun getBearerToken(token: String): String? {
        var bare = token.trim()
        while (bare.startsWith("Bearer ")) {
            bare = bare.removePrefix("Bearer ").trim()
        }
        return "Bearer $bare"
    }

    /** Encrypts [data] and stores it under [key]; a null value removes the entry. */
    fun saveEncryptedData(data: String?, key: PreferenceKeys) {
        if (data == null) {
            Preferences.removeKey(key.toString())
            return
        }
        val store = encrypt(data)
        Preferences.addValue(
            key,
            Base64.encodeToString(store.iv, Base64.NO_WRAP) + ":" + store.encryptedData
        )
    }

    // ---- encryption ----

    private fun read(key: PreferenceKeys): String = decrypt(Preferences.getValue(key))

    private fun encrypt(data: String): SecureStore {
        val iv = ByteArray(IV_LENGTH_BYTES)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(), GCMParameterSpec(TAG_LENGTH_BITS, iv))
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return SecureStore(iv, Base64.encodeToString(encrypted, Base64.NO_WRAP))
    }

    private fun decrypt(stored: String?): String {
        if (stored.isNullOrEmpty()) {
            return ""
        }
        val separator = stored.indexOf(':')
        if (separator <= 0) {
            return ""
        }
        return try {
            val store = SecureStore(
                Base64.decode(stored.substring(0, separator), Base64.NO_WRAP),
                stored.substring(separator + 1)
            )
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_LENGTH_BITS, store.iv))
            String(cipher.doFinal(Base64.decode(store.encryptedData, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            Util.trace("CapellaKeyStore", "stored value could not be decrypted: $e")
            ""
        }
    }

    @Synchronized
    private fun secretKey(): SecretKey {
        val keyPreferences = CapellaApplication.appContext!!
            .getSharedPreferences(KEY_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val encoded = keyPreferences.getString(KEY_ENTRY, null)
        if (encoded != null) {
            return SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
        }
        val generator = KeyGenerator.getInstance("AES")
        generator.init(256)
        val key = generator.generateKey()
        keyPreferences.edit().putString(KEY_ENTRY, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
        return key
    }
}
