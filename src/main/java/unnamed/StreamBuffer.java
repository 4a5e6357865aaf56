/*
 * Wraps either a byte array for reading or a growable byte buffer for writing, each behind a Data
 * stream and tagged with a type byte. The reading constructor also hands the tag and bytes to
 * ChannelDispatcher.sendPacket. close shuts whichever stream was opened and ignores IOException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamBuffer
{
    public final DataOutputStream getDataOutput()
    {
        return dataOutput;
    }

    /**
     * In read mode the output buffer and stream stay null, so getDataOutput returns null and
     * getBytes throws here.
     */
    public StreamBuffer(byte b, byte _bytes[])
    {
        inputBuffer = null;
        dataInput = null;
        type = b;
        inputBuffer = new ByteArrayInputStream(_bytes);
        dataInput = new DataInputStream(inputBuffer);
        ChannelDispatcher.sendPacket(b, _bytes);
    }

    public StreamBuffer()
    {
        inputBuffer = null;
        dataInput = null;
    }

    public final DataInputStream getDataInput()
    {
        return dataInput;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    public StreamBuffer(byte b)
    {
        inputBuffer = null;
        dataInput = null;
        outputBuffer = null;
        dataOutput = null;
        type = b;
        outputBuffer = new ByteArrayOutputStream();
        dataOutput = new DataOutputStream(outputBuffer);
    }

    /**
     * Returns the bytes written so far; it works only after the one-byte constructor, since the
     * others leave outputBuffer null.
     */
    public final byte[] getBytes()
    {
        return outputBuffer.toByteArray();
    }

    public final void close()
    {

        try
        {
            if(isNotNull(dataInput))
                dataInput.close();
            if(isNotNull(dataOutput))
                dataOutput.close();
        }
        catch(IOException ignore) { }
    }
    public byte type;
    private ByteArrayInputStream inputBuffer;
    private DataInputStream dataInput;
    private ByteArrayOutputStream outputBuffer;
    private DataOutputStream dataOutput;
}
