package com.ibm.diameter.sh.util;

/**
* The RegistrationType utility class is used to store the type of registration
* that the indicated user is undergoing.
*/
public class RegistrationType {

	private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";

	private static final String CLASSNAME = "RegistrationType";
	private final static String VERSIONNUMBER = "1.0";
	public final static int INITIAL_REGISTRATION = 0;
	public final static int RE_REGISTRATION = 1;
	public final static int DE_REGISTRATION = 2;
	/**
	 * -1 means unset and cannot be restored through the setter.
	 */
	private int registrationType = -1;
  
  /**
   * Create a new RegistrationType.
   */
  public RegistrationType() {
    // Nothing to do.
  }

  /**
   * Get Registration Type.
   * 
   * @return Registration Type value
   */
public int getRegistrationType () {
  return registrationType;
}

  /**
   * Set Registration Type.  Values outside the defined range are ignored.
   * 
   * @param type	- Registration Type to be set
   * 
   */
  public void setRegistrationType (int type) {
    // Only 0..2 are accepted. Any other value is ignored and the previous type is kept, so set(2)
    // and then set(3) leaves 2.
    if ((type >= RegistrationType.INITIAL_REGISTRATION) && 
    		(type <= RegistrationType.DE_REGISTRATION)) {
      registrationType = type;
    }
    return;
  }

  /**
   * Returns a text representation of a RegistrationType object.
   *
   * @return A text description of a RegistrationType object.
   */
  public String toString() {
	String CRLF = System.getProperty("line.separator");
	StringBuffer message = new StringBuffer();
	
	// Output starts with a line separator and a six-space indent and has no trailing separator. It
	// is empty when unset.
	if (registrationType != -1)
		message.append(CRLF + "      RegistrationType: " + 
				Integer.toString(registrationType));  

	return message.toString();
  }
}
