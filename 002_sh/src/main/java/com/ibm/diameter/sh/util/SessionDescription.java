package com.ibm.diameter.sh.util;

/**
 * The SessionDescription class is used to store a session description line
 * and its content which have been retrieved from an HSS Diameter Sh server
 * using the Diameter Sh commands.
 */
public class SessionDescription {

	private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";
	private static final String CLASSNAME = "SessionDescription";
	private final static String VERSIONNUMBER = "1.0";
	/**
	 * Both fields are null until set, and the setters accept null.
	 */
	private String line;
	private String content;
	
	/**
	 * Create a new SessionDescription object
	 */
	public SessionDescription() {
	 // Nothing to do.
	}

	/**
	 * Set line.
	 *  
	 * @param line
	 */
	public void setLine(String line) {
		this.line = line;
  	}
	
	/**
	 * Set content.
	 * 
	 * @param content
	 */
    public void setContent(String content) {
    	this.content = content;
    }
    
    /**
     * Get line.  The returned value will be a String.
     * 
     * @return String line
     */
    public String getLine() { return this.line; }
    
    /**
     * Get content.  The returned value will be a String.
     * 
     * @return String content
     */
    public String getContent() { return this.content; }

	/**
	 * Creates a text representation of a SessionDescription object.
	 *
	 * @return A text description of a SessionDescription object.
	 */
	public String toString() {
		String CRLF = System.getProperty("line.separator");
		StringBuffer message = new StringBuffer();
		
		// The header line is always printed, even when both fields are null. Line and content
		// follow on the same line with no trailing separator.
		message.append(CRLF + "      SessionDescription object: ");
		if (line != null) 
			message.append(" Line: " + line);
		if (content != null) 
			message.append(" Content: " + content);

		return message.toString();
	}

}
