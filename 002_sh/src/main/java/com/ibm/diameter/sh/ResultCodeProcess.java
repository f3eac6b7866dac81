/*
 * Turns a Diameter Result-Code, or the Experimental-Result-Code when the Result-Code is -1, into a
 * text result for Sh answers. Only the two success codes return normally. Every other case builds
 * a "<code> <description>" text, logs it at SEVERE under a message key chosen by the answer
 * command, and throws. Defined codes throw with that text, while undefined codes throw
 * SERVICE_UNAVAILABLE, so a normal return always means success.
 */
package com.ibm.diameter.sh;

import com.ibm.diameter.sh.command.ShCommandCodes;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Takes the result code and Experimental result code and returns the description of the result code.
 * Non-success codes are logged and raised as exceptions.
 *
 */
public class ResultCodeProcess
{
        private final static String copyright =
                "\n\nLicensed Materials - Property of Sample Vendor \n\n5724-O05\n\n" +
                "(C) Copyright Sample Vendor 2006  All Rights Reserved. \n\n" +
                "US Government Users Restricted Rights - Use, duplication, or \n" +
                "disclosure restricted by GSA ADP Schedule Contract with \n" +
                "Sample Vendor.\n\n";

        /**
         * Shares the same logger name and resource bundle as ProfileUpdateRequest. The SEVERE keys
         * such as PUA_ERROR_RESULT are therefore bundle entries.
         */
        private static final Logger logger =
                Logger.getLogger("com.ibm.diameter.sh.base","com.ibm.diameter.sh.resources.ShInterfaceMsgs");

        private static final String CLASSNAME = "ResultCodeProcess";

        private static final String VERSIONNUMBER = "1.0";

        /**
         * Retrieve the description for the Result-Code or Experimental-Result-Code
         * @param result_code
         * @param experimental_result_code
         * @param failed_avps
         * @param command
         * @return String result_string
         */
       public String getResultString(int result_code,
                                      int experimental_result_code,
                                      Vector failed_avps,
                                      int command) throws Exception
        {
                if (logger.isLoggable(Level.FINER))
                        logger.entering(CLASSNAME,"getResultString");

                StringBuffer result;
                String result_string = "";

                // Callers pass -1 as the Result-Code when the answer carried an
                // Experimental-Result instead. That value selects the experimental branch, and
                // every other value is handled as a base result code.
                switch (result_code) {

                case -1: // Experimental Code

                     StringBuffer expResult = new StringBuffer();
                     // A defined experimental code produces its number followed by the text from
                     // Result_Map. An undefined one produces only
                     // "UNKNOWN_EXPERIMENTAL_RESULT_CODE", without the number, unlike the default
                     // branch.
                     if (ExperimentalResultCodes.isExperimentalResultCodeDefined(experimental_result_code)) {
                         expResult.append(Integer.toString(experimental_result_code)).append(" ");
                         expResult.append((String)ExperimentalResultCodes.Result_Map.get(new Integer(experimental_result_code)));
                     }
                     else {
                         expResult.append("UNKNOWN_EXPERIMENTAL_RESULT_CODE");                      	
                     }
                     result_string = expResult.toString();

                     // Only the three Sh answer commands get a SEVERE log entry. Any other command
                     // value is not logged here but still throws below.
                     switch (command) {

                     case ShCommandCodes.User_Data_Answer:
                        if (logger.isLoggable(Level.SEVERE))
                            logger.logp(Level.SEVERE,CLASSNAME,"getResultString","UDA_EXP_RESULT",result_string);

                        break;

                     case ShCommandCodes.Profile_Update_Answer:
                        if (logger.isLoggable(Level.SEVERE))
                            logger.logp(Level.SEVERE,CLASSNAME,"getResultString","PUA_EXP_RESULT",result_string);

                        break;

                     case ShCommandCodes.Subscribe_Notifications_Answer:
                        if (logger.isLoggable(Level.SEVERE))
                            logger.logp(Level.SEVERE,CLASSNAME,"getResultString","SNA_EXP_RESULT",result_string);

                        break;

                     }

                     // Defined experimental codes throw with the built text, so the caller's
                     // exception message carries the code and its description. Undefined codes
                     // fall back to SERVICE_UNAVAILABLE, and the built text appears only in the
                     // log.
                     if (ExperimentalResultCodes.isExperimentalResultCodeDefined(experimental_result_code)) {
                         throw new Exception(result_string);                    	 
                     }
                     else {
                         throw new Exception("SERVICE_UNAVAILABLE");                            	 
                     }

                // Only these two codes return a value. Every path after this point ends in a
                // throw, so no case falls through.
                case ResultCodes.DIAMETER_SUCCESS:
                case ResultCodes.DIAMETER_LIMITED_SUCCESS:

                     // The success path returns the bare description from ResultCodes, without the
                     // numeric code. Error paths prefix the number instead.
                     result_string =  ResultCodes.getResultString(result_code);

                     if (logger.isLoggable(Level.FINER))
                        logger.exiting(CLASSNAME,"getResultString",result_string);

                     return(result_string);

                default:

                     // For example, an undefined code 9999 gives "9999 UNKNOWN_RESULT_CODE". That
                     // text is logged, and the exception thrown below carries SERVICE_UNAVAILABLE.
                     result = new StringBuffer();
                     result.append(Integer.toString(result_code)).append(" ");
                     if (ResultCodes.isResultCodeDefined(result_code)) {
                         result.append(ResultCodes.getResultString(result_code));
                     } else {
                         result.append("UNKNOWN_RESULT_CODE");                     	 
                     }
                     result_string = result.toString();

                     switch (command) {

                     case ShCommandCodes.User_Data_Answer:
                         if (logger.isLoggable(Level.SEVERE))
                            logger.logp(Level.SEVERE,CLASSNAME,"getResultString","UDA_ERROR_RESULT",result_string);

                         break;

                     case ShCommandCodes.Profile_Update_Answer:
                         if (logger.isLoggable(Level.SEVERE))
                            logger.logp(Level.SEVERE,CLASSNAME,"getResultString","PUA_ERROR_RESULT",result_string);

                         break;

                     case ShCommandCodes.Subscribe_Notifications_Answer:
                         if (logger.isLoggable(Level.SEVERE))
                            logger.logp(Level.SEVERE,CLASSNAME,"getResultString","SNA_ERROR_RESULT",result_string);

                         break;

                     }

                     // The thrown message carries the code and description only when ResultCodes
                     // knows the code. Otherwise the caller sees the same SERVICE_UNAVAILABLE used
                     // for transport failures.
                     if (ResultCodes.isResultCodeDefined(result_code)) {
                         throw new Exception(result_string);                    	 
                     }
                     else {
                         throw new Exception("SERVICE_UNAVAILABLE");                            	 
                     }
                 }
      }
}
