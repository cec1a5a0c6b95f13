/*
 * Writes primitives into a fixed byte array in the same little-endian layout
 * BufferedReadableCursor reads, moving one offset forward after each write. Each write checks for
 * room with ensureSize first, so an overflow throws IOException and leaves both the array and the
 * offset untouched. The array is final; only the offset can be repositioned.
 */
package se.prinerex.android.lucalization.data;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferedWritableCursor {
	private final byte[] buffer;
	private int offset;

	public BufferedWritableCursor(byte[] buffer) {
		this.buffer = buffer;
	}


	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}


	public void writeByte(byte value) throws Exception {
		ensureSize(1);
		this.buffer[this.offset++] = value;
	}

	public void writeByte(int value) throws Exception {
		// Keeps only the low 8 bits, so 0x1FF writes 0xFF.
		writeByte((byte)(value & 0xFF));
	}

	public void writeBoolean(boolean value) throws Exception {
		writeByte(value ? (byte)1 : (byte)0);
	}

	public void writeShort(short value) throws Exception {
		ensureSize(2);
		byte[] buffer = this.buffer;
		int offset = this.offset;
		buffer[offset] = (byte)(value & 0xFF);
		buffer[offset+1] = (byte)((value & 0xFF00) >> 8);
		this.offset += 2;
	}

	public void writeInt(int value) throws Exception {
		ensureSize(4);
		byte[] buffer = this.buffer;
		int offset = this.offset;
		buffer[offset]   = (byte)(value & 0xFF);
		buffer[offset+1] = (byte)((value & 0xFF00) >> 8);
		buffer[offset+2] = (byte)((value & 0xFF0000) >> 16);
		// The shift sign-extends, but the byte cast keeps only the low 8 bits, so 0x80000000 still
		// writes 0x80 in the top byte.
		buffer[offset+3] = (byte)((value & 0xFF000000) >> 24);
		this.offset += 4;
	}

	public void writeLong(long value) throws Exception {
		ensureSize(8);
		byte[] buffer = this.buffer;
		int offset = this.offset;
		buffer[offset]   = (byte)(value & 0xFF);
		buffer[offset+1] = (byte)((value & 0xFF00) >> 8);
		buffer[offset+2] = (byte)((value & 0xFF0000) >> 16);
		buffer[offset+3] = (byte)((value & 0xFF000000) >> 24);
		buffer[offset+4] = (byte)((value & 0xFF00000000L) >> 32);
		buffer[offset+5] = (byte)((value & 0xFF0000000000L) >> 40);
		buffer[offset+6] = (byte)((value & 0xFF000000000000L) >> 48);
		buffer[offset+7] = (byte)((value & 0xFF00000000000000L) >> 56);
		this.offset += 8;
	}

	public void writeBuffer(ByteBuffer buffer) throws Exception {
		// slice covers the source from its current position to its limit and leaves the source's
		// position untouched; a source at position 4 with limit 10 writes 6 bytes.
		ByteBuffer rewindedBuffer   = buffer.slice();
		int length = rewindedBuffer.limit();
		ensureSize(length);
		rewindedBuffer.get(this.buffer, this.offset, length);
		this.offset += length;
	}

	private void ensureSize(int length) throws Exception {
		if ((this.offset + length) > this.buffer.length) {
			throw new IOException("Offset will surpass write buffer length! offset: " + this.offset + ", desired byte count: " + length + ", buffer length: " + this.buffer.length);
		}
	}

}
