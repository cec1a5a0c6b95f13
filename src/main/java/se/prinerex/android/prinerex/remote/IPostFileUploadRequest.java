/*
 * Lets an upload request receive a single URL.
 */
package se.prinerex.android.prinerex.remote;

public interface IPostFileUploadRequest
{
	void setURL ( String url );
}
