/*
 * Abstract base for user-state holders that keeps one integer state, set and read by subclasses
 * such as PSUserState.
 */
package com.ibm.diameter.sh.util;

public abstract class UserState {

  private final static String copyright =
    "\n\nLicensed Materials - Property of Example Vendor " +

    "\n\n5724-O05" +

    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " +

    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +

    "\ndisclosure restricted by GSA ADP Schedule Contract with " +

    "\nExample Vendor\n\n";

  private static final String CLASSNAME = "UserState";

  private final static String VERSIONNUMBER = "1.0";

  /**
   * Package access lets PSUserState initialise this to -1 and test it in toString.
   */
  int state;

  public abstract int getUserState();

  public abstract void setUserState(int state);

}
