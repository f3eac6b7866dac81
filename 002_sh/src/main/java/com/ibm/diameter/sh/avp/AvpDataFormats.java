/*
 * Names the Diameter AVP data formats as string constants, from OctetString through Address, so
 * code can label or compare an AVP's format by text.
 */
package com.ibm.diameter.sh.avp;

import java.util.logging.Logger;

public class AvpDataFormats {

   private static final String copyright =
       "\n\nLicensed Materials - Property of IBM \n\n" +
       "5724-O05\n\n" +
       "(C) Copyright IBM Corp. 2006  All Rights Reserved. \n\n" +
       "US Government Users Restricted Rights - Use, duplication, or \n" +
       "disclosure restricted by GSA ADP Schedule Contract with \n" +
       "IBM Corp.\n\n"; 

   private static final Logger logger =
      Logger.getLogger( "com.ibm.diameter.sh.avp",
                        "com.ibm.diameter.sh.resources.ShInterfaceMsgs" );


   private static final String CLASSNAME = "AvpDataFormats";
   private static final String VERSIONNUMBER = "1.0";


   /**
    * Each value equals its field name exactly, so a format read as text can be tested with equals
    * against these constants. The test is case-sensitive: "utf8string" matches none of them.
    */
   public static final String OctetString     = "OctetString";
   public static final String Integer32       = "Integer32";
   public static final String Integer64       = "Integer64";
   public static final String Unsigned32      = "Unsigned32";
   public static final String Unsigned64      = "Unsigned64";
   public static final String Grouped         = "Grouped";
   public static final String UTF8String      = "UTF8String";
   public static final String DiameterURI     = "DiameterURI";
   public static final String DiameterIdentity= "DiameterIdentity";
   public static final String Enumerated      = "Enumerated";
   public static final String Time            = "Time";
   /**
    * Same text as UserProfileXMLParserConstants.ADDRESS, though the two constants are independent.
    */
   public static final String Address         = "Address";
   
   
}
