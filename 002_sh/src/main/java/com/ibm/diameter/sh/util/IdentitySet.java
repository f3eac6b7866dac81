package com.ibm.diameter.sh.util;

/**
 * The IdentitySet class holds the values of the Identity-Set AVP.
 * 
 *
 */
public class IdentitySet
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
  
  private static final String CLASSNAME="IdentitySet";
  private static final String VERSIONNUMBER="1.0";	
  
  /**
   * The defined values are 0 to 2.
   */
  public static final int ALL_IDENTITIES = 0;
  public static final int REGISTERED_IDENTITIES = 1;
  public static final int IMPLICIT_IDENTITIES = 2;
  
  /**
   * This method determines whether the identity set is defined and is a valid value
   * @param set identity set
   * @return boolean value showing true if the set is valid.
   */
  public static boolean isIdentitySetDefined(int set)
  {
    boolean defined = false;
    
    // Only the three listed constants return true. For example, -1 and 3 return false.
    switch (set) {
      case ALL_IDENTITIES:
        defined = true;
        break;
        
      case REGISTERED_IDENTITIES:
        defined = true;
        break;
 
      case IMPLICIT_IDENTITIES:
        defined = true;
        break;
    
      default:
        defined = false;
        break;
    }
    
    return(defined);
  }
}
