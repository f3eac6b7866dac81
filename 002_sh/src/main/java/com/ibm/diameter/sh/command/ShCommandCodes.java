package com.ibm.diameter.sh.command;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sh command codes. Each answer uses the same code as its request, so the code alone cannot tell a
 * request from an answer; the command flags in ShCommandFlags differ between the two.
 */
public class ShCommandCodes {
   
   private static final String copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n\n5724-O05\n\n(C) Copyright Example Vendor Inc. 2006 " +
      " All Rights Reserved. \n\nUS Government Users Restricted Rights - Use, duplication, or \ndisclosure restricted by GSA ADP Schedule Contract with \nExample Vendor Inc.\n\n";

   private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.command" ,"com.ibm.diameter.sh.resources.ShInterfaceMsgs");
   
   private final static String CLASSNAME = "ShCommandCodes";
   private final static String VERSIONNUMBER = "1.0";

   public final static int User_Data_Request                  = 306;
   public final static int User_Data_Answer                   = 306;
   public final static int Profile_Update_Request             = 307;
   public final static int Profile_Update_Answer              = 307;
   public final static int Subscribe_Notifications_Request    = 308;
   public final static int Subscribe_Notifications_Answer     = 308;
   public final static int Push_Notification_Request          = 309;
   public final static int Push_Notification_Answer           = 309;
   
   /*-------------------------------------------------------------------------------------
    * FUNCTION
    *	This method is used to return the command code associated with a given Diameter 
    *  command name.
    * PARAMETERS
    *	command_name - (IN) The command name to retrieve the command code for. 
    * RETURN CODE
    *  code         - (OUT) If a code is found for the given command name, the associated 
    *                       command code are converted into an int value. Otherwise it
    *											 return -1.
    *------------------------------------------------------------------------------------*/
   
   public static int getCommandCode(String command_name) {
      // Names are matched case-sensitively. A null name throws NullPointerException, and an
      // unknown name gives -1.
      if(logger.isLoggable(Level.FINER)) 
         logger.entering(CLASSNAME, "getCommandCode");
         
      int code = -1;
      
      if ( command_name.equals("UDR") ) {
         code = ShCommandCodes.User_Data_Request;
      } else if ( command_name.equals("UDA") ) {
         code = ShCommandCodes.User_Data_Answer;
      } else if ( command_name.equals("PUR") ) {
         code = ShCommandCodes.Profile_Update_Request;
      } else if ( command_name.equals("PUA") ) {
         code = ShCommandCodes.Profile_Update_Answer;
      } else if ( command_name.equals("SNR") ) {
         code = ShCommandCodes.Subscribe_Notifications_Request;
      } else if ( command_name.equals("SNA") ) {
         code = ShCommandCodes.Subscribe_Notifications_Answer;
      } else if ( command_name.equals("PNR") ) {
         code = ShCommandCodes.Push_Notification_Request;
      } else if ( command_name.equals("PNA") ) {
         code = ShCommandCodes.Push_Notification_Answer;
      }    
        
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getCommandCode",  new Integer (code));
         
      return code;
   }  
   
   /*-------------------------------------------------------------------------------------
    * FUNCTION
    *	This method is used to return the name associated with a given Diameter
    *  command code.
    * PARAMETERS
    *	command_code - (IN) The command code to retrieve the name for. 
    * RETURN CODE
    *  code         - (OUT) If a name is found for the given command code, it returns in 
    *                       String format. Otherwise, it returns null.
    *------------------------------------------------------------------------------------*/
    
   public static String getCommandName(int command_code) {
      if(logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, "getCommandName");
         
      // Each answer constant equals its request constant, so the request branch always matches
      // first. For example, 306 gives "UDR", never "UDA". Unknown codes give null.
      String name = null;
      
      if ( command_code == ShCommandCodes.User_Data_Request ) {
         name = "UDR";
      } else if ( command_code == ShCommandCodes.User_Data_Answer ) {
         name = "UDA";
      } else if ( command_code == ShCommandCodes.Profile_Update_Request ) {
         name = "PUR";
      } else if ( command_code == ShCommandCodes.Profile_Update_Answer ) {
         name = "PUA";
      } else if ( command_code == ShCommandCodes.Subscribe_Notifications_Request ) {
         name = "SNR";
      } else if ( command_code == ShCommandCodes.Subscribe_Notifications_Answer ) {
         name = "SNA";
      } else if ( command_code == ShCommandCodes.Push_Notification_Request ) {
         name = "PNR";
      } else if ( command_code == ShCommandCodes.Push_Notification_Answer ) {
         name = "PNA";
      }
      if(logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, "getCommandName",  name);
      
      return name;
   } 
   
}
