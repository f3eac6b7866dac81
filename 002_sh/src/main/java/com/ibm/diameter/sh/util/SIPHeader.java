package com.ibm.diameter.sh.util;

/**
 * The SIPHeader class is used to store a SIP Header name and its Content
 * which have been retrieved from an HSS Diameter Sh server using the
 * Diameter Sh commands.
 */
public class SIPHeader {

  private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";

	private static final String CLASSNAME = "SIPHeader";
	private final static String VERSIONNUMBER = "1.0";

	/**
	 * Both fields are package-private, so code in this package can read and write them without the
	 * accessors.
	 */
	String header;

	String content;

	/**
   * Create a new SIPHeader object
   */
  public SIPHeader() {
    // Nothing to do.
  }
  
	/**
	 * Set header
	 * 
	 *@param header - String
	 */
	public void setHeader (String header) {
		this.header = header;
	}

	/**
	 * Set content
	 * 
	 * @param content
	 */
	public void setContent (String content) {
		this.content = content;
	}

	/**
	 * Get header.  The returned value will be a String. 
	 * 
	 * @return String header
	 */
	public String getHeader() { return this.header; }

	/**
	 * Get content.  The returned value will be a String. 
	 * 
	 * @return String content
	 */
	public String getContent() { return this.content; }

	/**
	 * Creates a text representation of a SIPHeader object.
	 *
	 * @return A text description of a SIPHeader object.
	 */
	public String toString() {
		String CRLF = System.getProperty("line.separator");
		StringBuffer message = new StringBuffer();
		
		// The header line is always printed, even when both fields are null. Header and content
		// follow on the same line with no trailing separator.
		message.append(CRLF + "      SIPHeader object: ");
		if (header != null) 
			message.append(" Header: " + header);
		if (content != null) 
			message.append(" Content: " + content);

		return message.toString();
	}
}
