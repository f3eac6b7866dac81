package com.ibm.diameter.sh.util;

/**
 * This class is a wrapper for the values that are assigned to the 
 * Auth-Session-State AVP. 
 *
 */
public class AuthSessionState
{
	private static final String copyright =
		  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
		  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
		  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
		  "\nAcme Corp.\n\n";
	
	private static final String CLASSNAME="AuthSessionState";
  private static final String VERSIONNUMBER="1.0";	

  /* possible values for Auth-Session-State AVP */
  public static final int STATE_MAINTAINED = 0;
  /**
   * These two values are the only ones isAuthSessionStateDefined accepts.
   */
  public static final int NO_STATE_MAINTAINED = 1;
  
  /**
	 * isAuthSessionStateDefined validates the value received as the
	 * Auth-Session-State.
	 * @param value received from the AVP handler
	 * @return boolean value, true if the value was defined.  false otherwise
	 */
	public static boolean isAuthSessionStateDefined(int value)
	{
	  // Only 0 and 1 are accepted; any other int, negatives included, returns false.
	  boolean defined = false;

		if ((value == STATE_MAINTAINED) || (value == NO_STATE_MAINTAINED)) {
		  defined = true;
		}
		
		return defined;
	}
}
