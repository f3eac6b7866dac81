/* Stand-in for the WebSphere Diameter base stack: builds the Failed-AVP (code 279) holding the given AVPs. */
package com.ibm.diameter.packet;

import java.util.Vector;

public class AvpFactory {

    public static Avp createFailedAvpAvp(Vector failedAvps, byte flags) {
        Vector avps = new Vector();
        for (int i = 0; i < failedAvps.size(); i++) {
            if (failedAvps.elementAt(i) != null) {
                avps.addElement(failedAvps.elementAt(i));
            }
        }
        return new Avp(279, flags, new AvpValueUtilGrouped(avps));
    }
}
