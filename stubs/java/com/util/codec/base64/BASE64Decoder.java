// Stand-in for the outside library's Base64 decoder (not served by any registry): hands on to commons-codec.
package com.util.codec.base64;

import java.io.IOException;

import org.apache.commons.codec.binary.Base64;

public class BASE64Decoder {

    public byte[] decode(String text) throws IOException {
        return Base64.decodeBase64(text);
    }
}
