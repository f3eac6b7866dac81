package com.ibm.diameter.sh.util;

/**
 * The RepositoryData object holds a ServiceIndication, a SequenceNumber
 * and the ServiceData for a specific User identity.
 */
public class RepositoryData {

  private final static String copyright = 
      "\n\nLicensed Materials - Property of Example Vendor " + 
      "\n\n5724-O05" +

      "\n\n(C) Copyright Example Vendor 2006  All Rights Reserved. " +

      "\n\nUS Government Users Restricted Rights - Use, duplication, or " + 

      "\ndisclosure restricted by GSA ADP Schedule Contract with " +

      "\nExample Vendor\n\n";

  private static final String CLASSNAME = "RepositoryData";

  private final static String VERSIONNUMBER = "1.0";

  private String serviceIndication = null;
  /**
   * -1 is the unset marker, but the setter accepts any int. An explicit -1 is therefore
   * indistinguishable from never set, and it is hidden in toString.
   */
  private int sequenceNumber = -1;   // Initialize to an invalid value.
  private String serviceData = null;

  /**
   * Create a new RepositoryData object
   */
  public RepositoryData() {
    // Nothing to do.
  }

  /**
   * Set serviceIndication.
   * 
   * @param serviceIndication String
   */
  public void setServiceIndication(String serviceIndication) {
    this.serviceIndication = serviceIndication;
  }

  /**
   * Set sequenceNumber.
   * 
   * @param sequenceNumber int
   */
  public void setSequenceNumber(int sequenceNumber) {
    // No range check is done here, so 0 and negative numbers other than -1 are stored and printed.
    this.sequenceNumber = sequenceNumber;
  }

  /**
   * Set serviceData.
   * 
   * @param dataString String
   */
  public void setServiceData(String dataString) {
    this.serviceData = dataString;
  }
  
  /**
   * Get serviceData. The returned value will be a String.
   * 
   * @return serviceData
   */
  public String getServiceData() {
    return this.serviceData;
  }

  /**
   * Get serviceIndication. The returned value will be a String.
   * 
   * @return serviceIndication
   */
  public String getServiceIndication() {
    return this.serviceIndication;
  }

  /**
   * Get sequenceNumber. The returned value will be an integer.
   * 
   * @return sequenceNumber
   */
  public int getSequenceNumber() {
    return this.sequenceNumber;
  }

  /**
   * Creates a text representation of a RepositoryData object.
   * 
   * @return A text description of the object.
   */
  public String toString() {
    StringBuffer message = new StringBuffer();
    String CRLF = System.getProperty("line.separator");
	
    message.append("RepositoryData object ");
    // Only ServiceIndication is preceded by a line separator. When it is null, SequenceNumber
    // follows the header on the same line, e.g. "RepositoryData object  SequenceNumber: 5".
    if (serviceIndication != null) {
      message.append(CRLF + " ServiceIndication: " + 
    		         serviceIndication + CRLF);
    }
    if (sequenceNumber != -1) {
      message.append(" SequenceNumber: " + 
    		         Integer.toString(sequenceNumber) + CRLF);
    }
    // ServiceData is printed verbatim, so any line breaks inside it appear in the output.
    if (serviceData != null) {
      message.append(" ServiceData: " + serviceData + CRLF);
    }
	 
    return message.toString();
  }
}
