/*
 * Uploads one local file as a multipart form POST and turns the outcome into an event object.
 * enqueueWork packs the file and its upload credentials into an Intent. handleIntent unpacks them,
 * lets the file's optional processor prepare a copy, uploads it with the injected OkHttp client
 * and runs the processor's cleanup after a success. The server's XML reply is scanned for a
 * Location element, and its text becomes the URL carried by FileUploadedEvent. onCreate must
 * inject the client before any upload, because uploadFile uses the field directly.
 */
package se.prinerex.android.prinerex.task.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Xml;
import android.webkit.MimeTypeMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.StringReader;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.foundation.AbstractIntentService;
import se.prinerex.android.prinerex.remote.FileUploadingCredentials;
import se.prinerex.android.prinerex.util.StringUtilities;

/**
 * A service which uploads a file.
 *
 */
public class FileUploadingService extends AbstractIntentService {

	private static final String LOG_TAG = FileUploadingService.class.getName();

	public static final String FILE_EXTRA_KEY = "file";
	public static final String FILE_UPLOADING_CREDENTIALS_EXTRA_KEY = "credentials";

	private static final int JOB_ID = 1004;

	/**
	 * Filled by field injection in onCreate and null before then.
	 */
	@Inject
	OkHttpClient client;

	public FileUploadingService() {
		super();
	}

	public static void enqueueWork(Context context, AmbiguousFile file, FileUploadingCredentials credentials) {
		final Intent intent = new Intent(context, FileUploadingService.class);
		intent.putExtra(FILE_EXTRA_KEY, file);
		intent.putExtra(FILE_UPLOADING_CREDENTIALS_EXTRA_KEY, credentials);

		enqueueWork(context, FileUploadingService.class, JOB_ID, intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Fills the client field, and the base class's bus according to the members injector, so
		// both are set once creation finishes.
		InjectorHolder.getInstance().getInjector().inject(this);
	}

	@Override
	protected Object handleIntent(final Intent intent) {
		// The missing-extra checks sit outside the try block. A missing file or missing
		// credentials therefore throws to the caller instead of becoming a FileUploadFailedEvent.
		final AmbiguousFile file = intent.getParcelableExtra(FILE_EXTRA_KEY);
		if (file == null) {
			throw new IllegalArgumentException("FileUploadingService has to have an AmbiguousFile for the " +
					"FILE_EXTRA_KEY (" + FILE_EXTRA_KEY + ") key!");
		}

		final FileUploadingCredentials fileUploadingCredentials = intent.getParcelableExtra(FILE_UPLOADING_CREDENTIALS_EXTRA_KEY);
		if (fileUploadingCredentials == null) {
			throw new IllegalArgumentException("FileUploadingService has to have a FileUploadingCredentials for the " +
					"FILE_UPLOADING_CREDENTIALS_EXTRA_KEY (" + FILE_UPLOADING_CREDENTIALS_EXTRA_KEY + ") key!");
		}

		try {
			Uri uri = Uri.parse(file.getLocalURI());

			final IFileProcessor processor = file.getProcessor();
			if (processor != null) {
				// The processor may return a different URI, such as a re-encoded temporary copy.
				// Everything after this line uses the returned URI, including postProcess.
				uri = processor.preProcess(this, uri);
			}

			// Only the URI's path is used. A URI is accepted only if that path names an existing
			// file on the device.
			final File fileToUpload = new File(uri.getPath());

			if (!fileToUpload.exists()) {
				throw new IllegalStateException("The uri for the file to upload does not point to a local file. Uri: " + uri);
			}

			final String resultURL = uploadFile(fileToUpload, fileUploadingCredentials);

			// postProcess runs only after a successful upload. If anything above throws, control
			// jumps to the catch block and postProcess is not called.
			if (processor != null) {
				processor.postProcess(this, uri);
			}

			return new FileUploadedEvent(file, resultURL);
		}
		catch (final Exception e) {
			Log.e(LOG_TAG, "Failed file upload!", e);
			FirebaseCrashlytics.getInstance().recordException(e);
			return new FileUploadFailedEvent(file);
		}
	}

	private String uploadFile(final File file, final FileUploadingCredentials fileUploadingCredentials)
			throws Exception {

		final Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(fileUploadingCredentials.getURL());

		// The MIME type comes from the file name's extension. For example, "photo.jpg" gives "jpg"
		// and then "image/jpeg". The result is sent both as the Content-Type form field and as the
		// media type of the file part.
		final String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
		final String fileMIMEType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

		final MediaType contentType = MediaType.parse(fileMIMEType);

		final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		multipartBuilder.addFormDataPart("acl", fileUploadingCredentials.getACL());
		multipartBuilder.addFormDataPart("key", fileUploadingCredentials.getProcessedKey(file.getName()));
		multipartBuilder.addFormDataPart("policy", fileUploadingCredentials.getPolicy());
		multipartBuilder.addFormDataPart("signature", fileUploadingCredentials.getSignature());
		multipartBuilder.addFormDataPart("AWSAccessKeyId", fileUploadingCredentials.getAccessKey());
		multipartBuilder.addFormDataPart("Content-Type", contentType.toString());
		multipartBuilder.addFormDataPart("x-requested-with", "");
		// A status of 201 asks the S3 POST endpoint to reply with an XML body, which is what
		// parseURL reads the Location from.
		multipartBuilder.addFormDataPart("success_action_status", "201");
		multipartBuilder.addFormDataPart("utf8", "true");
		multipartBuilder.addFormDataPart("file", file.getName(), RequestBody.create(contentType, file));
		requestBuilder.post(multipartBuilder.build());

		final Request request = requestBuilder.build();
		// execute is synchronous, so this method blocks its thread until the server replies or the
		// call fails.
		final Response response = client.newCall(request).execute();
		// isSuccessful is true for any 2xx code, so the requested 201 reply reaches the parser.
		if (response.isSuccessful()) {
			// We have successful S3 upload; now we have to parse the contained URL from the response:
			final String url = parseURL(response.body().string());
			if (StringUtilities.hasContent(url)) {
				return url;
			}
			else {
				throw new IllegalStateException("Returned url is empty! Response: " + response);
			}
		}
		else {
			// Something went wrong during the http request; throw an exception:
			response.close();
			throw new Exception("Unexpected status code: " + response.code());
		}
	}

	private String parseURL(final String responseBody) throws Exception {
		final XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(responseBody));
		// The loop stops at the first END_TAG it meets. The Location start tag must therefore
		// appear before any element closes, or the method falls through to the exception below.
		for (int eventType = parser.next(); eventType != XmlPullParser.END_TAG; eventType = parser.next()) {
			if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Location")) {
				eventType = parser.next();
				// An empty Location element is followed directly by its END_TAG rather than TEXT.
				// That case throws here instead of returning an empty string.
				if (eventType == XmlPullParser.TEXT) {
					return parser.getText();
				}
				else {
					throw new IllegalArgumentException("Invalid response; expected \"Location\" to be followed by text" +
							" in response: " + responseBody);
				}
			}
		}
		throw new IllegalArgumentException("Invalid response; Could not find url in response: " + responseBody);
	}

}
