/*
 * Keeps an editable, horizontally scrolling list of image files, seeded from the fragment
 * arguments or from restored saved state, and lets the user add images from the camera or the
 * photo library, and show or remove existing ones, through popup menus. Every change to the list
 * goes through modifiedImages, which pushes it to the adapter only while a view exists. Additions
 * and removals are then reported to an IImagePickingListener if getListener finds one. The Uri of
 * a camera capture is held in pendingImageURI across the activity round trip and saved with the
 * instance state, so a result that arrives after recreation still finds it.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.ImagePickingRecyclerAdapter;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.IntentUtilities;

public class ImagePickingFragment extends AbstractFragment {
	
	/**
	 * Bundle key for the image array, used both for the initial arguments and for the copy written
	 * in onSaveInstanceState; onCreate prefers the saved copy.
	 */
	public static final String IMAGES_KEY = "images";
	/**
	 * Read only from the arguments, never from saved state, so the flag keeps its creation-time
	 * value for the fragment's whole life.
	 */
	public static final String LOCKED_KEY = "locked";
	
	/**
	 * Both callbacks run after the list has been changed and the adapter refreshed, so getImages
	 * already reflects the change.
	 */
	public interface IImagePickingListener {
		public void pickedImage(ImagePickingFragment fragment, AmbiguousFile image);
		public void removedImage(ImagePickingFragment fragment, AmbiguousFile image);
	}
	
	/**
	 * Distinguishes the camera result from the library result in onActivityResult.
	 */
	private static final int IMAGE_PICKING_CAMERA_REQUEST_CODE = 1001;
	private static final int IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE = 1002;
	
	private static final String PENDING_IMAGE_URI_KEY = "pendingURI";	
	
	/**
	 * Handed by reference to the adapter when it is built; setImages swaps in a new LinkedList
	 * rather than editing this one.
	 */
	private List<AmbiguousFile> images;
	/**
	 * Set only once the camera intent has been started, and cleared after a successful camera
	 * result.
	 */
	private Uri pendingImageURI;
	
	/**
	 * Null between onDestroyView and the next onCreateView, which is how modifiedImages knows
	 * there is no view to update.
	 */
	private ImagePickingRecyclerAdapter adapter;

	private boolean locked;
	
	/**
	 * The image array may be null; onCreate then starts with an empty list.
	 */
	public static ImagePickingFragment newInstance(AmbiguousFile[] images, boolean locked) {
		ImagePickingFragment fragment = new ImagePickingFragment();
		
		Bundle arguments = new Bundle();
		arguments.putParcelableArray(ImagePickingFragment.IMAGES_KEY, images);
		arguments.putBoolean(ImagePickingFragment.LOCKED_KEY, locked);
		
		fragment.setArguments(arguments);
		
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		InjectorHolder.getInstance().getInjector().inject(this);
		
		Bundle arguments = getArguments(this);
		
		Bundle extras = null;
		// Saved state wins over the arguments, so the list the user edited survives recreation;
		// the pending camera Uri exists only in saved state.
		if(savedInstanceState != null) {
			extras = savedInstanceState;
			
			this.pendingImageURI = savedInstanceState.getParcelable(ImagePickingFragment.PENDING_IMAGE_URI_KEY);
		} else {
			extras = arguments;
		}
		
		this.locked = arguments.getBoolean(ImagePickingFragment.LOCKED_KEY, false);
		
		Parcelable[] parcels = extras.getParcelableArray(ImagePickingFragment.IMAGES_KEY);
		
		// No array under the key means an empty, growable list.
		if(parcels == null) {
			this.images = new LinkedList<>();
			
		} else {
			// The elements are copied because a Parcelable[] cannot be cast to AmbiguousFile[];
			// arraycopy checks each element and throws ArrayStoreException for any element that is
			// not an AmbiguousFile.
			AmbiguousFile[] images = new AmbiguousFile[parcels.length];
			System.arraycopy(parcels, 0, images, 0, parcels.length);
			this.images = CollectionUtilities.mutableWrap(images);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_picking, container, false);
		
		RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.image_picking_recycler_view);
		recyclerView.setHasFixedSize(true);
		
		Context context = getContext();
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);

		// The adapter gets the current list and the locked flag; a tap on the picking indicator
		// goes to pickImage, and a tap on an image goes to presentImageOptions.
		ImagePickingRecyclerAdapter adapter = this.adapter = new ImagePickingRecyclerAdapter(context, this.images, this.locked);
		adapter.setListener(new ImagePickingRecyclerAdapter.IItemClickListener() {
			@Override
			public void clickedImagePickingIndicatorItem(ImagePickingRecyclerAdapter adapter, View view) {
				ImagePickingFragment.this.pickImage(view);
			}

			@Override
			public void clickedImageItem(ImagePickingRecyclerAdapter adapter, View view, int index, AmbiguousFile image) {
				ImagePickingFragment.this.presentImageOptions(view, image);
			}
		});

		recyclerView.setAdapter(adapter);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Without this, modifiedImages would keep feeding a detached adapter; the next
		// onCreateView builds a fresh one from this.images.
		this.adapter = null;
	}

	/**
	 * Copies the caller's entries into a new list, so later edits to the caller's list do not leak
	 * in; when hasContent rejects the input, the list becomes empty.
	 */
	public void setImages(List<AmbiguousFile> images) {
		this.images = new LinkedList<>();
		
		if(CollectionUtilities.hasContent(images)) {
			this.images.addAll(images);
		}

		this.modifiedImages();
	}
	
	/**
	 * Merges incoming images with the current ones: incoming first, then every current image not
	 * yet uploaded. For example, current [A uploaded, B not] and incoming [C, D] give [C, D, B].
	 * Empty input changes nothing, and an empty current list takes the input as it is.
	 */
	public void updateImages(List<AmbiguousFile> images) {
		
		if(!CollectionUtilities.hasContent(images)) {
			return;
		}
		
		if(this.images == null || this.images.isEmpty()) {
			this.setImages(images);
			
			return;
		}
		
		List<AmbiguousFile> newImages = new LinkedList<>(images);
		
		for(AmbiguousFile image : this.images) {
			if(image.isUploaded()) {
				continue;
			}
			
			newImages.add(image);
		}
		
		this.setImages(newImages);
	}

	public List<AmbiguousFile> getImages() {
		return this.images;
	}
	
	private void pickImage(View anchor) {
		PopupMenu popupMenu = new PopupMenu(this.getContext(), anchor);
		
		MenuInflater menuInflater = popupMenu.getMenuInflater();
		Menu menu = popupMenu.getMenu();
		
		menuInflater.inflate(R.menu.popup_image_picking, menu);
		
		MenuItem cameraItem = menu.findItem(R.id.popup_image_picking_camera);
		cameraItem.setTitle(this.l.s(L.imagePicking_camera));
		
		MenuItem photoLibraryItem = menu.findItem(R.id.popup_image_picking_photo_library);
		photoLibraryItem.setTitle(this.l.s(L.imagePicking_photoLibrary));
		
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@SuppressWarnings("UnnecessaryDefault")
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				
				// True marks the click as handled; unknown item ids fall through to false.
				switch(item.getItemId()) {
					
					case R.id.popup_image_picking_camera:
						ImagePickingFragment.this.presentCamera();
						
						return true;
					case R.id.popup_image_picking_photo_library:
						ImagePickingFragment.this.presentPhotoLibrary();
						
						return true;
				
					default:
						break;
				}
				
				return false;
			}
		});
		
		popupMenu.show();
	}
	
	/**
	 * Creates a temporary JPEG file and a Uri for it, then asks a camera app to write the picture
	 * there. Any exception ends the attempt without changing state.
	 */
	private void presentCamera() {
		try {
			File temporaryFile = AmbiguousFile.generateTempJPEGFile(this.getContext());
			
			Uri temporaryUri = IntentUtilities.createPictureUri(this.getContext(), temporaryFile);
			
			Intent intent = IntentUtilities.createPictureTakingIntent(temporaryUri);
			
			this.startActivityForResult(intent, ImagePickingFragment.IMAGE_PICKING_CAMERA_REQUEST_CODE);
			
			// Assigned only after startActivityForResult returns, so a failed launch leaves the
			// earlier value in place.
			this.pendingImageURI = temporaryUri;
		} catch(Exception exception) {
			
		}
	}
	
	private void presentPhotoLibrary() {
		try {
			Intent intent = IntentUtilities.createImagePickingIntent();
			
			this.startActivityForResult(intent, ImagePickingFragment.IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE);
		} catch(Exception exception) {
			
		}
	}
	
	@SuppressWarnings("SameParameterValue")
	private void pickedImage(final Uri imageUri) {
		this.pickedImage(new AmbiguousFile(imageUri));
	}
	
	/**
	 * Adds, refreshes the adapter, then notifies; a missing listener only skips the callback.
	 */
	private void pickedImage(final AmbiguousFile image) {
		this.images.add(image);

		this.modifiedImages();

		IImagePickingListener listener = this.getListener(IImagePickingListener.class);
		if(listener == null) {
			return;
		}

		listener.pickedImage(this, image);
	}
	
	private void presentImageOptions(View anchor, final AmbiguousFile image) {
		PopupMenu popupMenu = new PopupMenu(this.getContext(), anchor);
		
		MenuInflater menuInflater = popupMenu.getMenuInflater();
		Menu menu = popupMenu.getMenu();
		
		menuInflater.inflate(R.menu.popup_image_options, menu);
		
		MenuItem showItem = menu.findItem(R.id.popup_image_options_show);

		// Show is offered only for uploaded images that have a file source; remove is always
		// offered.
		boolean showEnabled = (image != null && image.isUploaded() == true && image.hasFileSource());
		
		if(showEnabled == true) {
			showItem.setTitle(this.l.s(L.action_show));
			showItem.setVisible(true);
		} else {
			showItem.setVisible(false);
		}
		
		MenuItem deleteItem = menu.findItem(R.id.popup_image_options_delete);
		deleteItem.setTitle(this.l.s(L.imagePicking_removeImage));
		
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@SuppressWarnings("UnnecessaryDefault")
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				
				switch(item.getItemId()) {
					case R.id.popup_image_options_show:
						ImagePickingFragment.this.showImage(image);
						
						return true;

					case R.id.popup_image_options_delete:
						ImagePickingFragment.this.deleteImage(image);
						
						return true;
				
					default:
						break;
				}
				
				return false;
			}
		});
		
		popupMenu.show();
	}
	
	private void deleteImage(final AmbiguousFile image) {
		// Relies on AmbiguousFile equality; only the first matching entry is removed.
		this.images.remove(image);

		this.modifiedImages();

		IImagePickingListener listener = this.getListener(IImagePickingListener.class);
		if(listener == null) {
			return;
		}

		listener.removedImage(this, image);
	}
	
	/**
	 * Passes the current list reference, which may be a new list after setImages.
	 */
	private void modifiedImages() {
		if(this.adapter == null) {
			return;
		}
		
		this.adapter.setImages(this.images);
	}
	
	private void showImage(final AmbiguousFile image) {
		
		// Repeats the menu's file-source check, but not the uploaded check.
		if(image == null) return;
		if(image.hasFileSource() == false) return;
		
		Context context = this.getContext();
		
		IntentUtilities.openWithCertainty(context, image.getFileSource());
	}

	@Override
	public void onSaveInstanceState(Bundle outBundle) {
		super.onSaveInstanceState(outBundle);
	
		// Saved as an array under the arguments' key, so onCreate reads it back the same way.
		outBundle.putParcelableArray(ImagePickingFragment.IMAGES_KEY, this.images.toArray(new AmbiguousFile[this.images.size()]));
	
		outBundle.putParcelable(ImagePickingFragment.PENDING_IMAGE_URI_KEY, this.pendingImageURI);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled or failed results are ignored; a pending camera Uri is then kept until the
		// next successful camera result.
		if(resultCode != Activity.RESULT_OK) {
			return;
		}
		
		switch(requestCode) {
			case ImagePickingFragment.IMAGE_PICKING_CAMERA_REQUEST_CODE: {
				// The camera result's data is not used; the picture was written to the Uri handed
				// to the camera.
				this.pickedImage(this.pendingImageURI);
				this.pendingImageURI = null;
				
			} break;
			
			case ImagePickingFragment.IMAGE_PICKING_PHOTO_LIBRARY_REQUEST_CODE: {
				// A library pick delivers the chosen image's Uri in the result intent.
				Uri uri = data.getData();
				this.pickedImage(uri);
				
			} break;
			
			default: break;
		}
	}
}
