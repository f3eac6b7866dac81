/* Stand-in for the WebSphere Diameter base stack: names the Unsigned32 validator in a VsAvpDefinition (no validation here). */
package com.ibm.diameter.packet;

public class AvpValidatorUtilUnsigned32 extends AvpValidatorUtil {
}
