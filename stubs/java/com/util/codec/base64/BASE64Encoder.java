// Stand-in for the outside library's Base64 encoder (not served by any registry): hands on to commons-codec.
package com.util.codec.base64;

import org.apache.commons.codec.binary.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return new String(Base64.encodeBase64(data));
    }
}
