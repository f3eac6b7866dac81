/* Stand-in for the WebSphere Diameter base stack: the common type of the AVP value validators that a
 * VsAvpDefinition names. No validation is done by this stand-in. */
package com.ibm.diameter.packet;

public abstract class AvpValidatorUtil {
}
