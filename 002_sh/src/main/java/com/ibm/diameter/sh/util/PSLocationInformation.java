package com.ibm.diameter.sh.util;

/**
 * The PSLocationInformation class extends LocationInformation.  It is used to 
 * store IMS User Data information which has been retrieved from an HSS 
 * Diameter Sh server using the Diameter Sh commands.  These commands carry
 * PS (packet-switched) Location information in the User-Data AVP.
 */
public class PSLocationInformation extends LocationInformation {
  private final static String copyright = 
    "\n\nLicensed Materials - Property of Example Vendor " +
    "\n\n5724-O05" +
    "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " + 
    "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with " +
    "\nExample Vendor\n\n";
  private static final String CLASSNAME = "PSLocationInformation";
  private final static String VERSIONNUMBER = "1.0";
  private String routingAreaId = null;
  /**
   * The setter stores the caller's array reference, so later changes to that array show up here
   * and in toString.
   */
  private String sGSNAddress[] = null;    // array of Addresses 
  
  /**
   * Create a new PSLocationInformation object
   */
  public PSLocationInformation() {
    // Nothing more to do.
  }
  
  /**
   * Set routingAreaId.
   * 
   * @param routingAreaId String
   */
  public void setRoutingAreaId(String routingAreaId) {
    this.routingAreaId = routingAreaId;
  }
  
  /**
   * Set sGSNAddress array.
   * 
   * @param sgsnStrings array of Strings used as the SGSN Address array.
   */
  public void setSGSNAddress(String[] sgsnStrings)
  {
  	sGSNAddress = sgsnStrings;
  }

  /**
   * Get routingAreaId. The returned value should be a String.
   * 
   * @return routingAreaId String
   */
  public String getRoutingAreaId() {
    return this.routingAreaId;
  }
  
  /**
   * Get sGSNAddress array.  The returned value should be an array of Strings.
   * 
   * @return sGSNAddress array
   */
  public String[] getSGSNAddress()
  {
    return this.sGSNAddress;
  }

  /**
   * Creates a text representation of a PSLocationInformation object.
   *
   * @return A text description of the object.
   */
  public String toString() {
    // Inherited fields are printed only when set. Null strings, an age of -1 and a false retrieval
    // flag are all skipped, so output lists only populated values.
    StringBuffer message = new StringBuffer();
    String CRLF = System.getProperty("line.separator");
  	
    message.append("PSLocationInformation object" + CRLF);
    if (cellGlobalId != null) {
      message.append(" CellGlobalID: " + cellGlobalId + CRLF);
    }
    if (serviceAreaId != null) {
      message.append(" ServiceAreaID: " + serviceAreaId + CRLF);
    }
    if (locationAreaId != null) {
      message.append(" LocationAreaID: " + locationAreaId + CRLF);
    }
    if (geographicalInformation != null) {
      message.append(" GeographicalInformation: " + 
    		         geographicalInformation + CRLF);
    }
    if (geodeticInformation != null) {
      message.append(" GeodeticInformation: " + 
    		         geodeticInformation + CRLF);
    }
    // -1 marks the age as unset, while 0 is a real age and is printed.
    if (ageOfLocationInformation != -1) {
      message.append(" Age of LocationInfo: " + 
    		  Integer.toString(ageOfLocationInformation) + CRLF);
    }
    // Printed only when true, so false and never-set give the same output.
    if (currentLocationRetrieved) {
      message.append(" CurrentLocationRetrieved: " + 
    		  currentLocationRetrieved + CRLF);
    }
    if (routingAreaId != null) {
      message.append(" Routing Area Id: " + routingAreaId + CRLF);
    }
    // An empty array prints the label with no addresses. Each address starts on a new line, no
    // separator follows the last one, and null elements print as "null".
    if (sGSNAddress != null) {
      message.append(" SGSN Number: ");
      for(int index = 0; index < sGSNAddress.length; index++) {
        message.append(CRLF + " Address: ");
        message.append(sGSNAddress[index]);
      }
    }
  	
    return message.toString();
  }
}
