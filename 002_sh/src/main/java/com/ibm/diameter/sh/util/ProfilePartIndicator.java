package com.ibm.diameter.sh.util;

/**
 * The ProfilePartIndicator utility class is used to store the Profile
 * Part Indicator information which has been retrieved from an HSS
 * Diameter Sh server using the Diameter Sh commands.
 */
public class ProfilePartIndicator {
  
  private static final String copyright = 
      "\n\nLicensed Materials - Property of Example Vendor " +
      "\n\n5724-O05" +
      "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " +
      "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
      "\ndisclosure restricted by GSA ADP Schedule Contract with " +
      "\nExample Vendor\n\n";
  private final static String CLASSNAME = "ProfilePartIndicator";
  private final static String VERSIONNUMBER = "1.0";

  public final static int REGISTERED = 0;
  public final static int UNREGISTERED = 1;
  /**
   * -1 means unset. The setter accepts only 0 or 1, so once a value is set it can never return to
   * -1.
   */
  private int profilePartIndicator = -1;

  /**
   * Create a new ProfilePartIndicator object
   */
  public ProfilePartIndicator () {
    // Nothing to do.
  }
  
  /**
   * Get Profile Part Indicator.
   * 
   * @return Profile Part Indicator value
   */
  public int getProfilePartIndicator() {
    return this.profilePartIndicator;
  }

  /**
   * Set Profile Part Indicator.  Values outside the defined range are ignored.
   * 
   * @param ppi - Profile Part Indicator to be set
   * 
   */
  public void setProfilePartIndicator(int ppi) {
    // Values outside 0..1 are ignored without notice and the previous value is kept. For example,
    // set(1) and then set(7) leaves 1.
    if ((ppi >= ProfilePartIndicator.REGISTERED) && 
    		(ppi <= ProfilePartIndicator.UNREGISTERED)) {
      profilePartIndicator = ppi;
    }
    return;
  }
  
  /**
   * Creates a text representation of a ProfilePartIndicator object.
   *
   * @return A text description of the object.
   */
  public String toString() {
	String CRLF = System.getProperty("line.separator");
	StringBuffer message = new StringBuffer();
	
	// Empty when never set. No line separator follows the value.
	if (profilePartIndicator != -1)
		message.append(" ProfilePartIndicator: " + 
				          Integer.toString(profilePartIndicator));
	
	return message.toString();
  }
}
