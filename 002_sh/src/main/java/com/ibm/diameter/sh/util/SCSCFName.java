package com.ibm.diameter.sh.util;

import java.net.URI;

/**
 * The SCSCFName class supports the SCSCF-Name parameter used by several of
 * the Sh interface commands.
 */
public class SCSCFName {

  private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";
	private static final String CLASSNAME = "SCSCFName";
	private final static String VERSIONNUMBER = "1.0";
  /**
   * Null until set. Passing null to the setter clears it again.
   */
  private URI url;
  
  /**
   * Get the SCSCF-Name URI
   * 
   * @return SCSCFName URI
   */
  public URI getSCSCFName() {
    return this.url;
  }

  /**
   * Set the SCSCFName URI.
   * 
   * @param url 
   */
  public void setSCSCFName(URI url) {
    this.url = url;
  }
  
  /**
   * Creates a text representation of a SCSCFName object.
   *
   * @return A text description of the object.
   */
  public String toString() {
    String CRLF = System.getProperty("line.separator");
    StringBuffer message = new StringBuffer();
			
    // Empty string when no URI is set. Otherwise the output has a leading space and a trailing
    // line separator.
    if (url != null) 
      message.append(" SCSCFName: " + url.toString() + CRLF);
    
    return message.toString();
  }

}
