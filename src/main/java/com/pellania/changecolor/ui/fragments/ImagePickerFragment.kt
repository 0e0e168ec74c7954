/*
 * Lets the user pick one image from the camera, the gallery, a photos app or the system document
 * picker, and hands the result to an import view model. onCreateView checks that all five required
 * views exist and builds the binding. onViewCreated wires the buttons, shows the photos-app button
 * with a resized copy of that app's icon only when the package is installed, and attaches
 * observers to the view model. A tap ends up in launchImagePicker, which asks MainActivity for a
 * storage or media permission first; if the permission is not granted yet, the button id is stored
 * and onPermissionGranted replays it. Results from the two registered launchers go to
 * PickerResultHandler, while results of the startActivityForResult fallbacks return through
 * onActivityResult; the camera output path lives in ImageFiles.pendingPhotoPath and is saved and
 * restored with the instance state.
 */
package com.pellania.changecolor.ui.fragments

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.applovin.impl.a.a.ScreenClickListener
import com.google.android.gms.internal.ads.Views
import com.google.android.gms.internal.ads.Dialogs
import com.google.android.gms.internal.ads.FiveViewBinding
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.R
import app.ui.actions.BaseFragment
import app.ui.actions.ImportViewModel
import app.ui.actions.PickerResultHandler
import app.ui.actions.ProgressStateHandler
import app.ui.actions.RequestStoragePermission
import app.ui.actions.importPickedUris
import state.AppState
import app.ads.ImageFiles
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch

class ImagePickerFragment: BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; the
     * !! uses below assume the view is alive.
     */
    @JvmField var binding: FiveViewBinding? = null
    /**
     * Created in onViewCreated; onActivityResult dereferences it with !!, so it must already be
     * set when a result arrives.
     */
    @JvmField var viewModel: ImportViewModel? = null
    /**
     * Button id whose picker was waiting on a permission request; launchImagePicker stores it when
     * the permission is missing, and onPermissionGranted reads it back.
     */
    var pendingPickerId: Int = 0

    lateinit var getImageUriAR: ActivityResultLauncher<String>
    lateinit var takePhotoAR: ActivityResultLauncher<Uri>

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Handles the startActivityForResult fallbacks (request codes 20, 30 and 40 below).
     * ImageFiles.getPickedUris turns the request code, result code and intent into the picked
     * URIs, and the import runs in the view model's scope, not in this callback. A null intent is
     * dropped and nothing is imported.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        intent?.let { i ->
            val resultArray = ImageFiles.getPickedUris(requestCode, resultCode, i)
            val model = viewModel!!
            model.viewModelScope.launch {
                importPickedUris(model, resultArray)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity-result API needs registration before the fragment is started, and onAttach
        // meets that; each launcher gets its own PickerResultHandler, told apart by the second
        // argument.
        getImageUriAR = registerForActivityResult(ActivityResultContracts.GetContent(), PickerResultHandler(this, 0))
        takePhotoAR = registerForActivityResult(ActivityResultContracts.TakePicture(), PickerResultHandler(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view:View = inflater.inflate(R.layout.fragment_image_picker, container, false)
        // missingId always holds the id of the view being looked up, so when a lookup returns null
        // the exception names that view; for example, if but_from_gallery is absent, the chain
        // stops with missingId set to but_from_gallery.
        var missingId = R.id.but_from_camera
        val butFromCamera: Button? = view.findViewById(R.id.but_from_camera)
        if (butFromCamera != null) {
            missingId = R.id.but_from_gallery
            val butFromGallery: Button? = view.findViewById(R.id.but_from_gallery)
            if (butFromGallery != null) {
                missingId = R.id.but_from_google_photos
                val butFromGooglePhotos: Button? = view.findViewById(R.id.but_from_google_photos)
                if (butFromGooglePhotos != null) {
                    missingId = R.id.but_from_others
                    val butFromOthers: Button? = view.findViewById(R.id.but_from_others)
                    if (butFromOthers != null) {
                        missingId = R.id.buttons_container
                        val buttonsContainer: LinearLayout? = view.findViewById(R.id.buttons_container)
                        if (buttonsContainer != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one or this cast throws.
                            binding = FiveViewBinding(
                                view as ConstraintLayout,
                                butFromCamera,
                                butFromGallery,
                                butFromGooglePhotos,
                                butFromOthers,
                                buttonsContainer,
                                6)
                            return view
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // may stay alive, for example in the back stack.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the camera output path across recreation; onViewCreated reads it back, so a camera
        // result that arrives later can still find its file.
        outState.putString("cameraPhotoPath", ImageFiles.pendingPhotoPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One listener instance serves every button; the photos-app button gets it only when that
        // package is installed.
        val buttonListener = ScreenClickListener(this, 8)
        (binding!!.d as Button).setOnClickListener(buttonListener)
        (binding!!.c as Button).setOnClickListener(buttonListener)
        (binding!!.f as Button).setOnClickListener(buttonListener)

        val pm: PackageManager = requireActivity().packageManager
        // getPackageInfo throws NameNotFoundException for an absent package, which turns the call
        // into an install check.
        val isPhotosInstalled: Boolean = try {
            pm.getPackageInfo("com.google.android.apps.photos", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (isPhotosInstalled) {
            // Target icon size is 80% of dp54 in pixels, truncated; for example, if dp54 is 162
            // px, 0.8 × 162 = 129.6 gives 129.
            val drawableSize: Int = (0.8f * requireContext().resources.getDimensionPixelSize(R.dimen.dp54)).toInt()
            val mainActivity: MainActivity = requireActivity() as MainActivity
            // Repeats the install check through the activity's package manager before reading the
            // icon; if it fails, the button gets no icon.
            val isPhotosStillInstalled: Boolean = try {
                mainActivity.packageManager.getPackageInfo("com.google.android.apps.photos", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            var drawable: Drawable?
            if (isPhotosStillInstalled) {
                try {
                    val icon: Drawable = mainActivity.packageManager.getApplicationIcon("com.google.android.apps.photos")
                    drawable = icon
                    // On API 26 and up, an adaptive icon is replaced by its foreground layer, and
                    // that layer is what gets scaled below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon is AdaptiveIconDrawable) drawable = icon.foreground
                    // The size check is made on the application icon itself, not on its foreground
                    if (icon.intrinsicWidth != drawableSize || icon.intrinsicHeight != drawableSize) {
                        // Scaling needs a BitmapDrawable; any other drawable type makes this cast
                        // throw, and the catch then leaves the button without an icon.
                        val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
                        // createScaledBitmap with filtering makes a square drawableSize ×
                        // drawableSize copy, so the button shows the icon at the computed size.
                        val bitmapDrawable = BitmapDrawable(mainActivity.resources, Bitmap.createScaledBitmap(bitmap, drawableSize, drawableSize, true))
                        drawable = bitmapDrawable
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    drawable = null
                }
            } else {
                drawable = null
            }
            (binding!!.e as Button).setOnClickListener(buttonListener)
            (binding!!.e as Button).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            // Without the package, the button is hidden and never gets a click listener.
            Views.hide(binding!!.e as Button)
        }
        Views.show(binding!!.f as Button)
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back after a configuration change.
        viewModel = ViewModelProvider(this)[ImportViewModel::class.java]
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and do not
        // pile up when the view is recreated.
        viewModel!!.progressLive.observe(viewLifecycleOwner, ProgressStateHandler(this, 1))
        viewModel!!.stepLive.observe(viewLifecycleOwner, ProgressStateHandler(this, 0))
        savedInstanceState?.let {
            // Restores the path written by onSaveInstanceState, so a pending camera result can
            // still locate the photo file.
            ImageFiles.pendingPhotoPath = it.getString("cameraPhotoPath")
        }
    }

    // Permission to read from external storage denied:
    override fun onPermissionDenied(code: Int) {
        // The retry dialog appears only when the system says a rationale should be shown;
        // otherwise a denial passes silently. The check uses READ_MEDIA_IMAGES on API 33 and up
        // and READ_EXTERNAL_STORAGE below that, and Retry runs RequestStoragePermission with the
        // same code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)) Dialogs.ask(
            requireActivity(),
            R.string.permission_denied,
            R.string.image_permission_rationale,
            R.string.retry,
            R.string.cancel,
            RequestStoragePermission(this, code, 0),
            null,
            208)
    }

    // Runs again the picker action that was waiting for the permission
    override fun onPermissionGranted(code: Int) {
        // The code argument is ignored; the stored button id alone decides which picker opens.
        launchImagePicker(pendingPickerId)
    }

    /**
     * Builds a content URI through the FileProvider whose authority is the package name plus
     * ".fileprovider"; FileProvider throws if the file lies outside the paths that provider is
     * configured to share, so the camera directory used below must be one of them.
     */
    fun getUriForPath(path: String): Uri {
        val file = File(path)
        return FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".fileprovider", file)
    }

    fun openDocumentPicker() {
        // Opens the system document picker for openable images; its result returns through
        // onActivityResult with request code 40, and if no activity handles the intent, the error
        // toast is shown instead.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        try {
            startActivityForResult(intent, 40)
        } catch (e: Exception) {
            e.printStackTrace()
            (requireActivity() as MainActivity).showErrorToast()
        }
    }

    fun launchImagePicker(id: Int) {
        // Below API 33 the camera asks for WRITE_EXTERNAL_STORAGE and the other sources ask for
        // READ_EXTERNAL_STORAGE; on 33 and up every source asks for READ_MEDIA_IMAGES.
        val permission = if (id == R.id.but_from_camera) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.WRITE_EXTERNAL_STORAGE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // When requestPermission returns false, no picker opens here; the id is kept for
        // onPermissionGranted to replay.
        if ((requireActivity() as MainActivity).requestPermission(DEFAULT_REQUEST_CODE, permission)) {
            // The AppState flags are reset before any external app is started, marking that
            // another app is about to take the foreground.
            AppState.resumeHandled = false
            AppState.openedExternalApp = true
            if (id == R.id.but_from_gallery) {
                Intent(Intent.ACTION_PICK).setType("image/*")
                try {
                    // GetContent is tried first; if launching throws, the document picker takes
                    // over.
                    getImageUriAR.launch("image/*")
                } catch (e: Exception) {
                    openDocumentPicker()
                }
            } else if (id == R.id.but_from_camera) {
                val photoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera directory is emptied before each capture, so it holds at most the
                // photo being taken.
                val cameraDir = File(requireActivity().filesDir, "camera")
                cameraDir.mkdirs()
                ImageFiles.clearDirectory(cameraDir)
                val createdCal = Calendar.getInstance()
                // The file name uses the current local time without zero padding. MONTH is
                // zero-based, hence the +1, and HOUR is the 12-hour field. For example, day 5,
                // MONTH 2, hour 3, minute 7 and second 9 produce
                // ChangeColor(5-3-<year>-3-7-9).jpg.
                val imageFileName: String = "ChangeColor(" +
                        createdCal.get(Calendar.DAY_OF_MONTH) + "-" +
                        (createdCal.get(Calendar.MONTH) + 1) + "-" +
                        createdCal.get(Calendar.YEAR) + "-" +
                        createdCal.get(Calendar.HOUR) + "-" +
                        createdCal.get(Calendar.MINUTE) + "-" +
                        createdCal.get(Calendar.SECOND) + ").jpg"
                val file = File(cameraDir, imageFileName)
                // The path is stored before launching because the camera reports only success or
                // failure, not where it wrote; the result handler and onSaveInstanceState depend
                // on this value.
                ImageFiles.pendingPhotoPath = file.path
                val photoUri = getUriForPath(ImageFiles.pendingPhotoPath!!)
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                try {
                    // TakePicture writes into photoUri; if launching throws, the plain capture
                    // intent carrying the same URI as EXTRA_OUTPUT is sent with request code 20.
                    takePhotoAR.launch(photoUri)
                } catch (e: Exception) {
                    startActivityForResult(photoIntent, 20)
                }
            } else if (id == R.id.but_from_google_photos) {
                // Tries ACTION_PICK limited to the photos package first. If no activity matches,
                // it retries with an explicit picker component in that package, and it shows the
                // error toast if that also fails. Both attempts return through onActivityResult
                // with request code 30.
                val intent = Intent()
                intent.action = Intent.ACTION_PICK
                intent.type = "image/*"
                intent.setPackage("com.google.android.apps.photos")
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                try {
                    startActivityForResult(intent, 30)
                } catch (googleEx: Exception) {
                    try {
                        intent.component = ComponentName(
                            "com.google.android.apps.photos",
                            "com.google.android.apps.photos.picker.external.ExternalPickerActivity"
                        )
                        startActivityForResult(intent, 30)
                    } catch (newEx: Exception) {
                        newEx.printStackTrace()
                        (requireActivity() as MainActivity).showErrorToast()
                    }
                }
            } else if (id == R.id.but_from_others) {
                openDocumentPicker()
            }
        } else {
            // Only reached while the permission is missing; the next grant reopens this picker.
            pendingPickerId = id
        }
    }
}
