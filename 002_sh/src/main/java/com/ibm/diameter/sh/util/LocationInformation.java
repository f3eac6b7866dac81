/*
 * Holds the location fields shared by location records; each is set and read through plain
 * accessors with no validation. The fields are package-visible, so subclasses in this package,
 * such as CSLocationInformation, read them directly. Unset values are marked by null strings, -1
 * for the age and false for the retrieved flag. toString prints only the fields that differ from
 * these markers.
 */
package com.ibm.diameter.sh.util;

/**
 * The LocationInformation class encapsulates the common information about the 
 * user's location.
 * 
 *
 */
public class LocationInformation
{
	private static final String copyright =
	  "\n\nLicensed Materials - Property of Acme \n\n5724-O05\n\n(C) Copyright Acme Corp. 2006  All Rights Reserved. " +
	  "\n\nUS Government Users Restricted Rights - Use, duplication, or " +
	  "\ndisclosure restricted by GSA ADP Schedule Contract with " +
	  "\nAcme Corp.\n\n";
	private static final String CLASSNAME="LocationInformation";
  private static final String VERSIONNUMBER="1.0";	

  /**
   * Package-private, so code in the same package can read these without the getters; a null string
   * means not set.
   */
  String cellGlobalId = null;
  String serviceAreaId = null;
  String locationAreaId = null;
  String geographicalInformation = null;
  String geodeticInformation = null;
  /**
   * -1 means no age was set; passing -1 to the setter makes toString treat the age as absent
   * again.
   */
  int ageOfLocationInformation = -1;
  /**
   * This flag is printed only when true, so a false value and an unset one look the same in
   * toString.
   */
  boolean currentLocationRetrieved = false;
  
  public void setCellGlobalId(String cellGlobalId)
  {
    this.cellGlobalId = cellGlobalId;
  }

  public void setServiceAreaId(String serviceAreaId)
  {
    this.serviceAreaId = serviceAreaId;
  }

  public void setLocationAreaId(String locationAreaId)
  {
    this.locationAreaId = locationAreaId;
  }
  public void setGeographicalInformation(String geographicalInformation)
  {
    this.geographicalInformation = geographicalInformation;
  }

  public void setGeodeticInformation(String geodeticInformation)
  {
    this.geodeticInformation = geodeticInformation;
  }
  
  public void setAgeOfLocationInformation(int ageOfLocationInformation)
  {
    this.ageOfLocationInformation = ageOfLocationInformation;
  }
  public void setCurrentLocationRetrieved(boolean currentLocationRetrieved)
  {
    this.currentLocationRetrieved = currentLocationRetrieved;
  }
  
  public String getCellGlobalId()
  {
    return cellGlobalId;
  }

  public String getServiceAreaId()
  {
    return serviceAreaId;
  }

  public String getLocationAreaId()
  {
    return locationAreaId;
  }
 
  public String getGeographicalInformation()
  {
    return geographicalInformation;
  }

  public String getGeodeticInformation()
  {
    return geodeticInformation;
  }
  
  public int getAgeOfLocationInformation()
  {
    return ageOfLocationInformation;
  }
  public boolean isCurrentLocationRetrieved()
  {
    return currentLocationRetrieved;
  }
  
	/**
	 * Prints the contents of the location information object.
	 * @return location information contents as string
	 */
	public String toString()
	{
	  StringBuffer message = new StringBuffer();
	        
	  String CRLF = System.getProperty("line.separator");
  
	  // The output always starts with a line separator and each printed field ends with one, so an
	  // object with nothing set renders as a single line separator.
	  message.append(CRLF);
  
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
    
	  if (ageOfLocationInformation != -1)
		  message.append(" Age of LocationInfo: "+Integer.toString(ageOfLocationInformation)+CRLF);
    
	  if (currentLocationRetrieved)
		  message.append(" CurrentLocationRetrieved: "+currentLocationRetrieved+CRLF);
    
	  return(message.toString());
	}
}
