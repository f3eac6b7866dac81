package com.ibm.diameter.sh.util;

/**
 * The RequestedDomain class defines the values for the Request-Domain (CS vs PS) parameter.
 * It has no getter or setter methods and does not support toString().
 * It does provide a static method to determine if a Requested Domain value is defined.
 */
public class RequestedDomain {

  private final static String copyright = 
      "\n\nLicensed Materials - Property of Example Vendor " + 
      "\n\n5724-O05" +

      "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " +

      "\n\nUS Government Users Restricted Rights - Use, duplication, or " + 

      "\ndisclosure restricted by GSA ADP Schedule Contract with " +

      "\nExample Vendor\n\n";

  private static final String CLASSNAME = "RequestedDomain";

  private final static String VERSIONNUMBER = "1.0";
  
  /**
   * These are the only two defined values. The class holds no state and is used only through its
   * constants and static check.
   */
  public static final int CS_Domain = 0;
  public static final int PS_Domain = 1;
  
  /**
   * Determine if the Requested Domain is defined.  
   * 
   * @param requestedDomain
   * @return true if the value is CS_Domain or PS_Domain
   */
  public static boolean isRequestedDomainDefined(int requestedDomain) {
    // Any other int, including negatives, returns false.
    boolean isRequestedDomainDefined = false;
    if (requestedDomain == RequestedDomain.CS_Domain || 
    		              requestedDomain == RequestedDomain.PS_Domain) 
      isRequestedDomainDefined = true;
    return isRequestedDomainDefined;
  }
}
