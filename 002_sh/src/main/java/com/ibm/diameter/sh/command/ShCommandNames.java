/*
 * Defines the three-letter names of the Sh commands as String constants. These are the same
 * strings that ShCommandCodes and ShCommandFlags match against.
 */
package com.ibm.diameter.sh.command;

import java.util.logging.Logger;

public class ShCommandNames {
   
   private static final String copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n(C) Copyright Example Vendor Inc. 2006 " +
      " All Rights Reserved. \n\nUS Government Users Restricted Rights - Use, duplication, or \ndisclosure restricted by GSA ADP Schedule Contract with \nExample Vendor Inc.\n\n";

   private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.command" ,"com.ibm.diameter.sh.resources.ShInterfaceMsgs");
   
   private final static String CLASSNAME = "ShCommandNames";
   private final static String VERSIONNUMBER = "1.0";
   
   /**
    * A request name and its answer name differ only in the last letter, R or A. Because both share
    * one command code, the name is what tells them apart.
    */
   public final static String User_Data_Request = "UDR";
   public final static String User_Data_Answer = "UDA";
   public final static String Profile_Update_Request = "PUR";
   public final static String Profile_Update_Answer = "PUA";
   public final static String Subscribe_Notifications_Request = "SNR";
   public final static String Subscribe_Notifications_Answer = "SNA";
   public final static String Push_Notification_Request = "PNR";
   public final static String Push_Notification_Answer = "PNA";

   /**
    * Does nothing beyond Object's constructor; every other member is static.
    */
   public ShCommandNames() {
      super();
   }

}
