package com.ibm.diameter.sh.util;

/**
 * Subscription Data Initial Filter Criteria state information
 * 
 *
 */
public class InitialFilterCriteria
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
  	private static final String CLASSNAME="InitialFilterCriteria";
  	private static final String VERSIONNUMBER="1.0";	
	  	
  	public static final int REGISTERED = 0;
  	public static final int UNREGISTERED = 1;
  	
  	/**
  	 * -1 means no priority was set. setPriority accepts any int, so storing -1 also hides the
  	 * priority in toString.
  	 */
  	private int priority = -1;
  	/**
  	 * Each part may stay null, and toString skips any null part.
  	 */
  	private ProfilePartIndicator profilePartIndicator = null;
  	private TriggerPoint triggerPoint = null;
  	private ApplicationServer appServer = null;
  	
  	/**
	 * @param priority the priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	/**
	 * @param profilePartIndicator the profilePartIndicator to set
	 */
	public void setProfilePartIndicator(
			ProfilePartIndicator profilePartIndicator) {
		this.profilePartIndicator = profilePartIndicator;
	}
	
	/**
	 * @param triggerPoint the triggerPoint to set
	 */
	public void setTriggerPoint(TriggerPoint triggerPoint) {
		this.triggerPoint = triggerPoint;
	}
	
	/**
	 * @param appServer the appServer to set
	 */
	public void setApplicationServer(ApplicationServer appServer) {
		this.appServer = appServer;
	}
	
	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}
	
	/**
	 * @return the profilePartIndicator
	 */
	public ProfilePartIndicator getProfilePartIndicator() {
		return profilePartIndicator;
	}
	
	/**
	 * @return the triggerPoint
	 */
	public TriggerPoint getTriggerPoint() {
		return triggerPoint;
	}
	
	/**
	 * @return ApplicationServer
	 */
	public ApplicationServer getApplicationServer()
	{
		return appServer;
	}
	
	/**
	 * Prints the contents of the IFC object.
	 * @return IFC contents as string
	 */
	public String toString()
	{
	  String CRLF = System.getProperty("line.separator"); 
	  
	  StringBuffer message = new StringBuffer();
	  
	  message.append("InitialFilterCriteria object"+CRLF);
	   
	  // No separator follows the priority, so the next part's text is appended directly after it.
	  if (priority != -1)
	  	message.append("Priority: "+Integer.toString(priority));
	    
	  if (profilePartIndicator != null)
	    message.append(profilePartIndicator.toString());
	    
	  if (triggerPoint != null)
		message.append(triggerPoint.toString());
	    
	  // ApplicationServer.toString begins with its own separator.
	  if (appServer != null)
		message.append(appServer.toString());
	  
	  // A trailing separator is always added, even when no part is set.
	  message.append(CRLF);
	    
	  return(message.toString());
	}

}
