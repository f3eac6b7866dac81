package com.ibm.diameter.sh.util;

import java.net.URI;

/**
 * The ChargingInformation class holds the names of the charging
 * functions of the user.
 * 
 *
 */
public class ChargingInformation
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
	private static final String CLASSNAME="ChargingInformation";
  private static final String VERSIONNUMBER="1.0";	
  
  /**
   * All four names start null, and toString skips any that stay unset.
   */
  private URI primaryEventChargingFunctionName = null;
  private URI secondaryEventChargingFunctionName = null;
  private URI primaryChargingCollectionFunctionName = null;
  private URI secondaryChargingCollectionFunctionName = null;
  
  /**
   * Set the Primary Event Charging Function Name
   * @param primaryEventChargingFunctionName URI of the function
   */
  public void setPrimaryEventChargingFunctionName(URI primaryEventChargingFunctionName)
  {
    // No check is made here, and passing null clears the name.
    this.primaryEventChargingFunctionName = primaryEventChargingFunctionName;
  }
  
  /**
   * Set the Secondary Event Charging Function Name
   * @param secondaryEventChargingFunctionName URI of the function
   */
  public void setSecondaryEventChargingFunctionName(URI secondaryEventChargingFunctionName)
  {
    // No check is made here, and passing null clears the name.
    this.secondaryEventChargingFunctionName = secondaryEventChargingFunctionName;
  }
  
  /**
   * Set the Primary Charging Collection Function Name
   * @param primaryChargingCollectionFunctionName URI of the function
   */
  public void setPrimaryChargingCollectionFunctionName(URI primaryChargingCollectionFunctionName)
  {
    // No check is made here, and passing null clears the name.
    this.primaryChargingCollectionFunctionName = primaryChargingCollectionFunctionName;
  }
  
  /**
   * Set the Secondary Charging Collection Function Name
   * @param secondaryChargingCollectionFunctionName URI of the function
   */
  public void setSecondaryChargingCollectionFunctionName(URI secondaryChargingCollectionFunctionName)
  {
    // No check is made here, and passing null clears the name.
    this.secondaryChargingCollectionFunctionName = secondaryChargingCollectionFunctionName;
  }
  
  /**
   * Get the primary event charging function name
   * @return URI of the function
   */
  public URI getPrimaryEventChargingFunctionName()
  {
    // The stored URI is returned directly; java.net.URI is immutable, so sharing it is harmless.
    return primaryEventChargingFunctionName;
  }
  
  /**
   * Get the secondary event charging function name
   * @return URI of the function
   */
  public URI getSecondaryEventChargingFunctionName()
  {
    return secondaryEventChargingFunctionName;
  }
  
  /**
   * Get the primary charging collection function name
   * @return URI of the function
   */
  public URI getPrimaryChargingCollectionFunctionName()
  {
    return primaryChargingCollectionFunctionName;
  }
  
  /**
   * Get the secondary charging collection function name
   * @return URI of the function
   */
  public URI getSecondaryChargingCollectionFunctionName()
  {
    return secondaryChargingCollectionFunctionName;
  }
  
  /**
   * Prints the contents of the ChargingInformation object.
   * @return ChargingInformation object contents as string
   */
  public String toString()
  {
    String CRLF = System.getProperty("line.separator"); 
    
    StringBuffer message = new StringBuffer();
    
    // The header is always written, so an object with no names set still gives one line.
    message.append("ChargingInformation object"+CRLF);
    
    if (primaryEventChargingFunctionName != null)
      message.append(" PrimaryEventChargingFunctionName: "+primaryEventChargingFunctionName.toString() + CRLF);
    if (secondaryEventChargingFunctionName != null)
      message.append(" SecondaryEventChargingFunctionName: "+secondaryEventChargingFunctionName.toString() + CRLF);
    if (primaryChargingCollectionFunctionName != null)
      message.append(" PrimaryChargingCollectionFunctionName: "+primaryChargingCollectionFunctionName.toString() + CRLF);
    if (secondaryChargingCollectionFunctionName != null)
      message.append(" SecondaryChargingCollectionFunctionName: "+secondaryChargingCollectionFunctionName.toString() + CRLF);
     
    return(message.toString());
  }

}
