// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

/**
 * The users table and the app's encodings: PasswordEncoder = Base64 of the UTF-8 password,
 * Md5Encoder / UserInfo.buildSignature = lowercase hex MD5 of the UTF-8 bytes, OA {@code sign} = md5(password).
 */
public final class Auth {
    public static final String USERS = "users";

    private Auth() {
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes the app's PasswordEncoder output; null when it is not Base64. */
    public static String base64Decode(String s) {
        try {
            return new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user row of an account, or null. */
    public static Map<String, String> user(Data data, String account) {
        return account == null ? null : data.find(USERS, "account", account.trim());
    }

    /** The user row when the plain password matches, else null. */
    public static Map<String, String> byPassword(Data data, String account, String password) {
        Map<String, String> u = user(data, account);
        return u != null && password != null && password.equals(u.get("password")) ? u : null;
    }

    /** The user row when {@code sign} = md5(password) (case ignored), else null. Used by every OA operation. */
    public static Map<String, String> bySign(Data data, String account, String sign) {
        Map<String, String> u = user(data, account);
        return u != null && sign != null && sign.trim().equalsIgnoreCase(md5(u.get("password"))) ? u : null;
    }
}
