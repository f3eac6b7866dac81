package com.ibm.diameter.sh.util;

import java.net.URI;

/**
* The PublicIdentifiers class is used to store IMS public identities and
* MSISDNs which have been retrieved from an HSS Diameter Sh server using the
* Diameter Sh commands.
*/
public class PublicIdentifiers{

	private final static String CLASSNAME = "PublicIdentifiers";
	private final static String VERSIONNUMBER = "1.0";
	/**
	 * Both setters store the caller's arrays directly, and a null argument clears the field.
	 */
	private URI imsPublicIdentity[] = null;  // array of URIs
	private String MSISDN[] = null;          // array of Strings

    /**
    * Set IMSPublicIdentity.
    *
    * @param identifiersURIs array of URIs
    */
    public void setIMSPublicIdentity (URI identifiersURIs[]){
		this.imsPublicIdentity = identifiersURIs;
	}

    	/**
	* Set MSISDN array.
	*
	* @param msisdnStrings array of Strings used as the MSISDN array.
	*/
	public void setMSISDN (String msisdnStrings[]){
		this.MSISDN = msisdnStrings;
	}


    /**
    * Get IMSPublicIdentity. The returned value should be an array of URIs.
    * To convert each URI to an equivalent String, use the URI toString method.
    *
    * @return array of URIs
    */
	public URI[] getIMSPublicIdentity (){ return this.imsPublicIdentity; }

	  /**
    * Get MSISDN array.  The returned value should be an array of Strings.
    *
    * @return MSISDN array
    */
	public String[] getMSISDN (){ return this.MSISDN; }

	/**
	 * Creates a text representation of a PublicIdentifiers object.
	 *
	 * @return A text description of the object.
	 */
	public String toString() {
		// Lines here are split with "\n" rather than the platform line separator. All entries of
		// one array print on the same line.
		StringBuffer message = new StringBuffer();
		
		message.append("PublicIdentifiers object:");

		// An empty array prints its header with no entries, and null elements print as "null".
		if(imsPublicIdentity != null) {
			message.append("\n IMSPublicIdentity URIs Array: ");
			for(int index = 0; index < imsPublicIdentity.length; index++) {
				message.append(" IMSPublicIdentity: ");
				message.append(imsPublicIdentity[index]);
			}
		}
	
		if(MSISDN != null) {
			message.append("\n MSISDN String Array: ");
			for(int index = 0; index < MSISDN.length; index++) {
				message.append(" MSISDN: ");
				message.append(MSISDN[index]);
			}
		}
		
		return message.toString();
	}

}
