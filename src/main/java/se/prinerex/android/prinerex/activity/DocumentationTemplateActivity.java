/*
 * Shows a documentation form page in a WebView and saves what the page submits. onCreate requires
 * either a template or a pending documentation in the intent, configures the WebView and registers
 * it for a context menu; onStart loads the page URL once. When the page asks for a file, an
 * image-only request opens a context menu offering camera or photo library, any other request
 * launches the system chooser, and onActivityResult hands the chosen URI back through the stored
 * filePathCallback. When the page's script calls documentationDone, a persisting transaction is
 * enqueued with the job order ID and the page's values, and the matching DataPersistedEvent
 * finishes the activity with RESULT_OK.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.net.URLEncoder;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.DataPersistedEvent;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.transaction.DocumentationPersistingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class DocumentationTemplateActivity extends
    AbstractActivity
{
    /**
     * These codes serve both as activity request codes and, for the two image options, as context
     * menu item IDs, so the same number connects a menu choice to its later onActivityResult case.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1001;
    private static final int IMAGE_PICKING_CAMERA_REQUEST_CODE = 1002;
    private static final int IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE = 1003;
    public static final String DOCUMENTATION_TEMPLATE_EXTRA_KEY = "documentationTemplate";
    public static final String PENDING_DOCUMENTATION_EXTRA_KEY = "pendingDocumentation";
    public static final String DOCUMENTATION_TEMPLATE_GROUP_NAME_EXTRA_KEY = "documentationTemplateGroupName";

    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;
    private DocumentationTemplate documentationTemplate;
    private String documentationTemplateGroupName;
    private Documentation pendingDocumentation;
    private LoadingLayout loadingLayout;
    private WebView webView;
    /**
     * Pending answer for the page's file input; it is set when the page asks for a file and nulled
     * once a value (or null for no file) has been delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * The two flags pair up: the first marks that the image menu was opened, the second that a
     * camera or library option was picked, so onContextMenuClosed can tell a dismissal from a
     * choice.
     */
    private boolean awaitingContextMenuResponse;
    private boolean selectedContextMenuOption;
    /**
     * Where the camera is asked to write its picture; it is kept here because the camera result is
     * answered with this URI rather than with data from the result intent.
     */
    private Uri pendingImageURI;
    /**
     * Makes load() run only once per activity instance, so returning to the screen through onStart
     * does not reload the form.
     */
    private boolean loaded;
    /**
     * The transaction enqueued by documentationDone, kept so that persisted events for other
     * transactions can be ignored.
     */
    private IDataPersistingTransaction executingTransaction;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);
        setContentView(R.layout.activity_documentation_template);
        loadingLayout = (LoadingLayout) findViewById(R.id.documentation_template_loading_layout);
        loadingLayout.setLucalization(l);
        webView = (WebView) findViewById(R.id.documentation_template_web_view);
        final Intent intent = getIntent();
        String actionBarTitle;
        // The template extra takes precedence; a pending documentation is only read when no
        // template extra exists, and having neither throws.
        if (intent.hasExtra(DOCUMENTATION_TEMPLATE_EXTRA_KEY))
        {
            documentationTemplate = intent.getParcelableExtra(DOCUMENTATION_TEMPLATE_EXTRA_KEY);
            if (documentationTemplate == null) { throw new IllegalArgumentException("Found no documentation template for the DOCUMENTATION_TEMPLATE_EXTRA_KEY (documentationTemplate)"); }
            actionBarTitle = documentationTemplate.getName();
        }
        else if (intent.hasExtra(PENDING_DOCUMENTATION_EXTRA_KEY))
        {
            pendingDocumentation = intent.getParcelableExtra(PENDING_DOCUMENTATION_EXTRA_KEY);
            if (pendingDocumentation == null) { throw new IllegalArgumentException("Found no documentation for the PENDING_DOCUMENTATION_EXTRA_KEY (pendingDocumentation)"); }
            actionBarTitle = pendingDocumentation.getName();
        }
        else { throw new IllegalArgumentException("Found no documentation template or pending documentation"); }
        if (intent.hasExtra(DOCUMENTATION_TEMPLATE_GROUP_NAME_EXTRA_KEY))
        {
            documentationTemplateGroupName = intent.getStringExtra(DOCUMENTATION_TEMPLATE_GROUP_NAME_EXTRA_KEY);
        }
        setupActionBar(actionBarTitle);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // File and content access stay on so the picked images (file or content URIs) can be used,
        // while the two JELLY_BEAN settings stop scripts in file URLs from reading other files or
        // other origins.
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setAllowContentAccess(true);
        // Exposes CallbackInterface to the page's JavaScript as the global object
        // PrinerexMobileCallbacks.
        webView.addJavascriptInterface(new CallbackInterface(), "PrinerexMobileCallbacks");
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(final WebView view, final String url)
            {
                super.onPageFinished(view, url);
                // The loading indicator stays up until the page has finished loading.
                loadingLayout.finishedLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams)
            {
                // The callback is stored before any picker is shown, because every later path
                // (menu dismissal, camera failure, activity result) answers through this field.
                DocumentationTemplateActivity.this.filePathCallback = filePathCallback;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    final String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    final boolean supportsImages = ArrayUtilities.nullSafeCount(acceptTypes) == 1 && "image/*".equals(acceptTypes[0]);
                    if (supportsImages)
                    {
                        presentImagePickingOptions();
                    }
                    else
                    {
                        final Intent intent = fileChooserParams.createIntent();
                        startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
                    }
                }
                else
                {
                    presentImagePickingOptions();
                }
                // Returning true tells the WebView that this activity will answer filePathCallback
                // itself.
                return true;
            }
        });
        // Registering the WebView lets openContextMenu(webView) show the image picking menu built
        // in onCreateContextMenu.
        registerForContextMenu(webView);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        load();
    }

    private void load()
    {
        if (loaded) { return; }
        loaded = true;
        loadingLayout.load();
        loadURL();
    }

    private void loadURL()
    {
        String url;
        if (documentationTemplate != null)
        {
            url = documentationTemplate.getURL();
        }
        else
        {
            url = pendingDocumentation.getURL();
        }
        // The group name is URL-encoded and appended as a location parameter; if encoding throws,
        // the exception is reported to Crashlytics and the page loads without a location.
        if (StringUtilities.hasContent(documentationTemplateGroupName))
        {
            try
            {
                url += "&location=" + URLEncoder.encode(documentationTemplateGroupName, "UTF-8");
            }
            catch (final Exception exception)
            {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
        // Parameters are appended with "&", so the stored URL is expected to already contain a
        // query string.
        url += "&draft=true";
        webView.loadUrl(url);
    }

    private void presentImagePickingOptions()
    {
        openContextMenu(webView);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, view, menuInfo);
        // Set whenever the menu is built, so that onContextMenuClosed knows a file request is
        // waiting on this menu.
        awaitingContextMenuResponse = true;
        // Both branches add the same three items in the same order; only the title type passed to
        // menu.add differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            menu.add(Menu.NONE, IMAGE_PICKING_CAMERA_REQUEST_CODE, 1, l.s(L.imagePicking_camera));
            menu.add(Menu.NONE, IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE, 2, l.s(L.imagePicking_photoLibrary));
            // The cancel item uses Menu.NONE as its ID, so selecting it falls through to the
            // default branch of onContextItemSelected, leaves selectedContextMenuOption false, and
            // the page is answered with null on close.
            menu.add(Menu.NONE, Menu.NONE, 3, l.s(L.dialog_cancel));
        }
        else
        {
            menu.add(Menu.NONE, IMAGE_PICKING_CAMERA_REQUEST_CODE, 1, l.s(L.imagePicking_camera).toString());
            menu.add(Menu.NONE, IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE, 2, l.s(L.imagePicking_photoLibrary).toString());
            menu.add(Menu.NONE, Menu.NONE, 3, l.s(L.dialog_cancel).toString());
        }
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item)
    {
        final int itemId = item.getItemId();
        switch (itemId)
        {
            case IMAGE_PICKING_CAMERA_REQUEST_CODE:
                // The flag is set before the picker starts so the onContextMenuClosed call that
                // follows does not cancel the file request.
                selectedContextMenuOption = true;
                presentCamera();
                return true;
            case IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE:
                selectedContextMenuOption = true;
                presentPhotoLibrary();
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onContextMenuClosed(final Menu menu)
    {
        super.onContextMenuClosed(menu);
        // A dismissal without a choice answers the page with null (no file) and drops the
        // callback; both flags are then reset for the next menu.
        if (!selectedContextMenuOption && awaitingContextMenuResponse && filePathCallback != null)
        {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        awaitingContextMenuResponse = false;
        selectedContextMenuOption = false;
    }

    private void presentCamera()
    {
        final Uri uri = IntentUtilities.takePicture(this, IMAGE_PICKING_CAMERA_REQUEST_CODE);
        // A null URI means the camera could not be started, so the pending file request is
        // answered with null right away instead of waiting for a result that will not come.
        if (uri == null)
        {
            if (filePathCallback != null)
            {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            return;
        }
        pendingImageURI = uri;
    }

    private void presentPhotoLibrary()
    {
        IntentUtilities.pickImage(this, IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are only relevant while the page is waiting for a file; otherwise they are
        // ignored.
        if (filePathCallback == null) { return; }
        // The camera URI is taken and cleared up front so it cannot be reused by a later result,
        // whatever the outcome.
        final Uri pendingImageURI = this.pendingImageURI;
        this.pendingImageURI = null;
        // A cancelled or failed picker answers the page with null, meaning no file was chosen.
        if (resultCode != RESULT_OK)
        {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
            return;
        }
        switch (requestCode)
        {
            case FILE_CHOOSER_REQUEST_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    // parseResult turns the chooser's result intent into the URI array the WebView
                    // expects.
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                }
                else
                {
                    filePathCallback.onReceiveValue(null);
                }
                break;
            case IMAGE_PICKING_CAMERA_REQUEST_CODE:
                filePathCallback.onReceiveValue(new Uri[] { pendingImageURI });
                break;
            case IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE:
                // The photo library result carries the picked image as the intent's data URI.
                filePathCallback.onReceiveValue(new Uri[] { intent.getData() });
                break;
            default:
        }
        // Every handled result ends the request, so the next file input on the page starts fresh.
        this.filePathCallback = null;
    }

    /**
     * Called from the page's script through CallbackInterface, which WebView invokes off the UI
     * thread, so the view and transaction work is posted to the UI thread; the job order ID comes
     * from whichever of the template or pending documentation was loaded.
     */
    private void documentationDone(final String placeholderValues)
    {
        final long jobOrderID;
        if (documentationTemplate != null)
        {
            jobOrderID = documentationTemplate.getJobOrderID();
        }
        else
        {
            jobOrderID = pendingDocumentation.getJobOrderID();
        }
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The form is hidden while the values are being saved.
                webView.setVisibility(View.GONE);
                final DocumentationPersistingTransaction transaction = new DocumentationPersistingTransaction(jobOrderID, placeholderValues);
                executingTransaction = transaction;
                transactionEnqueuer.enqueuePersistingTransaction(transaction);
            }
        });
    }

    @Subscribe
    public void onDataPersistedEvent(final DataPersistedEvent event)
    {
        // Persisted events arrive for every transaction on the bus; only the one matching
        // executingTransaction finishes the documentation.
        if (!event.isEventForTransaction(executingTransaction)) { return; }
        executingTransaction = null;
        finishedDocumentation();
    }

    private void finishedDocumentation()
    {
        notifyDocumentationDone();
        // RESULT_OK tells the starting activity that the documentation was saved.
        setResult(RESULT_OK);
        finish();
    }

    private void notifyDocumentationDone()
    {
        ToastFactory.createToast(this, l.s(L.documentation_completed)).show();
    }

    private final class CallbackInterface
    {
        @JavascriptInterface
        public void documentationDone(final String placeholderValues)
        {
            DocumentationTemplateActivity.this.documentationDone(placeholderValues);
        }
    }
}
