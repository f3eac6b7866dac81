package com.ibm.diameter.sh.util;

/**
 * The SubsReqType class defines the subscribe/unsubscribe type.
 * Usage:
 * Its constants and static method are used directly by other clients.
 */
public class SubsReqType {

  private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";
	private static final String CLASSNAME = "SubsReqType";
	private final static String VERSIONNUMBER = "1.0";
  /**
   * Only 0 and 1 are defined values.
   */
  public static final int Subscribe = 0;
  public static final int Unsubscribe = 1;

	int type;


  /**
   * Determine if a Subscription Request type is in defined range. 
   *
   * @param subsReqType
   * @return isSubsReqTypeDefined
   */
  public static boolean isSubsReqTypeDefined(int subsReqType) {
    // Any other int, including negatives, returns false.
    boolean isSubsReqTypeDefined = false;
    if (subsReqType == SubsReqType.Subscribe || 
        subsReqType == SubsReqType.Unsubscribe) 
      isSubsReqTypeDefined = true;
    return isSubsReqTypeDefined;
  }

}
