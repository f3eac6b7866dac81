package com.ibm.diameter.sh.resources;

/**
 * Holds the message bundle and trace names shared by the Sh interface logging.
 */
public class ShTraceMessages
{

    // The name of the message bundle
    public static final String SH_INTERFACE_MSG_BUNDLE =
        "com.ibm.diameter.sh.resources.ShInterfaceMsgs";    
    
    // The trace name of the Sh interface
    public static final String SH_INTERFACE_TRACE_NAME="ShInterface";
}
