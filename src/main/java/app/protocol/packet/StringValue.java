/*
 * Holds a string and encodes it as UTF-8 with type code 1, matching TYPE_STRING.
 */
package app.protocol.packet;

public final class StringValue extends TypedValue2 {
    public final String text;

    public StringValue(String text) {
        this.text = text;
    }

    @Override
    public void encode() throws Exception {
        this.typeCode = 1;
        this.payload = this.text.getBytes("UTF-8");
        // The cast keeps only the low 8 bits, so a 300-byte payload records a length of 44.
        this.length = (byte)this.payload.length;
    }
}
