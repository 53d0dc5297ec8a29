/*
 * Builds one packet by hand in a Netty buffer and decodes it: a 40000-character metadata string,
 * longer than a signed 16-bit length can hold, must come back whole as a single TCPMessage, along
 * with its extension info.
 */
package com.drarevel.connectx.netty;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drarevel.connectx.protobuf.TCPMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.util.CharsetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The long connection's packet decoder reads the metadata length as the two unsigned bytes the encoder writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PacketDecoderTest {

    @Test
    public void metadataLongerThan32767BytesIsDecoded() {
        // 40000 is above 32767 but below 65535, so its length fits two bytes only when they are
        // read as unsigned.
        char[] chars = new char[40000];
        Arrays.fill(chars, 'm');
        String metadata = new String(chars);
        String extInfo = "{\"reqId\":\"r1\"}";

        ByteBuf in = Unpooled.buffer();
        in.writeByte(78);
        in.writeByte(1);
        in.writeByte(2);
        in.writeByte(3);
        in.writeByte(1);
        // The encoder's own writer puts down the metadata and its two-byte length, so the decoder
        // is tested against exactly what the encoder sends.
        new PacketEncoder().writeShortString(in, metadata);
        in.writeInt(extInfo.length());
        in.writeBytes(extInfo.getBytes(CharsetUtil.UTF_8));
        in.writeInt(0);

        List<Object> out = new ArrayList<>();
        new PacketDecoder().decode(null, in, out);

        // A single message out means the decoder read the packet as one.
        assertEquals(1, out.size());
        TCPMessage msg = (TCPMessage) out.get(0);
        assertEquals(metadata, msg.getMetadata());
        assertEquals(extInfo, msg.getExtInfo());
    }
}
