/*
 * Reads little-endian primitives one after another from a byte array, moving one shared offset
 * forward after each read. Every read first calls ensureSize, which throws an IOException before
 * any byte is consumed when too few bytes remain, so the offset is unchanged on failure. setBuffer
 * swaps the array and rewinds to zero, while setOffset lets a caller jump to any position.
 */
package se.prinerex.android.lucalization.data;

import java.io.IOException;

public class BufferedReadableCursor {
	byte[] buffer;
	int offset;

	public BufferedReadableCursor(byte[] buffer) {
		this.buffer = buffer;
	}

	public void setBuffer(byte[] buffer) {
		this.buffer = buffer;
		this.offset = 0;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}

	public byte readByte() throws Exception {
		ensureSize(1);
		return this.buffer[this.offset++];
	}

	public boolean readBoolean() throws Exception {
		// Only the byte 1 gives true; 0, 2 or -1 all give false.
		return readByte() == 1;
	}

	public short readShort() throws Exception {
		ensureSize(2);
		byte[] buffer = this.buffer;
		int offset = this.offset;
		// Low byte first: bytes 0x34 then 0x12 give 0x1234; masking each byte with 0xFF stops its
		// sign bit spreading into the result.
		short value = (short)((((short)buffer[offset] & 0xFF) | ((short)buffer[offset+1] & 0xFF) << 8));
		this.offset += 2;
		return value;
	}

	public int readInt() throws Exception {
		ensureSize(4);
		byte[] buffer = this.buffer;
		int offset = this.offset;
		int value = (((int)buffer[offset] & 0xFF) | (((int)buffer[offset+1] & 0xFF) << 8) | (((int)buffer[offset+2] & 0xFF) << 16) |  (((int)buffer[offset+3] & 0xFF) << 24));
		this.offset += 4;
		return value;
	}

	public long readLong() throws Exception {
		ensureSize(8);
		byte[] buffer = this.buffer;
		int offset = this.offset;
		long value =
			((((long)buffer[offset]   & 0xFFL)       ) |
			 (((long)buffer[offset+1] & 0xFFL) << 8) |
			 (((long)buffer[offset+2] & 0xFFL) << 16) |
			 (((long)buffer[offset+3] & 0xFFL) << 24) |
			 (((long)buffer[offset+4] & 0xFFL) << 32) |
			 (((long)buffer[offset+5] & 0xFFL) << 40) |
			 (((long)buffer[offset+6] & 0xFFL) << 48) |
			 (((long)buffer[offset+7] & 0xFFL) << 56));
		this.offset += 8;
		return value;
	}

	public void markAsRead(int length) throws Exception {
		// Skips length bytes without reading them, with the same bounds check as the reads.
		ensureSize(length);
		this.offset += length;
	}

	void ensureSize(int length) throws Exception {
		if ((this.offset + length) > this.buffer.length) {
			throw new IOException("Offset will surpass read buffer length! offset: " + this.offset + ", desired byte count: " + length + ", buffer length: " + this.buffer.length);
		}
	}

}
