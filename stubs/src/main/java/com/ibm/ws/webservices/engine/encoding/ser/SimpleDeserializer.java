/* Stand-in for the WebSphere web services engine's simple-type parsing that the generated _Deser classes call. */
package com.ibm.ws.webservices.engine.encoding.ser;

public class SimpleDeserializer {

    public static int parseint(String s) {
        return Integer.parseInt(s.trim());
    }

    public static boolean parseboolean(String s) {
        String t = s.trim();
        return "true".equals(t) || "1".equals(t);
    }
}
