/* Stand-in for the WebSphere Diameter base stack: names the UTF8String validator in a VsAvpDefinition (no validation here). */
package com.ibm.diameter.packet;

public class AvpValidatorUtilUTF8String extends AvpValidatorUtil {
}
