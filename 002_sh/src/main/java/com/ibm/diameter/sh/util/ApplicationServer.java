package com.ibm.diameter.sh.util;

import java.net.URI;
import java.util.logging.Logger;

/**
 * Holds one application server entry: its name, default handling and service information.
 */
public class ApplicationServer
{
	private static final String copyright =
  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
  "\nAcme Corp.\n\n";
	//Logging
	private static final Logger logger = 
	  Logger.getLogger("com.ibm.diameter.sh.util","com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	
	private static final String CLASSNAME="ApplicationServer";
  private static final String VERSIONNUMBER="1.0";	
  
  /**
   * Each field stays null until set, and toString leaves out any null field.
   */
  private URI serverName;
  private DefaultHandling defaultHandling;
  private String serviceInfo;
  
  /**
   * Set the server name
   * @param serverName URI of the application server
   */
  public void setServerName(URI serverName)
  {
  	this.serverName = serverName;
  }
  
  /**
   * Set the Default Handling
   * @param defaultHandling DefaultHandling object
   */
  public void setDefaultHandling(DefaultHandling defaultHandling)
  {
  	this.defaultHandling = defaultHandling;
  }
  
  /**
   * Set the Service Information
   * @param serviceinfo the service information
   */
  public void setServiceInfo(String serviceinfo)
  {
  	this.serviceInfo = serviceinfo;
  }
  
  /**
   * Get the server name
   * @return URI containing server name
   */
  public URI getServerName()
  {
  	return serverName;
  }
  
  /**
   * Get the default handling
   * @return DefaultHandling object
   */
  public DefaultHandling getDefaultHandling()
  {
  	return defaultHandling;
  }
  
  /**
   * Get the service information
   * @return Service information String
   */
  public String getServiceInfo()
  {
  	return serviceInfo;
  }
  
  /**
   * Prints the contents of the ApplicationServer object.
   * @return ApplicationServer contents as string
   */
  public String toString()
  {
    // The separator comes from the platform, so output uses the host's line endings despite the
    // name CRLF.
    String CRLF = System.getProperty("line.separator"); 
    StringBuffer message = new StringBuffer();
    message.append(CRLF+"ApplicationServer object: ");
    
    if (serverName != null)
    	message.append(CRLF+"  ServerName: "+ serverName.toString());
    
    // DefaultHandling.toString supplies its own leading separator and returns an empty string
    // while it is unset (-1).
    if (defaultHandling != null)
    	message.append(defaultHandling.toString());
    
    if (serviceInfo != null)
    	message.append(CRLF+"  ServiceInfo: "+serviceInfo);
    
    return(message.toString());
  }

}
