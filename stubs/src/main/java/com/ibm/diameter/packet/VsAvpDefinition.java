/* Stand-in for the WebSphere Diameter base stack: a vendor AVP definition of the dictionary. The decoder uses only
 * the class of the value prototype; the other fields are kept as given (they never rewrite flags). */
package com.ibm.diameter.packet;

public class VsAvpDefinition {

    private final int avpCode;
    private final String avpName;
    private final int avpType;
    private final AvpValueUtil valueProto;
    private final AvpValidatorUtil validator;
    private final int vendorId;
    private final boolean mandatory;
    private final boolean protectedFlag;
    private final boolean unmanaged;

    public VsAvpDefinition(int avpCode, String avpName, int avpType, AvpValueUtil valueProto, AvpValidatorUtil validator,
            int vendorId, boolean mandatory, boolean protectedFlag, boolean unmanaged) {
        this.avpCode = avpCode;
        this.avpName = avpName;
        this.avpType = avpType;
        this.valueProto = valueProto;
        this.validator = validator;
        this.vendorId = vendorId;
        this.mandatory = mandatory;
        this.protectedFlag = protectedFlag;
        this.unmanaged = unmanaged;
    }

    /** A fresh value holder of the prototype's class, for one decoded AVP. */
    AvpValueUtil newValue() {
        try {
            return valueProto.getClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No value holder for AVP " + avpName, e);
        }
    }
}
