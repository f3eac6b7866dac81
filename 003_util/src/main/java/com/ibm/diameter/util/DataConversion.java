package com.ibm.diameter.util;

import com.ibm.diameter.packet.Avp;

import java.net.URI;
import java.util.List;
import java.util.Vector;

/**
 * This class has two principal responsibilities:
 * <ol>
 *   <li>
 *   To provide methods for converting the different Java collection classes
 *   to types that can be used in the Diameter API building methods</li>
 *   <li>
 *   To provide methods for setting the flags in a Diameter command header
 *   </li>
 * </ol>
 */
public class DataConversion {
    final static String copyright =
	"\n\nLicensed Materials - Property of IBM \n\n" +
	    "5724-O05\n\n(C) Copyright IBM Corp. 2006  All Rights Reserved. \n\n" +
	    "US Government Users Restricted Rights - Use, duplication, or \n" +
	    "disclosure restricted by GSA ADP Schedule Contract with \n" +
	    "IBM Corp.\n\n";

    /*
     ********************************************************************
     * Global variables
     ********************************************************************
     */
    private static final String CLASSNAME   = "DataConversion";
    private static final String VERSIONNUMBER = "1.0"; 

    /*
     ********************************************************************
     * Diameter command header flag masks
     ********************************************************************
     */
    
    public static final byte P_BIT = 0x40; // Denotes if msg is proxyable (or routable)
    public static final byte E_BIT = 0x20; // Denotes whether an answer message is a protocol error message
    public static final byte T_BIT = 0x10; // Denotes potential request is a re-transmission

    /*
     ********************************************************************
     * Conversion methods
     ********************************************************************
     */
    
    /**
     * This returns a Vector containing AVPs from an array of AVPs
     *
     * @param avps An array of AVPs
     * @return A Vector containing the AVPs from the array
     */
    public static Vector Avps2Vector(Avp[] avps) {
        // The array order is kept. A null array throws NullPointerException.
        Vector vec = new Vector();
        for (int i=0; i<avps.length; i++) {
            vec.addElement(avps[i]);
        }
        
        return vec;
    }
    
    /**
     * This returns an array of AVPs from a Vector containing AVPs
     *
     * @param vec A Vector containing AVPs
     * @return An array of AVPs
     */
    public static Avp[] Vector2Avps(Vector vec) {
        Avp[] avps = new Avp[vec.size()];
        // copyInto throws ArrayStoreException if any element is not an Avp. The array is sized to
        // the Vector, so it has no trailing nulls.
        vec.copyInto(avps);
        return avps;
    }
    
    /**
     * This method converts a List consisting of URI objects to
     * an array of URIs.
     *
     * @param list A List consisting of URI objects
     * @return An array of URIs
     */
    public static URI[] List2URIArray(List list) {
        URI uris[] = null;
        // An empty list gives null, not a zero-length array, so callers must handle null. A null
        // list throws NullPointerException.
        if (list.isEmpty() == false) {
            uris = new URI[list.size()];
            // The array is exactly list.size() long, so toArray fills it in place. An element that
            // is not a URI throws ArrayStoreException.
            list.toArray(uris);
        }
        return uris;
    }
    
    /**
     * This method converts a List consisting of String objects to
     * an array of Strings.
     *
     * @param list A List consisting of String objects
     * @return An array of Strings
     */
    public static String[] List2StringArray(List list) {
        String[] stringData = null;
        // As with the URI conversion, an empty list gives null rather than an empty array.
        if (list.isEmpty() == false) {
            stringData = new String[list.size()];
            list.toArray(stringData);
        }
        return stringData;
    }

    /**
     * This method converts a Vector consisting of String objects to
     * an array of String objects.
     *
     * @param vec A Vector consisting of String objects
     * @return An array of String objects
     */
    public static String[] Vector2StringArray(Vector vec) {
        String[] strArray = new String[vec.size()];
        // Unlike the List converters, an empty Vector gives a zero-length array.
        vec.copyInto(strArray);
        return strArray;
    }
    
    /**
     * This method converts a Vector consisting of Integer objects to
     * an int array.
     *
     * @param vec A Vector consisting of Integer objects
     * @return An int array
     */
    public static int[] Vector2IntArray(Vector vec) {
        int[] intArray = new int[vec.size()];
        
        for(int i=0; i < vec.size(); i++) {
            // Every element must be a non-null Integer; anything else throws ClassCastException or
            // NullPointerException.
            intArray[i] = ((Integer)vec.elementAt(i)).intValue();
        }
        return intArray;
    }

    /*
     ********************************************************************
     * Methods to set Diameter header flags
     ********************************************************************
     */

    /**
     * Sets the P flag in the next outgoing Diameter command header.
     *
     * @param value A boolean indicating whether the flag should be set or not.
     * @param pktCommandFlags A byte value.
     * @return A byte value with the P flag set or unset according 
     * to the boolean parameter.
     */
    public static byte setPBit(boolean value, byte pktCommandFlags) {
	if (value == true) {
	    // Only the P bit changes and the other flags in the byte are kept; 0x80 becomes 0xC0.
	    pktCommandFlags |= P_BIT;
	}
	else {
	    // ~P_BIT is an int, and the compound assignment narrows it back to a byte. Only the P bit
	    // is cleared; 0xC0 becomes 0x80.
	    pktCommandFlags &= ~P_BIT;
	}
	return pktCommandFlags;
    }
    
    /**
     * Sets the E flag in the next outgoing Diameter command header.
     *
     * @param value A boolean indicating whether the flag should be set or not.
     * @param pktCommandFlags A byte value.
     * @return A byte value with the E flag set or unset according 
     * to the boolean parameter.
     */
    public static byte setEBit(boolean value, byte pktCommandFlags) {
	if (value == true) {
            pktCommandFlags |= E_BIT;
        }
        else {
            pktCommandFlags &= ~E_BIT;
	}
	return pktCommandFlags;
    }
    
    /**
     * Sets the T flag in the next outgoing Diameter command header.
     *
     * @param value A boolean indicating whether the flag should be set or not.
     * @param pktCommandFlags A byte value.
     * @return A byte value with the T flag set or unset according 
     * to the boolean parameter.
     */
    public static byte setTBit(boolean value, byte pktCommandFlags) {
	if (value == true) {
	    pktCommandFlags |= T_BIT;
	}
	else {
	    pktCommandFlags &= ~T_BIT;
	}
	return pktCommandFlags;
    }
    
    /**
     * Conversion from Long (i.e. Integer64, Unsigned32, etc)
     * to byte array (i.e. OctetString)
     *
     * @param lvalue The Long value
     * @return A byte array
     */
    public static byte[] toBytes(long lvalue) {
        // The output is always 4 bytes, least significant first: 0x01020304L gives {0x04, 0x03,
        // 0x02, 0x01}. Bits above 32 are dropped, so 4294967296L gives four zero bytes and -1L
        // gives four 0xFF bytes.
        byte[] retval = new byte[4];
        
        /* Bytes are stored from the least significant to the most
         * significant. Only the low 32 bits are kept, so the value
         * must be between 0 and 4294967295L
         */
        retval[0] = (byte)(lvalue & 0xFF);
        retval[1] = (byte)((lvalue >>> 8) & 0xFF);
        retval[2] = (byte)((lvalue >>> 16) & 0xFF);
        retval[3] = (byte)((lvalue >>> 24) & 0xFF);
        return retval;
    }
    
    /**
     * From OctetString to Long.
     * @param src The byte array
     * @return <code>Long</code> built from the byte array, or <code>null</code> if
     * could not be handled as 32-bit
     */
    public static Long fromBytes(byte[] src) {
        long lvalue = 0;
        
        if (src == null) return null;
        // Only exactly 4 bytes are accepted; any other length yields null rather than an
        // exception.
        if (src.length != 4) return null;
        
        lvalue = (long)src[0];
        // Widening a byte to long extends its sign, so each byte must be masked. For example, byte
        // 0xFF widens to -1L and becomes 255 only after the mask. {0x04, 0x03, 0x02, 0x01} gives
        // 0x01020304 = 16909060. The result is always between 0 and 4294967295, so toBytes
        // followed by fromBytes restores any value in that range.
        lvalue &= 0xFFL;
        lvalue |= (((long)src[1]) << 8) & 0xFF00L;
        lvalue |= (((long)src[2]) << 16) & 0xFF0000L;
        lvalue |= ((long)src[3] << 24) & 0xFF000000L;
        
        return new Long(lvalue);
    }
}
