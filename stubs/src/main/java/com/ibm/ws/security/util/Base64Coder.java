/* Stand-in for WebSphere's com.ibm.ws.security.util.Base64Coder: Base64 of a String's UTF-8 bytes. */
package com.ibm.ws.security.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Coder {

    public static String base64Encode(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String base64Decode(String s) {
        return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }
}
