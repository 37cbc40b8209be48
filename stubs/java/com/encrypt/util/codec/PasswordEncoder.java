// Stand-in for the outside library's password encoder (not served by any registry): a reversible encoding,
// Base64 of the UTF-8 bytes, which the stand-in server decodes (stubs/README.md).
package com.encrypt.util.codec;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

public class PasswordEncoder {

    public String encode(String password) {
        return Base64.encodeBase64String((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
    }
}
