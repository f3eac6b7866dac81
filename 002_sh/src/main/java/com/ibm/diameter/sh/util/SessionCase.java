package com.ibm.diameter.sh.util;

/**
 * The SessionCase class defines the values for the SessionCase (Originating,
 * etc) parameter used with several of the Sh interface commands.
 */
public class SessionCase {

  private final static String copyright = 
      "\n\nLicensed Materials - Property of Example Vendor " + 
      "\n\n5724-O05" +

      "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " +

      "\n\nUS Government Users Restricted Rights - Use, duplication, or " + 

      "\ndisclosure restricted by GSA ADP Schedule Contract with " +

      "\nExample Vendor\n\n";

  private static final String CLASSNAME = "SessionCase";

  private final static String VERSIONNUMBER = "1.0";
  
  public final static int ORIGINATING_SESSION = 0;
  public final static int TERMINATING_SESSION = 1;
  public final static int TERMINATING_UNREGISTERED = 2;

  /**
   * -1 means unset and cannot be restored through the setter.
   */
  private int sessionCase = -1;

  /**
   * Create a new SessionCase object
   */
  public SessionCase() {
    // Nothing to do.
  }

  /**
   * Get sessionCase.
   * 
   * @return session Case
   */
  public int getSessionCase () { return this.sessionCase; }

  /**
   * Set sessionCase.  Values outside the defined range are ignored.
   *
   * @param ssnCase session Case
   */
  public void setSessionCase (int ssnCase) {
    // Only 0..2 are accepted, and other values are ignored without notice. For example, set(0) and
    // then set(5) leaves 0.
    if ((ssnCase >= SessionCase.ORIGINATING_SESSION) &&
        (ssnCase <= SessionCase.TERMINATING_UNREGISTERED)) {
      this.sessionCase = ssnCase;
    }
    return;
  }
  
  
  /**
   * Creates a text representation of a SessionCase object.
   *
   * @return A text description of a SessionCase object.
   */
  public String toString() {
    String CRLF = System.getProperty("line.separator");
    StringBuffer message = new StringBuffer();
	
    // Empty when unset. Otherwise a line separator and a six-space indent come first, with no
    // trailing separator.
    if (sessionCase != -1)
      message.append(CRLF + "      SessionCase: " + 
    		  Integer.toString(sessionCase));

    return message.toString();
  }
}
