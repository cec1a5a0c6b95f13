/*
 * Reads an input stream to its end once and caches the bytes. Later calls to getData, getString or
 * toString return the same data without touching the stream, which is closed in the finally block
 * of the first read.
 */
package se.prinerex.android.prinerex.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamDrainer
{
	private static final int BUFFER_SIZE = 512;

	private final InputStream	inputStream;
	private byte[]             _data;

	public InputStreamDrainer(InputStream inputStream)
   {
		if (inputStream == null)
			throw new IllegalArgumentException("inputStream cannot be null!");

		this.inputStream = inputStream;
   }

	public byte[] getData() throws IOException
	{
		if (_data == null)
		{
			ByteArrayOutputStream outputStream = null;
			try
			{
				// BUFFER_SIZE is only the starting capacity; the output grows as needed.
				outputStream = new ByteArrayOutputStream(BUFFER_SIZE);

				{
					byte[] buffer = new byte[BUFFER_SIZE];
					while (true)
					{
						// Data arrives in chunks of up to BUFFER_SIZE bytes; a read of 0 or -1
						// stops the loop.
						int read = this.inputStream.read(buffer);
						if (read <= 0)
							break;
						outputStream.write(buffer, 0, read);
					}
				}

				_data = outputStream.toByteArray();
			}
			finally
			{
				inputStream.close();
				if (outputStream != null)
				{
					try
					{
						outputStream.close();
					}
					catch (Exception e)
					{
					}
				}
			}
		}
		return _data;
	}

	public String getString() throws IOException
	{
		return new String(this.getData(), StringUtilities.UTF_8);
	}

	@Override
	public String toString()
	{
		try
		{
			return this.getString();
		}
		catch (Exception e)
		{
			// toString cannot throw IOException, so the failure is wrapped unchecked.
			throw new RuntimeException(e);
		}
	}
}
