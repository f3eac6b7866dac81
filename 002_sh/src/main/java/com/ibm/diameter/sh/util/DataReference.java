/*
 * Lists the accepted Data-Reference codes as integer constants and checks whether a given int is
 * one of them.
 */
package com.ibm.diameter.sh.util;

/**
 * The DataReference class holds the values of the Data-Reference AVP.
 * 
 *
 */
public class DataReference
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
	private static final String CLASSNAME="DataReference";
  private static final String VERSIONNUMBER="1.0";	

  /**
   * The codes are not contiguous: 0, then 10 through 17, so 1 through 9 are not defined.
   */
  public static final int RepositoryData = 0;
  public static final int IMSPublicIdentity = 10;
  public static final int IMSUserState = 11;
  public static final int S_CSCFName = 12;
  public static final int InitialFilterCriteria = 13;
  public static final int LocationInformation = 14;
  public static final int UserState = 15;
  public static final int Charging_information = 16;
  public static final int MSISDN = 17;

  /**
   * isDataReferenceDefined checks whether one of the valid
   * data references has been set for the Data-Reference AVP. 
   * @param value
   * @return true if the value was defined, otherwise false
   */
  public static boolean isDataReferenceDefined(int value)
  {
    // Each listed code sets defined to true, and anything else falls to the default branch. For
    // example, 14 returns true, while 5 or any negative value returns false.
    boolean defined = false;
    
    switch (value) {
      case RepositoryData:
        defined=true;
        break;
         
      case IMSPublicIdentity:
        defined=true;
        break;

      case IMSUserState:
        defined=true;
        break;
        
      case S_CSCFName:
        defined=true;
        break;
        
      case InitialFilterCriteria:
        defined=true;
        break;
        
      case LocationInformation:
        defined=true;
        break;
        
      case UserState:
        defined=true;
        break;
        
      case Charging_information:
        defined=true;
        break;
        
      case MSISDN:
        defined=true;
        break;
        
      default:
        defined = false;
        break;
    }
    
    // No state is kept and nothing is logged, so the check needs no setup and gives the same
    // answer for the same input.
    return(defined);
  }
}
