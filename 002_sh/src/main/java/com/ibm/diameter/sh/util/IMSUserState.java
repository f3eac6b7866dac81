package com.ibm.diameter.sh.util;

/**
 * The IMS User State class represents the IMS user state information
 * 
 *
 */
public class IMSUserState extends UserState
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
	private static final String CLASSNAME="IMSUserState";
  private static final String VERSIONNUMBER="1.0";	
  	  
  /**
   * The defined values are 0 to 3; setUserState drops anything else.
   */
  public static final int NOT_REGISTERED  = 0;
  public static final int REGISTERED = 1;
  public static final int REGISTERED_UNREG_SERVICES = 2;
  public static final int AUTHENTICATION_PENDING = 3;
  
  public IMSUserState()
  {
    super();
    
    // -1 marks "no state set"; toString prints nothing while it holds.
    this.state = -1;
  }

  public int getUserState()
  {
    return state;
  }

  public void setUserState(int state)
  {   
    // Undefined values are dropped without notice and the previous state is kept, unlike
    // CSUserState, which stores them.
    if (isIMSUserStateDefined(state)) {
      this.state = state;
    }
  }
  
  /**
   * isIMSUserStateDefined determines whether the received user state value is
   * one of the acceptable values
   * @param state
   * @return true if the value is acceptable or false otherwise 
   */
  public static boolean isIMSUserStateDefined(int state)
  {
    boolean defined = false;
    
    switch (state) {
      case NOT_REGISTERED:
        defined=true;
        break;
        
      case REGISTERED:
        defined=true;
        break;
        
      case REGISTERED_UNREG_SERVICES:
        defined=true;
        break;
        
      case AUTHENTICATION_PENDING:
        defined=true;
        break;
        
      default:
        defined = false;
        break;
    }
    
    return(defined);
  }
  
	/**
	 * Prints the contents of the IMS user state object.
	 * 
	 * @return IMS user state contents as string
	 */
	public String toString() {
		String CRLF = System.getProperty("line.separator"); 
 
		StringBuffer message = new StringBuffer();
	        
		// An object that was never given a defined state prints as an empty string.
		if (state != -1)
			message.append(" IMSUserState: "+Integer.toString(state)+CRLF);
		    
		return(message.toString());
	}
  
}
