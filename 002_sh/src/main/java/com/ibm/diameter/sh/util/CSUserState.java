package com.ibm.diameter.sh.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The CSUserState class represents the user state in the CS domain.
 * 
 *
 */
public class CSUserState extends UserState
{
	private static final String copyright =
    "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with " +
    "\nAcme Corp.\n\n";
	//Logging
  private static final Logger logger = 
    Logger.getLogger("com.ibm.diameter.sh.util","com.ibm.diameter.sh.resources.ShInterfaceMsgs");
	  
	private static final String CLASSNAME="CSUserState";
  private static final String VERSIONNUMBER="1.0";	

  /**
   * The defined values are 0 to 3; isCSUserStateDefined rejects anything else.
   */
  public static final int CAMELBusy = 0;
  public static final int NetworkDeterminedNotReachable = 1;
  public static final int AssumedIdle = 2;
  public static final int NotProvidedfromVLR = 3;
     
  public CSUserState()
  {
    super();
    // -1 marks "no state set"; toString prints nothing while it holds.
    state = -1;

  }

  public int getUserState()
  {
    return state;
  }

  public void setUserState(int state)
  {
    // Unlike IMSUserState, an undefined value is still stored and only logged at FINER.
    if(!isCSUserStateDefined(state) && logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER,CLASSNAME,"setUserState", "Invalid CSUserState received "+state);
    }  
    this.state = state;
  }

  /**
   * isCSUserStateDefined determines whether the value is one of
   * the known CS user state values.
   * @param value
   * @return true if the value is defined, otherwise false
   */ 
  public static boolean isCSUserStateDefined(int value) 
  {
    boolean defined = false;
    
    switch (value) {
    
      case CAMELBusy:
        defined = true;
        break;
        
      case NetworkDeterminedNotReachable:
        defined = true;
        break;

      case AssumedIdle:
        defined = true;
        break;
      
      case NotProvidedfromVLR:
        defined = true;
        break;
                
      default: 
        defined = false;
        break;
    }

    // Every call logs its result at FINER, so lookups show up in fine traces.
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER,CLASSNAME,"isCSUserStateDefined", 
        "isCSUserStateDefined returning: ",new Boolean(defined));
    }
    
    return(defined);   
  }
	/**
	 * Prints the contents of the CSUserState object.
	 * @return CSUserState contents as string
	 */
	  public String toString()
	  {
	    String CRLF = System.getProperty("line.separator"); 
	    
	    StringBuffer message = new StringBuffer();
	        
	    if (state != -1)
	      message.append(" CSUserState: "+Integer.toString(state)+CRLF);
	    
	    return(message.toString());
	  }
}
