/*
 * Adds a location number and two address arrays to the inherited location fields; all are stored
 * as given by plain setters and returned unchanged by getters. toString prints the inherited
 * fields and its own as one multi-line text. It reads the parent's package-visible fields directly
 * instead of calling the parent's toString, so a field added to LocationInformation will not
 * appear here unless it is added to this method too.
 */
package com.ibm.diameter.sh.util;

/**
 * The CSLocationInformation class holds the location information
 * of the user in the CS domain.
 * 
 *
 */
public class CSLocationInformation extends LocationInformation
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
	private static final String CLASSNAME="CSLocationInformation";
  private static final String VERSIONNUMBER="1.0";	

  /**
   * Null means not set, and toString skips any null field.
   */
  private String locationNumber = null;
  /**
   * The setter keeps the caller's array as is, so later changes to its elements show up here and
   * in toString.
   */
  private String[] vLRAddress = null;
  private String[] mSCAddress = null;
  
	
  public void setLocationNumber(String locationNumber)
  {
    this.locationNumber = locationNumber;
  }

  public void setVLRAddress(String[] vlrStrings)
  {
    this.vLRAddress = vlrStrings;
  }

  public void setMSCAddress(String[] mscStrings)
  {
    this.mSCAddress = mscStrings;
  }
  
  public String getLocationNumber()
  {
    return locationNumber;
  }

  public String[] getVLRAddress()
  {
    return vLRAddress;
  }
  
  public String[] getMSCAddress()
  {
    return mSCAddress;
  }
  
  /**
   * Prints the contents of the CSLocationInformation object.
   * @return CSLocationInformation contents as string
   */
  public String toString()
  {
    String CRLF = System.getProperty("line.separator"); 
    
    StringBuffer message = new StringBuffer();
    
    message.append("CSLocationInformation object"+CRLF);
    
    if (cellGlobalId != null)
      message.append(" CellGlobalID: "+cellGlobalId+CRLF);
    if (serviceAreaId != null)
      message.append(" ServiceAreaID: "+serviceAreaId+CRLF);
    if (locationAreaId != null)
      message.append(" LocationAreaID: "+locationAreaId+CRLF);
    if (geographicalInformation != null)
      message.append(" GeographicalInformation: "+geographicalInformation+CRLF);
    if (geodeticInformation != null)
      message.append(" GeodeticInformation: "+geodeticInformation+CRLF);
    // -1 is the inherited not-set value, so an age that was explicitly set to -1 is also left out.
    if (ageOfLocationInformation != -1)
      message.append(" Age of LocationInfo: "+Integer.toString(ageOfLocationInformation)+CRLF);
    if (currentLocationRetrieved)
      message.append(" CurrentLocationRetrieved: "+currentLocationRetrieved+CRLF);
    if (locationNumber != null)
      message.append(" LocationNumber: "+locationNumber+CRLF);
    
    // Each entry goes on its own line after the header: for {"a","b"} this prints " VLR Number: ",
    // then "   Address: a" and "   Address: b". An empty array prints only the header, and no line
    // separator follows the last address.
    if (vLRAddress != null) {
    	message.append(" VLR Number: ");
    	for (int index = 0; index < vLRAddress.length; index++) {
    		message.append(CRLF+"   Address: ");
            message.append(vLRAddress[index]);
    	}
    }
    
    if (mSCAddress != null) {
    	message.append(CRLF+" MSC Number: ");
    	for (int index = 0; index < mSCAddress.length; index++) {
    		message.append(CRLF+"   Address: ");
            message.append(mSCAddress[index]);
    	}
    }
    
    return(message.toString());
  }

}
