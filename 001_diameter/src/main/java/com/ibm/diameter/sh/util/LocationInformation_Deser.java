/*
 * Turns simple-typed XML child elements into a LocationInformation bean during deserialization.
 * createValue must run first, since every setter branch casts the inherited value field to
 * LocationInformation. tryElementSetFromString matches the element name against seven QName
 * constants and stores the text, parsing it to int or boolean for two of them. The attribute, list
 * and complex-object hooks accept nothing and only absorb null objects.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class LocationInformation_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public LocationInformation_Deser(
           Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new LocationInformation();
    }

    /**
     * Names are compared with ==, so a branch matches only when the caller passes the very QName
     * instance held in the constant, not merely an equal one. An unmatched name falls through to
     * false.
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        // Simple type element case
        if (qName == QName_0_49) {
            ((LocationInformation) value).setCellGlobalId(strValue);
            return true;
        }

        if (qName == QName_0_50) {
            ((LocationInformation) value).setServiceAreaId(strValue);
            return true;
        }

        if (qName == QName_0_51) {
            ((LocationInformation) value).setLocationAreaId(strValue);
            return true;
        }

        if (qName == QName_0_52) {
            ((LocationInformation) value).setGeographicalInformation(strValue);
            return true;
        }

        if (qName == QName_0_53) {
            ((LocationInformation) value).setGeodeticInformation(strValue);
            return true;
        }

        // ageOfLocationInformation is the only int field and currentLocationRetrieved the only
        // boolean one, and both go through SimpleDeserializer's parsers. The other five fields are
        // stored as the raw string.
        if (qName == QName_0_54) {
            ((LocationInformation) value).setAgeOfLocationInformation(
                SimpleDeserializer.parseint(strValue));
            return true;
        }

        if (qName == QName_0_55) {
            ((LocationInformation) value).setCurrentLocationRetrieved(
                SimpleDeserializer.parseboolean(strValue));
            return true;
        }

    return false;
    }

    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return false;
    }

    /**
     * A null object reports true for any name without touching the bean, so the field keeps the
     * value it had after createValue. Any non-null object is refused.
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        if (objValue == null) {
            return true;
        }
        // Complex type element/attribute case
    return false;
    }

    protected boolean tryElementSetFromList(QName qName, List listValue) {
        // Certain items just don't match known patterns
        return false;
    }


    // static final constants - QNames for getter/setter operations
    private static final QName QName_0_53 = QNameTable.createQName(
            "",
            "geodeticInformation");

    private static final QName QName_0_50 = QNameTable.createQName(
            "",
            "serviceAreaId");

    private static final QName QName_0_49 = QNameTable.createQName(
            "",
            "cellGlobalId");

    private static final QName QName_0_54 = QNameTable.createQName(
            "",
            "ageOfLocationInformation");

    private static final QName QName_0_52 = QNameTable.createQName(
            "",
            "geographicalInformation");

    private static final QName QName_0_55 = QNameTable.createQName(
            "",
            "currentLocationRetrieved");

    private static final QName QName_0_51 = QNameTable.createQName(
            "",
            "locationAreaId");
}//end class
