/* Stand-in for the WebSphere Diameter base stack: names the OctetString validator in a VsAvpDefinition (no validation here). */
package com.ibm.diameter.packet;

public class AvpValidatorUtilOctetString extends AvpValidatorUtil {
}
