/* Stand-in for the WebSphere Diameter base stack: names the Grouped validator in a VsAvpDefinition (no validation here). */
package com.ibm.diameter.packet;

public class AvpValidatorUtilGrouped extends AvpValidatorUtil {
}
