package com.ibm.diameter.sh.avp;

import com.ibm.diameter.packet.Avp;
import com.ibm.diameter.packet.AvpValueUtil;
import com.ibm.diameter.packet.VsAvp;
import com.ibm.diameter.sh.ExperimentalResultCodes;
import com.ibm.diameter.sh.ResultCodes;
import com.ibm.diameter.sh.util.AuthSessionState;
import com.ibm.diameter.sh.util.CurrentLocation;
import com.ibm.diameter.sh.util.DataReference;
import com.ibm.diameter.sh.util.IdentitySet;
import com.ibm.diameter.sh.util.RequestedDomain;
import com.ibm.diameter.sh.util.SubsReqType;

import java.net.URI;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is a helper class which allows applications to validate AVP value.
 * 
 */
public class ShAvpValueValidation
{
    /**
     * No method here reads or writes instance state. Only static constants are used, so one
     * instance can serve any number of callers.
     */
    private static final String copyright = "\n" +
            "\n" +
            "Licensed Materials - Property of IBM \n" + 
            "\n" + 
            "5724-O05\n" + 
            "\n" + 
            "(C) Copyright IBM Corp. 2006  All Rights Reserved. \n" +
            "\n" + 
            "US Government Users Restricted Rights - Use, duplication, or \n" + 
            "disclosure restricted by GSA ADP Schedule Contract with \n" + 
            "IBM Corp.\n" +
            "\n"; 
    // -------------------------------------------------------------------------
    // static log section
    // -------------------------------------------------------------------------

    /** Logger instance used by this class */
    private static final Logger logger = Logger.getLogger("com.ibm.diameter.sh.avp",
            "com.ibm.diameter.sh.resources.ShInterfaceMsgs");

    // -------------------------------------------------------------------------
    // standard defintion section
    // -------------------------------------------------------------------------

    /** Class name is used by the logging utilties */
    private static final String CLASSNAME = "ShAvpValidation";

    // -------------------------------------------------------------------------
    // Contants defintion section
    // -------------------------------------------------------------------------

    /**
     * Version number
     */
    private static final String VERSIONNUMBER = "1.0";

    /**
     * Validate whether the given User-Identity AVP value is valid or not.
     * <p>
     * 
     * @param avps the avps contained in the User-Identity grouped AVP
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isUserIdentityValid(Vector avps) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isUserIdentityValid");

        boolean valid = true;

        // Validity depends on the children listed in the isGroupedValueValid switch. Cast failures
        // on a child propagate as exceptions.
        if (!this.isGroupedValueValid(avps))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isUserIdentityValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given MSISDN AVP value is valid or not.
     * <p>
     * 
     * @param value the MSISDN AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isMSISDNValid(byte[] value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isMSISDNValid");

        boolean valid = true;

        if (!this.isOctetStringValueValid(value))
        {
            valid = false;
            return valid;
        }

        // The MSISDN OctetString value may contain only digits and the characters ( ) + -
        String msisdnstr = new String(value);
        // This loop runs on the untrimmed characters. A value like " 5550100" passes the blank
        // check above but fails here on the leading space.
        char c[] = msisdnstr.toCharArray();
        // Only digits and ( ) + - are accepted. For example, "+1(555)-0100" is valid and "555
        // 0100" is not.
        for (int i = 0; i < c.length; i++)
        {
            if (Character.isDigit(c[i]))
                valid = true;
            else
            {
                if (c[i] == '(' || c[i] == ')' || c[i] == '+' || c[i] == '-')
                    valid = true;
                else
                {
                    // The flag is reset on every character, so only the first disallowed character
                    // decides the result. The loop stops there.
                    valid = false;
                    break;
                }
            }
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isMSISDNValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given User-Data AVP value is valid or not.
     * <p>
     * 
     * @param value the User-Data AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isUserDataValid(byte[] value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isUserDataValid");

        boolean valid = true;

        // User-Data content is not inspected beyond being non-blank.
        if (!this.isOctetStringValueValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isUserDataValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Data-Reference AVP value is valid or not.
     * <p>
     * 
     * @param value the Data-Reference AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isDataReferenceValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isDataReferenceValid");

        boolean valid = true;

        // Negative values are rejected before the table lookup, so the lookup only ever sees
        // non-negative values.
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        // The value must be any of the defined Avp Data objects
        else if (!DataReference.isDataReferenceDefined(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isDataReferenceValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Service-Indication AVP value is valid or not.
     * <p>
     * 
     * @param value the Service-Indication AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isServiceIndicationValid(byte[] value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isServiceIndicationValid");

        boolean valid = true;

        // Service-Indication content is not inspected beyond being non-blank.
        if (!this.isOctetStringValueValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isServiceIndicationValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Subs-Req-Type AVP value is valid or not.
     * <p>
     * 
     * @param subs_req_type the Subs-Req-Type AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isSubsReqTypeValid(int subs_req_type)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isSubsReqTypeValid");

        boolean valid = true;

        // There is no sign check here, so the lookup alone decides whether a negative value is
        // accepted.
        if (!SubsReqType.isSubsReqTypeDefined(subs_req_type))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isSubsReqTypeValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Requested-Domain AVP value is valid or not.
     * <p>
     * 
     * @param requested_domain the Requested-Domain AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isRequestedDomainValid(int requested_domain)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isRequestedDomainValid");

        boolean valid = true;

        // The result depends only on the RequestedDomain table.
        if (!RequestedDomain.isRequestedDomainDefined(requested_domain))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Current-Location AVP value is valid or not.
     * <p>
     * 
     * @param value the Current-Location AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isCurrentLocationValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isCurrentLocationValid");

        boolean valid = true;

        // The result depends only on the CurrentLocation table.
        if (!CurrentLocation.isCurrentLocationDefined(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isCurrentLocationValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Identity Set value is valid or not.
     * <p>
     * 
     * @param identity_set the Identity Set AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isIdentitySetValid(int identity_set)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isIdentitySetValid");

        boolean valid = true;

        // The result depends only on the IdentitySet table.
        if (!IdentitySet.isIdentitySetDefined(identity_set))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isIdentitySetValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Server-Name AVP value is valid or not.
     * <p>
     * 
     * @param value the Server-Name AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isServerNameValid(URI value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isServerNameValid");

        boolean valid = true;

        // Any non-null URI is accepted. A URI object has already been parsed, so its syntax is not
        // checked again.
        if (value == null)
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isServerNameValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Server-Name AVP value is valid or not.
     * <p>
     * 
     * @param value the Server-Name AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isServerNameValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isServerNameValid");

        boolean valid = true;

        // The empty string is rejected before isURIValid runs, so it yields false. A malformed
        // non-empty value makes this method throw instead of returning false.
        if (value == null || value.equals(""))
            valid = false;

        else if (!this.isURIValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isServerNameValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Supported-Feature AVP value is valid or not.
     * <p>
     * 
     * @param avps the avps contained in the Supported-Feature grouped AVP
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isSupportedFeaturesValid(Vector avps) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isSupportedFeaturesValid");

        boolean valid = true;

        // Validity depends on the children listed in the isGroupedValueValid switch, here
        // Vendor-Id, Feature-List-ID and Feature-List.
        if (!this.isGroupedValueValid(avps))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isSupportedFeaturesValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Feature-List-ID AVP value is valid or not.
     * <p>
     * 
     * @param value the Feature-List-ID AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isFeatureListIdValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isFeatureListIdValid");

        boolean valid = true;

        // Any non-negative value is accepted, and there is no range beyond the sign.
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isFeatureListIdValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Feature-List AVP value is valid or not.
     * <p>
     * 
     * @param value the Feature-List AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isFeatureListValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isFeatureListValid");

        boolean valid = true;

        // The list is treated as a plain Unsigned32, so a list with bit 31 set arrives negative
        // and is rejected.
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isFeatureListIdValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Supported-Applications AVP value is valid or not.
     * <p>
     * 
     * @param value the Supported-Applications AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isSupportedApplicationsValid(Vector value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isSupportedApplicationsValid");

        boolean valid = true;

        // Validity depends on the children listed in the isGroupedValueValid switch, here the
        // application and vendor ids.
        if (!this.isGroupedValueValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isSupportedApplicationsValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Public-Identity AVP value is valid or not.
     * <p>
     * 
     * @param public_identity the Public-Identity AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isPublicIdentityValid(String public_identity)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isPublicIdentityValid", public_identity);

        // The flag starts false, so any scheme other than sip:, sips: or tel: is rejected without
        // a check.
        boolean valid = false;

        if (public_identity == null || public_identity.equals(""))
            valid = false;

        else
        {
            // Trimming and lowercasing make the scheme match case-insensitive. For example, "
            // SIP:Alice@host " is accepted.
            public_identity = public_identity.trim();
            public_identity = public_identity.toLowerCase();
            // Now check Public ID upon Public ID format, support sip:, sips:, and
            // tel: URLs only
            if (public_identity.startsWith("sip:") || public_identity.startsWith("sips:"))
            {
                // the user part following the first colon must not be empty
                int colon_index = public_identity.indexOf(":");
                // The colon is at index 3 for "sip:" and 4 for "sips:". The value needs at least
                // one character after it, so "sip:" alone (length 4, 4 > 4 false) fails.
                if (public_identity.length() > colon_index + 1)
                {
                    char mychar = public_identity.charAt(colon_index + 1);
                    // Only the first character of the user part is checked. "sip:@host" fails, but
                    // "sip:a" passes with no host.
                    if (mychar != '@')
                        valid = true;
                }
                // else, it fails
            }

            // Else, check for TEL: URLs, for which we will check for all digits
            else if (public_identity.startsWith("tel:"))
            {
                String digits = null;
                // now look for the semi-colon
                int semi_colon_index = public_identity.indexOf(";");
                // Without a ';' the whole remainder after "tel:" is checked. With one, only the
                // text up to the first ';' is checked. For example, "tel:+1-555-0100;ext=1" checks
                // "+1-555-0100".
                if (semi_colon_index == -1)
                    digits = public_identity.substring(4);

                // else get a string between "tel:" and the ";"
                else
                    digits = public_identity.substring(4, semi_colon_index);

                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASSNAME, "isPublicIdentityValid",
                            "TEL URL digit substring is: ", digits);

                // Now check for digit characters in the substring
                char c[] = digits.toCharArray();
                // An empty digit string, as in "tel:" or "tel:;x", skips the loop and leaves the
                // value invalid.
                for (int i = 0; i < c.length; i++)
                {
                    if (Character.isDigit(c[i]))
                        valid = true;
                    else
                    {
                        // The same character rule as MSISDN applies: digits and ( ) + -. The first
                        // other character fails the value.
                        if (c[i] == '(' || c[i] == ')' || c[i] == '+' || c[i] == '-')
                            valid = true;
                        else
                        {
                            valid = false;
                            break;
                        }
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isPublicIdentityValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given Auth-Application-Id AVP value is valid or not.
     * <p>
     * 
     * @param value the Auth-Application-Id AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isAuthApplicationIdValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isAuthApplicationIdValid");

        boolean valid = true;

        // Only the sign is checked, and no application table is consulted.
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Acct-Application-Id AVP value is valid or not.
     * <p>
     * 
     * @param value the Acct-Application-Id AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isAcctApplicationIdValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isAcctApplicationIdValid");

        boolean valid = true;

        // Only the sign is checked, and no application table is consulted.
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isAcctApplicationIdValid");

        return valid;
    }

    /**
     * Validate whether the given Auth-Session-State AVP value is valid or not.
     * <p>
     * 
     * @param value the Auth-Session-State AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isAuthSessionStateValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isAuthSessionStateValid");

        boolean valid = true;

        // The result depends only on the AuthSessionState table.
        if (!AuthSessionState.isAuthSessionStateDefined(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isAuthSessionStateValid");

        return valid;
    }

    /**
     * Validate whether the given Destination-Host AVP value is valid or not.
     * <p>
     * 
     * @param value the Destination-Host AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isDestinationHostValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isDestinationHostValid");

        boolean valid = true;

        // A host name is checked only as URI syntax, through isHostAddressValid.
        if (!this.isHostNameValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isDestinationHostValid");

        return valid;
    }

    /**
     * Validate whether the given Destination-Realm AVP value is valid or not.
     * <p>
     * 
     * @param value the Destination-Realm AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isDestinationRealmValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isDestinationRealmValid");

        boolean valid = true;

        // A realm is checked only as URI syntax, so an empty string passes.
        if (!this.isRealmValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Experimental-Result AVP value is valid or not.
     * <p>
     * 
     * @param value the Experimental-Result AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isExperimentalResultValid(Vector value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isExperimentalResultValid");

        boolean valid = true;

        // Validity depends on the children listed in the isGroupedValueValid switch, here
        // Vendor-Id and Experimental-Result-Code.
        if (!this.isGroupedValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Experimental-Result-Code AVP value is valid or not.
     * <p>
     * 
     * @param value the Experimental-Result-Code AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isExperimentalResultCodeValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isExperimentalResultCodeValid");

        boolean valid = true;

        // The value should be any of the defined values
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        else if (!ExperimentalResultCodes.isExperimentalResultCodeDefined(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Failed AVP value is valid or not.
     * <p>
     * 
     * @param value the Failed AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isFailedAVPValid(Vector value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isFailedAVPValid");

        boolean valid = true;

        // Validity depends on the children listed in the isGroupedValueValid switch. Children with
        // unlisted codes are not checked.
        if (!this.isGroupedValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Origin-Host AVP value is valid or not.
     * <p>
     * 
     * @param value the Origin-Host AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isOriginHostValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isOriginHostValid");

        boolean valid = true;

        // A host name is checked only as URI syntax, through isHostAddressValid.
        if (!this.isHostNameValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Origin-Realm AVP value is valid or not.
     * <p>
     * 
     * @param value the Origin-Realm AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isOriginRealmValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isOriginRealmValid");

        boolean valid = true;

        // A realm is checked only as URI syntax, so an empty string passes.
        if (!this.isRealmValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Proxy-Info AVP value is valid or not.
     * <p>
     * 
     * @param value the Proxy-Info AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isProxyInfoValid(Vector value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isProxyInfoValid");

        boolean valid = true;

        // Validity depends on the children listed in the isGroupedValueValid switch, here
        // Proxy-Host and Proxy-State.
        if (!this.isGroupedValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Proxy-State AVP value is valid or not.
     * <p>
     * 
     * @param value the Proxy-State AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isProxyStateValid(byte[] value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isProxyStateValid");

        boolean valid = true;

        // A Proxy-State only has to be non-null and non-blank.
        if (!this.isOctetStringValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Result-Code AVP value is valid or not.
     * <p>
     * 
     * @param value the Result-Code AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isResultCodeValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isResultCodeValid");

        boolean valid = true;

        // Negatives are rejected first, and then the code must be in the ResultCodes table.
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        // The value should be any of the defined values
        else if (!ResultCodes.isResultCodeDefined(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Route-Record AVP value is valid or not.
     * <p>
     * 
     * @param value the Route-Record AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isRouteRecordValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isRouteRecordValid");

        boolean valid = true;

        // A Route-Record is checked only as URI syntax, and null fails.
        if (!this.isHostAddressValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Session-Id AVP value is valid or not.
     * <p>
     * 
     * @param value the Session-Id AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isSessionIdValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isSessionIdValid");

        boolean valid = true;

        // A Session-Id only has to be non-blank, and no format is enforced.
        if (!this.isUTF8StringValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Vendor-Id AVP value is valid or not.
     * <p>
     * 
     * @param value the Vendor-Id AVP's value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isVendorIdValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isVendorIdValid");

        boolean valid = true;

        // Only the sign is checked, and any non-negative vendor number passes.
        if (!this.isUnsigned32ValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Vendor-Specific-Application-Id AVP value is valid or not.
     * <p>
     * 
     * @param value the Vendor-Specific-Application-Id AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isVendorSpecificApplicationIdValid(Vector value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isVendorSpecificApplicationIdValid");

        boolean valid = true;

        // Validity depends on the children listed in the isGroupedValueValid switch, here
        // Vendor-Id and the application ids.
        if (!this.isGroupedValueValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given Proxy-Host AVP value is valid or not.
     * <p>
     * 
     * @param value the Proxy-Host AVP's value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isProxyHostValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isProxyHostValid");

        boolean valid = true;

        // A Proxy-Host is checked only as URI syntax, and null fails.
        if (!this.isHostAddressValid(value))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given value is valid or not.
     * <p>
     * 
     * @param value the value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isUTF8StringValueValid(String value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isUTF8StringValueValid");

        boolean valid = true;

        // Whitespace-only strings count as empty and fail.
        if (value == null || value.trim().equals(""))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given value is valid or not.
     * <p>
     * 
     * @param value the value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isOctetStringValueValid(byte[] value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isOctetStringValueValid");

        boolean valid = false;
        // The bytes are decoded with the platform default charset and trimmed. An array holding
        // only characters at or below U+0020 counts as empty, the same as null.
        if ((value != null) && (!new String(value).trim().equals("")))
            valid = true;

        return valid;
    }

    /**
     * Validate whether the given value is valid or not.
     * <p>
     * 
     * @param value the value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isUnsigned32ValueValid(int value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isUnsigned32ValueValid");

        boolean valid = true;

        // A Java int is signed, so Unsigned32 values at or above 2^31 arrive negative and are
        // rejected. For example, 0x80000001 reads as -2147483647 and fails.
        if (value < 0)
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given value is valid or not.
     * <p>
     * 
     * @param value the value
     * @return a flag indicating whether the value is valid or not.
     */
    public boolean isUnsigned64ValueValid(long value)
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isUnsigned64ValueValid");

        boolean valid = true;

        // The same limit applies here: Unsigned64 values at or above 2^63 arrive negative and
        // fail.
        if (value < 0)
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given value is valid or not.
     * <p>
     * 
     * @param value the value
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isGroupedValueValid(Vector value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isGroupedValueValid");

        boolean valid = true;
        // A null or empty child list makes the grouped value invalid without looking further.
        if (value == null || value.size() == 0)
        {
            valid = false;
            if (logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASSNAME, "isGroupedValueValid",
                        "Grouped Avp contains no Avp vector.");
        }
        else
        {
            if (logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASSNAME, "isGroupedValueValid", "Grouped Avp vector size is: "
                        + value.size());

            // These are overwritten for every child. The initial values never reach the switch.
            int avpCode = -1;
            AvpValueUtil avpValue = null;
            // Every element must be an Avp; any other element type throws ClassCastException out
            // of this method. The loop never stops early, so every child is checked and logged
            // even after one has failed.
            for (int i = 0; i < value.size(); i++)
            {
                // get the element and parse it
                Avp _gavp = (Avp) value.elementAt(i);
                if (_gavp instanceof Avp)
                {
                    avpCode = _gavp.getAvpCode();
                    avpValue = _gavp.getAvpValueUtil();
                }
                else
                {
                    avpCode = ((VsAvp) _gavp).getAvpCode();
                    avpValue = ((VsAvp) _gavp).getAvpValueUtil();
                }

                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASSNAME, "isGroupedValueValid",
                            "Grouped Avp contains Avp " + Integer.toString(avpCode));

                // Only the codes listed here are checked. Any other child code is skipped and
                // cannot make the group invalid. Children that are themselves grouped are not
                // looked into.
                switch (avpCode)
                {
                    // Auth-Application-Id
                    case ShAvpCodes.Auth_Application_Id:
                        // getValue() must return an Integer for the integer-typed codes, a String
                        // for Proxy-Host and Public-Identity, and a byte[] for Proxy-State and
                        // MSISDN. A different type throws ClassCastException to the caller.
                        if (!this.isAuthApplicationIdValid(((Integer) avpValue.getValue()).intValue()))
                            valid = false;
                        break;

                    // Acct-Application-Id
                    case ShAvpCodes.Acct_Application_Id:
                        if (!this.isAcctApplicationIdValid(((Integer) avpValue.getValue()).intValue()))
                            valid = false;
                        break;

                    // Vendor-Id
                    case ShAvpCodes.Vendor_Id:
                        if (!this.isVendorIdValid(((Integer) avpValue.getValue()).intValue()))
                            valid = false;
                        break;

                    // Proxy-Host
                    case ShAvpCodes.Proxy_Host:
                        // A null host string fails here through isHostAddressValid. Any parseable
                        // string passes.
                        if (!this.isProxyHostValid((String) avpValue.getValue()))
                        {
                            valid = false;
                            if (logger.isLoggable(Level.FINEST))
                                logger.logp(Level.FINEST, CLASSNAME, "isGroupedValueValid",
                                        "Proxy-Host Avp invalid.");
                        }
                        else if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST, CLASSNAME, "isGroupedValueValid",
                                    "Proxy-Host Avp valid.");
                        break;

                    // Proxy-State
                    case ShAvpCodes.Proxy_State:
                        // A null array or whitespace-only bytes make Proxy-State invalid.
                        if (!this.isProxyStateValid((byte[]) avpValue.getValue()))
                        {
                            valid = false;
                            if (logger.isLoggable(Level.FINEST))
                                logger.logp(Level.FINEST, CLASSNAME, "isGroupedValueValid",
                                        "Proxy-State Avp invalid.");
                        }
                        else if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST, CLASSNAME, "isGroupedValueValid",
                                    "Proxy-State Avp valid.");
                        break;

                    // Public-Identity
                    case ShAvpCodes.Public_Identity:
                        // Public-Identity children must use sip:, sips: or tel:, as checked by
                        // isPublicIdentityValid.
                        if (!this.isPublicIdentityValid((String) avpValue.getValue()))
                            valid = false;
                        break;

                    // Feature-List-ID
                    case ShAvpCodes.Feature_List_Id:
                        if (!this.isFeatureListIdValid(((Integer) avpValue.getValue()).intValue()))
                            valid = false;
                        break;

                    // Feature-List
                    case ShAvpCodes.Feature_List:
                        if (!this.isFeatureListValid(((Integer) avpValue.getValue()).intValue()))
                            valid = false;
                        break;

                    // MSISDN
                    case ShAvpCodes.MSISDN:
                        // MSISDN children get the full character check, not just the blank check.
                        if (!this.isMSISDNValid((byte[]) avpValue.getValue()))
                            valid = false;
                        break;

                    // Experimental-Result-Code
                    case ShAvpCodes.Experimental_Result_Code:
                        // The code must be non-negative and also appear in the
                        // ExperimentalResultCodes table.
                        if (!this.isExperimentalResultCodeValid(((Integer) avpValue.getValue()).intValue()))
                            valid = false;
                        break;
                }
            }
        }
        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isGroupedValueValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given host name is valid or not.
     * <p>
     * 
     * @param value the host name
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isHostNameValid(byte[] value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isHostNameValid");

        boolean valid = true;

        // The null test short-circuits, so new String never sees null. The decoded text is trimmed
        // before the String overload parses it.
        if (value == null || !this.isHostNameValid(new String(value).trim()))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given value is valid or not.
     * <p>
     * 
     * @param value the host address
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isHostNameValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isHostNameValid");

        boolean valid = true;

        if (!this.isHostAddressValid(value))
            valid = false;

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isHostNameValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given realm is valid or not.
     * <p>
     * 
     * @param value the realm
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isRealmValid(byte[] value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isRealmValid");

        boolean valid = true;

        // This overload rejects null and blank bytes before parsing, so it is stricter than the
        // String overload it delegates to.
        if (!this.isOctetStringValueValid(value))
            valid = false;

        else if (!this.isRealmValid(new String(value).trim()))
            valid = false;

        return valid;
    }

    /**
     * Validate whether the given realm is valid or not.
     * <p>
     * 
     * @param value the realm
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception
     */
    public boolean isRealmValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isRealmValid");

        // Null is invalid, and only a non-null value goes on to the parse.
        boolean valid = value != null;

        if (value != null)
        {
            // The value is trimmed before parsing, so leading and trailing whitespace never fails,
            // but inner spaces do. An empty or blank String parses as an empty URI and passes this
            // overload.
            try
            {
                // parsing only; a syntax error marks the realm invalid
                new URI(value.trim());
            }
            catch (Exception e)
            {
                valid = false;
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASSNAME, "isRealmValid", "Invalid realm name");
            }
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isRealmValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given hostname is valid or not.
     * <p>
     * 
     * @param hostName the host name
     * @return a flag indicating whether host name is valid or not.
     * @exception Exception
     */
    public boolean isHostAddressValid(String hostName) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isHostAddressValid");

        boolean valid = hostName != null;

        if (hostName != null)
        {
            try
            {
                // Trimming means surrounding whitespace never causes a parse failure.
                URI hostURI = new URI(hostName.trim());
                // The host component is not required, and the result of getHost() is ignored. A
                // bare name with no scheme parses as a relative path and still passes. Only a
                // URISyntaxException, for example from an inner space in "my host", makes it
                // invalid.
                hostURI.getHost();

                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASSNAME, "isHostAddressValid", "Host address is: " + hostName);
            }
            catch (Exception e)
            {
                valid = false;
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASSNAME, "isHostAddressValid", "Invalid host address detected.");
            }
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, "isHostAddressValid", new Boolean(valid));

        return valid;
    }

    /**
     * Validate whether the given URI is valid or not.
     * <p>
     * 
     * @param value the URI string
     * @return a flag indicating whether the value is valid or not.
     * @exception Exception if the value is not a valid URI
     */
    public boolean isURIValid(String value) throws Exception
    {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isURIValid");

        boolean valid = true;

        if (value != null)
            value = value.trim();

        try
        {
            new URI(value);
        }
        catch (Exception e)
        {
            valid = false;
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, CLASSNAME, "isURIValid", "Invalid URI value string");

            // A syntax error is thrown, not returned as false, so this method only ever returns
            // true. A null value reaches new URI(null), whose NullPointerException is caught and
            // rethrown here.
            throw new Exception("Invalid configurtion file: invalid URI value string");
        }

        return valid;
    }
}
