/*
 * Holds the Diameter command-header flag byte for each Sh request and answer and maps a command's
 * three-letter name to that byte. Each request constant is 0xC0, which sets bits 7 and 6, and each
 * answer constant is 0x40, which sets bit 6 only. getCommandFlags is static and uses only these
 * constants, so no instance is needed to call it.
 */
package com.ibm.diameter.sh.command;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ShCommandFlags {
   
   private static final String copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n(C) Copyright Example Vendor Inc. 2006 " +
      " All Rights Reserved. \n\nUS Government Users Restricted Rights - Use, duplication, or \ndisclosure restricted by GSA ADP Schedule Contract with \nExample Vendor Inc.\n\n";

   private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.command" ,"com.ibm.diameter.sh.resources.ShInterfaceMsgs");
   
   private final static String CLASSNAME = "ShCommandFlags";
   private final static String VERSIONNUMBER = "1.0";
   
   // Command Code Flags
   // R T Unused
   // 7 6 5 4 3 2 1 0
   public final static byte User_Data_Request                  = (byte)0xC0; // RTxxxxxx
   /**
    * The answer value differs from its request only in bit 7.
    */
   public final static byte User_Data_Answer                   = (byte)0x40; // xTxxxxxx
   public final static byte Profile_Update_Request             = (byte)0xC0; // RTxxxxxx
   public final static byte Profile_Update_Answer              = (byte)0x40; // xTxxxxxx
   public final static byte Subscribe_Notifications_Request    = (byte)0xC0; // RTxxxxxx 
   public final static byte Subscribe_Notifications_Answer     = (byte)0x40; // xTxxxxxx
   public final static byte Push_Notification_Request          = (byte)0xC0; // RTxxxxxx
   public final static byte Push_Notification_Answer           = (byte)0x40; // xTxxxxxx
   
   private HashMap map;
   
   public ShCommandFlags() {

   }
   
   /*-------------------------------------------------------------------------------------
    * FUNCTION
    *	This method is used to return the command flags for the given command name.
    * PARAMETERS
    *	command_name - (IN) The name of the command.
    * RETURN CODE
    *  flag         - (OUT) Return the flags represented in byte that are associated with
    *                       the given command name. Otherwise, it returns 0x20.
    *------------------------------------------------------------------------------------*/
   
   public static byte getCommandFlags(String command_name) {
      if(logger.isLoggable(Level.FINER)) 
         logger.entering(CLASSNAME, "getCommandFlags");
         
      // Default returned for any name not matched below, including lowercase forms; a null name
      // throws NullPointerException at the first equals call.
      byte flag = (byte)0x20;
      
      if (command_name.equals("PUA")) {
         flag = Profile_Update_Answer;
      } else if (command_name.equals("PUR")) {
         flag = Profile_Update_Request;
      } else if (command_name.equals("PNA")) {
         flag = Push_Notification_Answer;
      } else if (command_name.equals("PNR")) {
         flag = Push_Notification_Request;
      } else if (command_name.equals("SNA")) {
         flag = Subscribe_Notifications_Answer;
      } else if (command_name.equals("SNR")) {
         flag = Subscribe_Notifications_Request;
      } else if (command_name.equals("UDA")) {
         flag = User_Data_Answer;
      } else if (command_name.equals("UDR")) {
         flag = User_Data_Request;
      } 
            
      if(logger.isLoggable(Level.FINER)) {
         StringBuffer hexFlag = new StringBuffer();
         hexFlag.append("Command Flags  0x");
         // Masking with 0xFF stops sign extension, so a flag of 0xC0 logs as "c0" rather than
         // "ffffffc0".
         hexFlag.append(Integer.toHexString( flag & 0xFF ));
         logger.exiting(CLASSNAME, "getCommandFlags", hexFlag.toString());
      }
         
      return flag;
   }

}
