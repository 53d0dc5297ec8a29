package com.sankuai.moviepro.common.time;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

@SuppressFBWarnings("DM_NEXTINT_VIA_NEXTDOUBLE")
public class NtpClient {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Received NTP-corrected time-stamp.
     */
    public long ntpTime;
    /**
     * Received time-stamp through this device uptime in milli-second.
     */
    public long elapsedRealtime;
    /**
     * Round trip delay in milli-second.
     */
    public long roundTripDelay;
    /**
     * Local system clock offset in milli-second.
     */
    public long clockOffset;

    /**
     * Read a big-endian 32-bit integer from offset position in byte array.
     *
     * @param bytes  The byte array to read integer from.
     * @param offset The starting offset within the array to read integer from.
     * @return A <code>long</code> containing the read 32-bit unsigned integer.
     */
    public final long readUnsignedInt(final byte[] bytes, int offset) {
        // bytes must hold indexes offset through offset + 3. The result always lies in
        // 0..4294967295.
        if (PatchProxy.isSupport(new Object[]{bytes, offset}, this, changeQuickRedirect, 10816328)) {
            return (long) PatchProxy.accessDispatch(new Object[]{bytes, offset}, this, changeQuickRedirect, 10816328);
        }
        // transform from signed bytes to unsigned ints, then to longs so
        // that 128 becomes 128 instead of -128.
        // 0 ~ 127 remain unchanged while fixing negative values

        int b1 = bytes[offset];
        // For example, byte 0xF0 reads as -16, and 0x80 + (-16 & 0x7f) = 128 + 112 = 240.
        if ((b1 & 0x80) == 0x80) {
            b1 = 0x80 + (b1 & 0x7f); // 128 + (offset for negative value)
        }

        int b2 = bytes[offset + 1];
        if ((b2 & 0x80) == 0x80) {
            b2 = 0x80 + (b2 & 0x7f);
        }

        int b3 = bytes[offset + 2];
        if ((b3 & 0x80) == 0x80) {
            b3 = 0x80 + (b3 & 0x7f);
        }

        int b4 = bytes[offset + 3];
        if ((b4 & 0x80) == 0x80) {
            b4 = 0x80 + (b4 & 0x7f);
        }

        // Shifting as long keeps FF FF FF FF at 4294967295 instead of going negative. Bytes 00 00
        // 01 00 give 256.
        return ((long) b1 << 24) + ((long) b2 << 16) + ((long) b3 << 8) + b4;
    }

    /**
     * Reads the NTP time stamp at the given offset in the buffer and returns it
     * as a system time (milliseconds since January 1, 1970).
     *
     * @param bytes  NTP result buffer.
     * @param offset Offset of the timestamp field in result buffer.
     * @return System time corresponding to the specified NTP time.
     */
    public final long readTimestamp(final byte[] bytes, int offset) {
        if (PatchProxy.isSupport(new Object[]{bytes, offset}, this, changeQuickRedirect, 13262824)) {
            return (long) PatchProxy.accessDispatch(new Object[]{bytes, offset}, this, changeQuickRedirect, 13262824);
        }
        long seconds = readUnsignedInt(bytes, offset);
        seconds *= 1000L;
        // The 32-bit fraction counts units of 1/2^32 second, so 0x80000000 gives 500 ms. The
        // division truncates toward zero.
        long fraction = ((readUnsignedInt(bytes, offset + 4) * 1000L) / 0x100000000L);

        // Subtracts the 1900-to-1970 offset of 2208988800 s in milliseconds. This matches the
        // 0x83AA7E80 seconds added in writeTimestamp.
        return seconds + fraction - 2208988800_000L;
    }

    /**
     * timeout is in milliseconds. Any exception (lookup, send, timeout) returns false and leaves
     * the result fields unchanged, since they are written only after a full response.
     */
    public boolean requestTime(final String host, final int timeout) {
        if (PatchProxy.isSupport(new Object[]{host, new Integer(timeout)}, this, changeQuickRedirect, 13944256)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{host, new Integer(timeout)}, this, changeQuickRedirect, 13944256);
        }

        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress inetAddress = InetAddress.getByName(host);
            // 48 bytes is the NTP header size. The response is received into this same buffer and
            // overwrites the request.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, inetAddress, 123);

            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = 0x1b;

            // get current time and write it to the request packet
            final long requestTime = System.currentTimeMillis();
            // The monotonic clock times the round trip, so a wall-clock change during the request
            // does not skew responseTime.
            final long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);

            socket.send(request);

            // Read the response.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            final long responseTicks = SystemClock.elapsedRealtime();
            final long responseTime = requestTime + (responseTicks - requestTicks);

            // extract the results
            final long originTime = readTimestamp(buffer, 24);    // 客户端发送NTP请求报文的时间，Origin
            final long receiveTime = readTimestamp(buffer, 32);     // 服务器收到客户端的请求的本机时间，Receive
            final long transmitTime = readTimestamp(buffer, 40);   // 服务器返回NTP响应报文的本机时间，Transmit
            // 公式：(t1−t0)+(t2−t3))/2 == (T2−T1)+(T3−T4))/2
            long clockOffset = ((receiveTime - originTime) + (transmitTime - responseTime)) / 2;

            // For example, origin 1000, receive 1600, transmit 1610 and response 1210 give an
            // offset of (600 + 400) / 2 = 500. A positive offset means the server is ahead of the
            // local clock.
            this.ntpTime = responseTime + clockOffset;
            this.elapsedRealtime = responseTicks;
            // Server processing time (transmit minus receive) is left out. With the numbers above
            // the delay is 210 - 10 = 200.
            this.roundTripDelay = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            this.clockOffset = clockOffset;
        } catch (Exception e) {
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return true;
    }

    /**
     * Writes system time (milliseconds since January 1, 1970) as an NTP time stamp at the given offset in the buffer.
     *
     * @param buf    NTP document buffer.
     * @param offset Offset of the transmit timestamp field in buf.
     * @param time   System time to write.
     */
    public final void writeTimestamp(byte[] buf, int offset, long time) {
        // Writes 8 bytes, so buf must hold indexes offset through offset + 7.
        if (PatchProxy.isSupport(new Object[]{buf, offset, time}, this, changeQuickRedirect, 5558864)) {
            PatchProxy.accessDispatch(new Object[]{buf, offset, time}, this, changeQuickRedirect, 5558864);
            return;
        }

        // 秒数 + ((long) 70 * 365 + 70 / 4) * 86400L, 将时间戳从1970年转换为1900年的时间戳

        long seconds = time / 1000L;
        // For example, time 1700 gives 1 second and 700 milliseconds.
        long milliseconds = time - seconds * 1000L;
        seconds += 0x83AA7E80L;

        // write seconds in big endian format
        buf[offset++] = (byte) (seconds >> 24);
        buf[offset++] = (byte) (seconds >> 16);
        buf[offset++] = (byte) (seconds >> 8);
        buf[offset++] = (byte) (seconds >> 0);

        // For example, 500 ms gives 0x80000000. Only its top three bytes are written.
        long fraction = milliseconds * 0x100000000L / 1000L;

        // write fraction in big endian format
        buf[offset++] = (byte) (fraction >> 24);
        buf[offset++] = (byte) (fraction >> 16);
        buf[offset++] = (byte) (fraction >> 8);

        // low order bits should be random data
        buf[offset++] = (byte) (Math.random() * 255.0);
    }

    /**
     * @return clockOffset as a long
     */
    public long getClockOffset() {
        return clockOffset;
    }

}
