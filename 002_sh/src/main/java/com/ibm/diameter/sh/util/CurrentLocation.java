package com.ibm.diameter.sh.util;

/**
 * The CurrentLocation class encapsulates information whether
 * the location information is required at the time of the request.
 * 
 *
 */
public class CurrentLocation
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
	private static final String CLASSNAME="CurrentLocation";
  private static final String VERSIONNUMBER="1.0";	

  /* values for Current-Location AVP */
  public static final int DoNotNeedInitiateActiveLocationRetrieval = 0;
  /**
   * Only 0 and 1 are defined for the Current-Location AVP.
   */
  public static final int InitiateActiveLocationRetrieval = 1;
  
  /**
   * This method checks if the location is a defined value of the
   * Current-Location AVP.
   * @param location
   * @return boolean value, true if the value was defined. false otherwise
   */
  public static boolean isCurrentLocationDefined(int location)
  {
    boolean defined = false;
    
    // Any other value, negatives included, returns false.
    if ((location == DoNotNeedInitiateActiveLocationRetrieval) || (location == InitiateActiveLocationRetrieval)) {
      defined = true;
    }
    
    return defined;
  }
}
