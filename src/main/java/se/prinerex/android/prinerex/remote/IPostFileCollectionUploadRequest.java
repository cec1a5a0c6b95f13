/*
 * Lets an upload request receive a list of URLs.
 */
package se.prinerex.android.prinerex.remote;

import java.util.List;

public interface IPostFileCollectionUploadRequest
{
	void setURLs ( List<String> urls );
}
