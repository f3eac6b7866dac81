package com.ibm.diameter.sh.util;

public class DefaultHandling
{
	  private static final String copyright =
    "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with " +
    "\nAcme Corp.\n\n";
    
      private static final String CLASSNAME="DefaultHandling";
      private static final String VERSIONNUMBER="1.0";	
	  	  
	  // defined values
	  public final static int SESSION_CONTINUED = 0;
	  /**
	   * Only these two values can be stored; the field otherwise stays -1.
	   */
	  public final static int SESSION_TERMINATED = 1;
	  
	  // default value
	  private int defaultHandling = -1;
	  
	  /**
	   * Retrieve the defaultHandling field
	   * @return the defaultHandling
	   */
	  public int getDefaultHandling()
	  {
	  	return defaultHandling;
	  }
	  /**
	   * Set the defaultHandling if the value is valid
	   * @param defaultHandling the defaultHandling to set
	   */
	  public void setDefaultHandling(int defaultHandling)
	  {
	  	// Other values are ignored without notice and the previous value is kept. Once set, the
	  	// field cannot go back to -1.
	  	if ((defaultHandling == SESSION_CONTINUED) ||
	  			(defaultHandling == SESSION_TERMINATED)) {
	  		this.defaultHandling = defaultHandling;
	  	}
	  }
	  
	  /**
	   * Prints the contents of the DefaultHandling object.
	   * @return DefaultHandling contents as string
	   */
	  public String toString()
	  {
	    String CRLF = System.getProperty("line.separator"); 
	    
	    StringBuffer message = new StringBuffer();
	   
	    // The leading separator is there because ApplicationServer appends this text straight
	    // after its own lines.
	    if (defaultHandling != -1)
	      message.append(CRLF+"  DefaultHandling: "+Integer.toString(defaultHandling));
	    
	    return(message.toString());
	  }
}
