/*
 * Rebuilds a SessionDescription bean while XML is parsed. createValue makes the empty bean, then
 * the base deserializer hands each child's text or object to the try methods, which return true
 * when they consumed it. Only the line and content elements are taken, both stored as raw strings.
 */
package com.ibm.diameter.sh.util;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public class SessionDescription_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public SessionDescription_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue()
    {
        // This must run before any try method, since each one casts and writes into value.
        value = new SessionDescription();
    }

    protected boolean tryElementSetFromString (QName qname, String strValue)
    {
        // The == test compares references, so a match needs the incoming QName to be the same
        // instance as the constant; an equal but distinct QName falls through to false.
        if( qname == QName_0_35 ) // line
        {
            ((SessionDescription) value).setLine(strValue);
            return true;
        } // end if-block
        
        if( qname == QName_0_34 ) // content
        {
            ((SessionDescription) value).setContent(strValue);
            return true;
        } // end if-block
        
        return false;
    } // end tryElementSetFromString()
    protected boolean tryAttributeSetFromString (QName qname, String strValue)
    {
        return false;
    } // end tryAttributeSetFromString()
    protected boolean tryElementSetFromObject (QName qname, Object objValue)
    {
        // A null object counts as handled and leaves the bean unchanged, while any non-null object
        // is refused.
        if( objValue == null  )
            return true;
        
        
        return false;
    } // end tryElementSetFromObject()
    protected boolean tryElementSetFromList (QName qname, List listValue)
    {
        return false;
    }
    
	// Constants
	private static final QName QName_0_35 = QNameTable.createQName("", "line");
	private static final QName QName_0_34 = QNameTable.createQName("", "content");
}
