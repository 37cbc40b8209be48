// Stand-in for the outside library's MD5 encoder (not served by any registry): lowercase hex MD5 of the UTF-8 bytes, by commons-codec.
package com.common.crypto.md5;

import org.apache.commons.codec.digest.DigestUtils;

public class Md5Encoder {

    public static String encode(String text) {
        return DigestUtils.md5Hex(text == null ? "" : text);
    }
}
