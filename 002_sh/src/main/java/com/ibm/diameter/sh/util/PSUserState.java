package com.ibm.diameter.sh.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The PSUserState class extends the UserState class.  It is used to store
 * IMS User Data information which has been retrieved from an HSS Diameter Sh
 * server using the Diameter Sh commands.  These commands carry PS
 * (packet-switched) UserState information in the User-Data AVP.
 */
public class PSUserState extends UserState {

  private static final String copyright = 
      "\n\nLicensed Materials - Property of Example Vendor " +
      "\n\n5724-O05" +
      "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " +
      "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
      "\ndisclosure restricted by GSA ADP Schedule Contract with " +
      "\nExample Vendor\n\n";
  private static final Logger logger = 
    Logger.getLogger("com.ibm.diameter.sh.util", 
                     "com.ibm.diameter.sh.resources.ShInterfaceMsgs");
  private static final String CLASSNAME = "PSUserState";
  private static final String VERSIONNUMBER = "1.0";
  
  /**
   * These six codes, 0 through 5, are the only values isPSUserStateDefined accepts.
   */
  public static final int Detached = 0;
  public static final int AttachedNotReachableForPaging = 1;                    
  public static final int AttachedReachableForPaging = 2;
  public static final int ConnectedNotReachableForPaging = 3;
  public static final int ConnectedReachableForPaging = 4;
  public static final int NotProvidedFromSGSN = 5;

  /**
   * Create a new PSUserState object
   */
  public PSUserState() {
    // -1 means no state has been set. toString prints nothing for it.
    state = -1;           // initialize to invalid value
  }
  
  /**
   * Get PS User State.
   * 
   * @return PS State value
   */
  public int getUserState() {
    return this.state;
  }

  /**
   * Set PS User State.  Undefined values are logged but still stored.
   * 
   * @param state 
   */
  public void setUserState(int state) {
    
    // Undefined values are logged at FINER but still stored, so getUserState can return any int.
    // If -1 is passed explicitly, it prints as unset.
    if (! isPSUserStateDefined(state)) {
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME, "setUserState", 
                    "Invalid PSUserState received " + state);
      }
    }
    this.state = state;
  }

  /**
   * Determine if a PS user state is in defined range.
   * 
   * @param pSUserState
   * @return isPSUserStateDefined
   */
  public static boolean isPSUserStateDefined(int pSUserState) {
    // Every other int, including negatives and values above 5, falls to the default and gives
    // false.
    boolean isPSUserStateDefined = false;
    switch (pSUserState) {
    case PSUserState.Detached: {
      isPSUserStateDefined = true;
      break;
    }
    case PSUserState.AttachedNotReachableForPaging: {
      isPSUserStateDefined = true;
      break;
    }
    case PSUserState.AttachedReachableForPaging: {
      isPSUserStateDefined = true;
      break;
    }
    case PSUserState.ConnectedNotReachableForPaging: {
      isPSUserStateDefined = true;
      break;
    }
    case PSUserState.ConnectedReachableForPaging: {
      isPSUserStateDefined = true;
      break;
    }
    case PSUserState.NotProvidedFromSGSN: {
        isPSUserStateDefined = true;
        break;
      }
    default: {
      isPSUserStateDefined = false;
      break;
    }

    }
    
    // The Boolean is built only when FINER is enabled, so the check costs nothing otherwise.
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, CLASSNAME, "isPSUserStateDefined",  
                  "isPSUserStateDefined returning: ", 
                  new Boolean(isPSUserStateDefined));
    }
    return isPSUserStateDefined;
  }
  
  /**
   * Creates a text representation of a PSUserState object.
   *
   * @return A text description of the object.
   */
  public String toString() {
    String CRLF = System.getProperty("line.separator");
    StringBuffer message = new StringBuffer();
	
    // Returns an empty string when unset. Otherwise the output has a leading space and a trailing
    // line separator.
    if (state != -1) 
      message.append(" PSUserState: "
                     + Integer.toString(state) + CRLF);
	
    return message.toString();
  }
}
