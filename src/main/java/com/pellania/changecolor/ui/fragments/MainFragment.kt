/*
 * Runs the home screen of a photo recolouring editor: it inflates and binds its layout by hand,
 * then reacts to an integer state held in a ColorViewModel (with branches for 1 to 4 and a
 * fallback) by showing or hiding the render view, the bottom tools, menu items and the title. Menu
 * items, navigation entries, button listeners and the primary action open panels: the colour
 * picker, the opacity ruler, the stroke width sliders and the stains picker. Later,
 * updateMenuItems, updateTitle and onPrimaryAction read the enabled flags of those panels to
 * decide what to do. Edits go through the activity's view model, its undo and redo stacks and
 * static ProjectViewModel fields, and long work runs in lifecycleScope coroutines. The binding
 * exists only between onCreateView and onDestroyView, so most methods must be called while the
 * view is alive.
 */
package com.pellania.changecolor.ui.fragments

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.net.Uri

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.download.FragmentHomeBinding
import com.google.android.gms.internal.ads.Views
import com.google.android.gms.internal.ads.Dialogs
import com.google.android.gms.internal.ads.Prefs
import com.google.android.gms.internal.ads.Coroutines
import com.google.android.gms.internal.ads.BrushBlur
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.R
import com.pellania.changecolor.vac.RenderView
import com.pellania.changecolor.views.ColorPicker
import com.pellania.changecolor.views.ColorViewer
import com.pellania.changecolor.views.PreviewBall
import com.pellania.changecolor.views.RecentColors
import com.pellania.changecolor.views.RulerDecimal
import com.pellania.changecolor.views.StainView
import app.export.ClickListenerAdapter
import app.export.ConfirmationDialog
import app.export.ExitDialog
import app.export.ExportDialog
import app.export.ScreenOptionsDialog
import app.blur.MaskConfig
import drawing.RegionFillTask
import app.ads.CollapseAnimator
import app.ads.ImageFiles
import app.ads.loadImage
import app.ads.ProjectViewModel
import app.ads.SubjectBitmap
import androidx.exifinterface.media.ExifInterface
import history.ColorChangeAction
import listeners.SeekBarListener
import androidx.navigation.ActionOnlyNavDirections
import app.ui.actions.MainFragmentCallback
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import runnables.ColorPostRunnable
import app.ui.actions.BaseFragment
import app.ui.actions.recolor
import app.ui.actions.ColorViewModel
import app.ui.actions.FragmentActionRunnable
import app.ui.actions.LaunchMainCoroutine
import app.ui.actions.loadLastImage
import app.ui.actions.MainActions
import app.ui.actions.MainFragmentAction
import app.ui.actions.MainFragmentClickListener
import app.ui.actions.MainFragmentLaunchAction
import app.ui.actions.colorChange
import app.ui.actions.RequestStoragePermission
import app.ui.actions.ResetAndRunAction
import app.ui.actions.exportProject
import app.ui.actions.UnsavedChangesCoroutine
import app.ui.actions.TransitionContinuation
import app.ui.actions.StainsPickerAdapter
import app.ui.actions.resetCanvas
import app.ui.actions.ValueChangeListener
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import app.util.ToastHelper
import androidx.lifecycle.ViewModelProvider
import watchers.TextChangedListener
import java.io.File
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper objects built with this fragment and an integer argument (MainActions,
 * MainFragmentAction, MainFragmentCallback, MainFragmentClickListener and others) are registered
 * as callbacks throughout, and they act on the members declared here.
 */
class MainFragment : BaseFragment() {

    /**
     * Null outside the view lifecycle: it is set at the end of onCreateView and cleared in
     * onDestroyView, so every binding!! below assumes the view currently exists.
     */
    @JvmField var binding: FragmentHomeBinding? = null
    /**
     * Kept from onCreateOptionsMenu so that updateMenuItems, updateUndoRedoIcons and navigateTo
     * can change items later; it is cleared with the view, and the callers null-check it.
     */
    var optionsMenu: Menu? = null
    /**
     * Holds the observed state plus colorState, resetState and previousState; assigned in
     * onCreateView, and onSaveInstanceState handles the case where it is still uninitialized.
     */
    lateinit var vm: ColorViewModel

    /**
     * True once onColorChanged has launched recolor; while it stays true, further colour changes
     * are only parked in pendingColor instead of starting another coroutine.
     */
    var colorUpdatePending = false
    /**
     * Pen colour captured when the colour picker opens, used as the old value in the history entry
     * that addRecentColor adds.
     */
    @JvmField var colorBeforePicking: Int = 0
    var pendingColor: Int = 0
    /**
     * Set by loadImage; while it is true, the fallback branch of updateButtonsForState keeps the
     * pick-a-photo button hidden.
     */
    @JvmField var loadingImage = false
    /**
     * Selection work built in startSelection; it runs at once only when the state is already 2,
     * otherwise it stays stored here.
     */
    @JvmField var pendingSelectionCallback: (() -> Any?)? = null
    /**
     * Arguments of a save that was still waiting for permission; onPermissionGranted with request
     * code 10 reads them back with !!, so saveImageWithPermission must have stored them first.
     */
    var pendingImagePath: String? = null
    var pendingOutputName: String? = null
    var pendingImageSpec: ((Uri?) -> Unit)? = null

    /**
     * Stroke width and blur captured when the stroke panel opens, before the sliders change the
     * live values.
     */
    var savedStrokeWidth: Float = 1.0f
    var savedStrokeBlur: Float = 1.0f
    /**
     * Last opacity passed to updateRenderColor; passing the same value again returns without
     * launching colorChange.
     */
    var lastOpacity: Int = 255
    var isAnimatingColor = false
    /**
     * Pen alpha taken when the opacity ruler opens; OK records it as the old value in history, and
     * cancel restores it.
     */
    var previousOpacity: Int = 255
    /**
     * Work posted five seconds after onViewCreated through delayedRunnable.
     */
    val delayedTask = MainActions(this, 2)

    // Single instance so the posted callback can be removed again
    private val delayedRunnable = Runnable { delayedTask.invoke() }

    /**
     * Releases the activity's selection (fully or partly, per the flag) and drops its tiles, then
     * sets resetState 1 and colorState 2, which is exactly the combination isEditable reports as
     * not editable.
     */
    fun resetSelection(fullReset: Boolean) {
        mainActivity().viewModel.release(fullReset)
        mainActivity().viewModel.tiles.clear()
        vm.resetState = 1
        vm.colorState = 2
    }

    fun updatePreviewBallSize() {
        val previewSize = mainActivity().strokeWidth
        val blurRadius = BrushBlur.radius(previewSize, ProjectViewModel.minZoom)
        // The preview ball's diameter is the on-screen brush size: half the stroke width plus the
        // blur radius, times the view scale, doubled and rounded up. For stroke 10, blur radius 2
        // and scale 1.5 this gives (5 + 2) × 1.5 × 2 = 21 px, to which 4 dp of padding is added.
        val diameter = ceil((mainActivity().strokeWidth / 2.0f + blurRadius) * mainActivity().viewModel.scale * 2).toInt()
        val sizeInPx = Views.dpToPx(4, mainActivity()) + diameter
        // The layout params are changed and then assigned back, so the view requests a layout with
        // the new size.
        val layoutParams = binding!!.previewBall.layoutParams
        layoutParams.width = sizeInPx
        layoutParams.height = sizeInPx
        binding!!.previewBall.layoutParams = layoutParams
        binding!!.previewBall.setPathThickness(previewSize)
    }

    /**
     * False only when colorState is 2 and resetState is 1 at the same time, the pair that
     * resetSelection leaves behind; every other combination counts as editable.
     */
    val isEditable: Boolean
        get() {
            var editable = true
            if (vm.colorState == 2) {
                if (vm.resetState == 1) {
                    editable = false
                }
            }
            return editable
        }

    val isSelectingArea: Boolean
        get() {
            return vm.state.value == 3
        }

    /**
     * State 4 is the preview state: in it OK crops and segments the marked area, and cancel
     * returns to previousState.
     */
    val isInPreviewState: Boolean
        get() {
            return vm.state.value == 4
        }

    /**
     * Opens the export dialog only when a photo is loaded, after cancelling any running selection;
     * without a photo a toast says there is nothing to export.
     */
    fun showExportDialog() {
        if (ProjectViewModel.loadedBitmap != null) {
            mainActivity().cancelSelection()
            val exportDialog = ExportDialog()
            // The format follows the loaded file's name: png only if the name contains the
            // lowercase text png, so photo.png gives png while photo.PNG or photo.jpeg give jpg.
            val fmt = if (!(ProjectViewModel.loadedBitmap!!.name as String).contains("png")) "jpg" else "png"
            exportDialog.format = fmt
            val project = mainActivity().viewModel.currentProject
            val projectName = project?.title
            // The suggested file name is the current project's title, or null when there is no
            // project.
            exportDialog.fileName = projectName
            val callback = MainFragmentCallback(this, 1)
            exportDialog.callback = callback
            Dialogs.show(mainActivity(), exportDialog, "ExportDialog")
        } else {
            val activity = mainActivity()
            val message = activity.getString(R.string.nothing_to_export)
            ToastHelper.showToast(56, activity, Toast.makeText(activity, message, 0), 48, 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_home, menu)
        optionsMenu = menu
        // Screen width converted to dp. For example 720 px at density 2.25 is 320 dp, below 350,
        // so OK and Cancel are switched to show-if-room; 1080 px at density 3 is 360 dp and keeps
        // the setting from the menu resource.
        val dp = (MainActivity.screenWidth / mainActivity().resources.displayMetrics.density).toInt()
        if (dp < 350) {
            val cancel = menu.findItem(R.id.action_cancel)
            cancel.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            val ok = menu.findItem(R.id.action_ok)
            ok.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        // The freshly inflated items get their visibility from the current state right away.
        updateMenuItems()
    }

    /**
     * Showing the ball sets it up from the live scale, stroke width and pen colour and subscribes
     * it to scale changes; hiding acts only when the ball is visible, and it also unsubscribes it.
     */
    fun setPreviewBallShown(visible: Boolean) {
        if (visible) {
            val previewBall = binding!!.previewBall
            Views.show(previewBall)
            val scale = mainActivity().viewModel.scale
            binding!!.previewBall.setScaleFactor(scale)
            val width = mainActivity().strokeWidth
            binding!!.previewBall.setPathThickness(width)
            // Alpha is flattened before colouring the ball, the same way the colour viewers are
            // treated in onColorChanged and updateColorViewer.
            val colorInt = ImageFiles.flattenAlpha(MainActivity.penColor)
            binding!!.previewBall.setColor(colorInt)
            val callback = MainActions(this, 10)
            // The render view calls this when its scale factor changes, so the ball keeps matching
            // the on-screen brush size; the hide branch clears it again.
            binding!!.renderView.onScaleFactorUpdated = callback
            updatePreviewBallSize()
            // With the colour picker open the ball gets no top margin; otherwise it is pushed 170
            // dp down.
            val margin = if (binding!!.colorPicker.active) 0 else Views.dpToPx(170, mainActivity())
            val params = binding!!.previewBall.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin
            binding!!.previewBall.layoutParams = params
        } else {
            val previewBallVisibility = binding!!.previewBall.visibility
            if (previewBallVisibility == View.VISIBLE) {
                Views.hidePanel(binding!!.previewBall)
                binding!!.renderView.onScaleFactorUpdated = null
            }
        }
    }

    /**
     * Looks up views one by one in the inflated layout and bundles them into FragmentHomeBinding;
     * the first missing view aborts with an exception that names it.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)

        val colorViewModel = ViewModelProvider(this).get(ColorViewModel::class.java)
        vm = colorViewModel
        val owner = viewLifecycleOwner
        // The state is observed with the view lifecycle owner, so the observer goes away with the
        // view; each new value is forwarded to MainFragmentAction(this, 1).
        val stateAction = MainFragmentAction(this, 1)
        val observer = Observer<Any?> { stateAction.invoke(it) }
        colorViewModel.state.observe(owner, observer)

        val view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false)
        // Each lookup first stores its id here, so when a lookup fails and the block is left
        // early, the exception below names the view that was missing.
        var missingId = R.id.bottom_buttons
        // return@bind leaves the labelled block, which skips building the binding and falls
        // through to the throw; only a complete set of views reaches return root.
        run bind@{
            missingId = R.id.bottom_buttons
            val bottomButtons = ViewBindings.findChildViewById<View>(view, R.id.bottom_buttons) as ConstraintLayout? ?: return@bind
            missingId = R.id.but_auto
            val butAuto = ViewBindings.findChildViewById<View>(view, R.id.but_auto) as ImageButton? ?: return@bind
            missingId = R.id.but_brush
            val butBrush = ViewBindings.findChildViewById<View>(view, R.id.but_brush) as ImageButton? ?: return@bind
            missingId = R.id.but_cancel_color_picker
            val butCancelColorPicker = ViewBindings.findChildViewById<View>(view, R.id.but_cancel_color_picker) as ImageButton? ?: return@bind
            missingId = R.id.but_color_viewer
            val butColorViewer = ViewBindings.findChildViewById<View>(view, R.id.but_color_viewer) as ColorViewer? ?: return@bind
            missingId = R.id.but_export
            val butExport = ViewBindings.findChildViewById<View>(view, R.id.but_export) as ImageButton? ?: return@bind
            missingId = R.id.but_move
            val butMove = ViewBindings.findChildViewById<View>(view, R.id.but_move) as ImageButton? ?: return@bind
            missingId = R.id.but_ok_color_picker
            val butOkColorPicker = ViewBindings.findChildViewById<View>(view, R.id.but_ok_color_picker) as ImageButton? ?: return@bind
            missingId = R.id.but_pick_a_photo
            val butPickAPhoto = ViewBindings.findChildViewById<View>(view, R.id.but_pick_a_photo) as ImageButton? ?: return@bind
            missingId = R.id.but_recent_colors
            val butRecentColors = ViewBindings.findChildViewById<View>(view, R.id.but_recent_colors) as ImageButton? ?: return@bind
            missingId = R.id.but_rubber
            val butRubber = ViewBindings.findChildViewById<View>(view, R.id.but_rubber) as ImageButton? ?: return@bind
            missingId = R.id.but_swap_bars
            val butSwapBars = ViewBindings.findChildViewById<View>(view, R.id.but_swap_bars) as ImageButton? ?: return@bind
            missingId = R.id.color_picker
            val colorPicker = ViewBindings.findChildViewById<View>(view, R.id.color_picker) as ColorPicker? ?: return@bind
            missingId = R.id.color_picker_container
            val colorPickerContainer = ViewBindings.findChildViewById<View>(view, R.id.color_picker_container) as LinearLayout? ?: return@bind
            missingId = R.id.color_viewer
            val colorViewer = ViewBindings.findChildViewById<View>(view, R.id.color_viewer) as ColorViewer? ?: return@bind
            missingId = R.id.hash_tag
            val hashTag = ViewBindings.findChildViewById<View>(view, R.id.hash_tag) as TextView? ?: return@bind
            missingId = R.id.html_color
            val htmlColor = ViewBindings.findChildViewById<View>(view, R.id.html_color) as EditText? ?: return@bind
            val root = view as ConstraintLayout
            missingId = R.id.preview_ball
            val previewBall = ViewBindings.findChildViewById<View>(view, R.id.preview_ball) as PreviewBall? ?: return@bind
            missingId = R.id.recent_colors
            val recentColors = ViewBindings.findChildViewById<View>(view, R.id.recent_colors) as RecentColors? ?: return@bind
            missingId = R.id.render_view
            val renderView = ViewBindings.findChildViewById<View>(view, R.id.render_view) as RenderView? ?: return@bind
            missingId = R.id.ruler
            val ruler = ViewBindings.findChildViewById<View>(view, R.id.ruler) as RulerDecimal? ?: return@bind
            missingId = R.id.rv_stains_picker
            val rvStainsPicker = ViewBindings.findChildViewById<View>(view, R.id.rv_stains_picker) as RecyclerView? ?: return@bind
            missingId = R.id.stroke_blur_slider
            val strokeBlurSlider = ViewBindings.findChildViewById<View>(view, R.id.stroke_blur_slider) as SeekBar? ?: return@bind
            missingId = R.id.stroke_width_cancel
            val strokeWidthCancel = ViewBindings.findChildViewById<View>(view, R.id.stroke_width_cancel) as ImageButton? ?: return@bind
            missingId = R.id.stroke_width_checkbox
            val strokeWidthCheckbox = ViewBindings.findChildViewById<View>(view, R.id.stroke_width_checkbox) as CheckBox? ?: return@bind
            missingId = R.id.stroke_width_container
            val strokeWidthContainer = ViewBindings.findChildViewById<View>(view, R.id.stroke_width_container) as ConstraintLayout? ?: return@bind
            missingId = R.id.stroke_width_ok
            val strokeWidthOk = ViewBindings.findChildViewById<View>(view, R.id.stroke_width_ok) as ImageButton? ?: return@bind
            missingId = R.id.stroke_width_slider
            val strokeWidthSlider = ViewBindings.findChildViewById<View>(view, R.id.stroke_width_slider) as SeekBar? ?: return@bind
            // The constructor takes the root twice, as its first argument and again after
            // htmlColor, so the argument order must follow the constructor's parameter order.
            binding = FragmentHomeBinding(
                root, bottomButtons, butAuto, butBrush,
                butCancelColorPicker, butColorViewer, butExport, butMove,
                butOkColorPicker, butPickAPhoto, butRecentColors, butRubber,
                butSwapBars, colorPicker, colorPickerContainer, colorViewer,
                hashTag, htmlColor, root, previewBall, recentColors,
                renderView, ruler, rvStainsPicker, strokeBlurSlider, strokeWidthCancel,
                strokeWidthCheckbox, strokeWidthContainer, strokeWidthOk, strokeWidthSlider
            )
            return root
        }
        // Reached only through an early return from the block; the resource name of the last
        // attempted id makes the error readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Enabling shows the up arrow and lets setDrawerLocked choose the lock from
     * ProjectViewModel.canRedo; disabling keeps the drawer closed and locked and hides the arrow,
     * as onResume does while the tutorial is shown.
     */
    fun setNavigationEnabled(enabled: Boolean) {
        if (enabled) {
            mainActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
            val activity = mainActivity()
            activity.setDrawerLocked(ProjectViewModel.canRedo)
        } else {
            mainActivity().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mainActivity().supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * Opening the panel copies ProjectViewModel.maxZoom and minZoom into the saved fields and
     * loads the sliders from them. Either way the preview ball follows the panel and the menu is
     * refreshed, because updateMenuItems and updateTitle read the container's enabled flag.
     */
    fun setStrokeWidthPanel(visible: Boolean) {
        if (visible) {
            val container = binding!!.strokeWidthContainer
            Views.show(container)
            // Other methods test the enabled flag, not the visibility, to know whether the panel
            // is open.
            binding!!.strokeWidthContainer.isEnabled = true
            savedStrokeWidth = ProjectViewModel.maxZoom
            savedStrokeBlur = ProjectViewModel.minZoom
            // The width slider uses a square-root scale, progress = √width × 100, so width 1 gives
            // 100 and width 4 reaches the maximum of 200 set in onViewCreated; blur maps linearly,
            // so 0.5 gives 50.
            val widthProgress = (sqrt(ProjectViewModel.maxZoom) * 100).toInt()
            val slider = binding!!.strokeWidthSlider
            slider.progress = widthProgress
            // The blur slider shows the brush's blur too (a cancelled change left it elsewhere)
            binding!!.strokeBlurSlider.progress = (ProjectViewModel.minZoom * 100).toInt()
            binding!!.strokeWidthCheckbox.isChecked = mainActivity().viewModel.isEnabled
        } else {
            val container2 = binding!!.strokeWidthContainer
            Views.hidePanel(container2)
            binding!!.strokeWidthContainer.isEnabled = false
        }
        setPreviewBallShown(visible)
        updateMenuItems()
    }

    /**
     * Removing the same delayedRunnable instance stops the five-second task from running after the
     * view is gone; binding and the menu are dropped so no stale views are touched.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.handler?.removeCallbacks(delayedRunnable)
        optionsMenu = null
        binding = null
    }

    /**
     * Returns the screen to its empty layout: closes the colour picker, hides the canvas and
     * tools, fully releases the selection and sets state 0.
     */
    fun startNewProject() {
        cancelEditing()
        Views.hide(binding!!.renderView)
        Views.hide(binding!!.bottomButtons)
        resetSelection(true)
        vm.setState(0)
    }

    /**
     * Sets menu visibility per state. State 4 shows only OK, Cancel and Help. In state 2,
     * everything is hidden while the colour picker or stroke panel is open, only Cancel and OK
     * show while the opacity ruler is open, and otherwise all items but Help show. State 3 shows
     * all but Choose color and Help. Any other state hides every item and resets the home button
     * and drawer.
     */
    fun updateMenuItems() {
        val state: Int? = vm.state.value
        if (state == 4) {
            mainActivity().resetDrawerLock()
            optionsMenu?.let { menu -> for (item in menu.children) item.setVisible(false) }
            optionsMenu?.findItem(R.id.action_ok)?.setVisible(true)
            optionsMenu?.findItem(R.id.action_cancel)?.setVisible(true)
            optionsMenu?.findItem(R.id.action_help)?.setVisible(true)
        } else if (state == 2) {
            mainActivity().resetDrawerLock()
            if (!binding!!.colorPicker.active && !binding!!.strokeWidthContainer.isEnabled) {
                if (binding!!.ruler.isEnabled) {
                    optionsMenu?.let { menu -> for (item in menu.children) item.setVisible(false) }
                    optionsMenu?.findItem(R.id.action_cancel)?.setVisible(true)
                    optionsMenu?.findItem(R.id.action_ok)?.setVisible(true)
                } else {
                    optionsMenu?.let { menu ->
                        for (item in menu.children) item.setVisible(item.itemId != R.id.action_help)
                    }
                }
            } else {
                optionsMenu?.let { menu -> for (item in menu.children) item.setVisible(false) }
            }
        } else if (state == 3) {
            mainActivity().resetDrawerLock()
            optionsMenu?.let { menu -> for (item in menu.children) item.setVisible(true) }
            optionsMenu?.findItem(R.id.action_choose_color)?.setVisible(false)
            optionsMenu?.findItem(R.id.action_help)?.setVisible(false)
        } else {
            val activity = mainActivity()
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // ProjectViewModel.canRedo decides here whether swipe opening of the drawer is locked;
            // otherwise the drawer is unlocked, but only if it is not unlocked already.
            if (ProjectViewModel.canRedo) {
                activity.lockDrawerSwipe()
            } else if (activity.drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            optionsMenu?.let { menu -> for (item in menu.children) item.setVisible(false) }
        }
        // The undo and redo icons and the title are refreshed only once the menu exists, so calls
        // made before it is inflated skip them.
        if (optionsMenu != null) {
            updateUndoRedoIcons()
            updateTitle()
        }
    }

    /**
     * Sets up the bottom tools for the current state. The autoSelectionRunning check comes after
     * the per-state settings so that it overrides them, and the colour viewer and render view are
     * refreshed last.
     */
    fun updateButtonsForState() {
        val state = vm.state.value
        val activity = mainActivity()

        if (state == 2) {
            activity.bannerColor = -10855852
            Views.show(binding!!.renderView)
            Views.hide(binding!!.butPickAPhoto)
            binding!!.bottomButtons.setBackgroundColor(mainActivity().bannerColor)
            Views.show(binding!!.bottomButtons)
            Views.enableTool(binding!!.butExport)
            val colorState = vm.colorState
            // Within state 2, colorState selects the tool set: 1 enables move and brush; 2 enables
            // brush, rubber and auto; any other value, such as the 0 that selectBrush sets,
            // enables move, rubber and auto and disables the brush.
            if (colorState == 1) {
                Views.enableTool(binding!!.butMove)
                Views.enableTool(binding!!.butBrush)
                Views.disableTool(binding!!.butRubber)
                Views.disableTool(binding!!.butAuto)
            } else if (colorState == 2) {
                Views.disableTool(binding!!.butMove)
                Views.enableTool(binding!!.butBrush)
                Views.enableTool(binding!!.butRubber)
                Views.enableTool(binding!!.butAuto)
            } else {
                Views.enableTool(binding!!.butMove)
                Views.disableTool(binding!!.butBrush)
                Views.enableTool(binding!!.butRubber)
                Views.enableTool(binding!!.butAuto)
            }
        } else if (state == 3) {
            activity.bannerColor = -10855852
            Views.hide(binding!!.butPickAPhoto)
            Views.show(binding!!.renderView)
            binding!!.bottomButtons.setBackgroundColor(mainActivity().bannerColor)
            Views.show(binding!!.bottomButtons)
            // In state 3, move and rubber exclude each other: resetState 0 enables move and
            // disables rubber, and any other value does the reverse.
            val moveMode = vm.resetState == 0
            if (moveMode) {
                Views.enableTool(binding!!.butMove)
            } else {
                Views.disableTool(binding!!.butMove)
            }
            if (!moveMode) {
                Views.enableTool(binding!!.butRubber)
            } else {
                Views.disableTool(binding!!.butRubber)
            }
            Views.disableTool(binding!!.butBrush)
            Views.enableTool(binding!!.butExport)
            Views.disableTool(binding!!.butAuto)
        } else if (state == 4) {
            activity.bannerColor = -10855852
            Views.hide(binding!!.butPickAPhoto)
            Views.show(binding!!.renderView)
            Views.hide(binding!!.bottomButtons)
            Views.disableTool(binding!!.butMove)
            Views.disableTool(binding!!.butBrush)
            Views.disableTool(binding!!.butRubber)
            Views.disableTool(binding!!.butAuto)
            Views.disableTool(binding!!.butExport)
        } else if (state == 1) {
            activity.bannerColor = -11249319
            Views.show(binding!!.renderView)
            binding!!.bottomButtons.setBackgroundColor(mainActivity().bannerColor)
            Views.hide(binding!!.butPickAPhoto)
            Views.show(binding!!.bottomButtons)
            Views.disableTool(binding!!.butMove)
            Views.enableTool(binding!!.butBrush)
            Views.enableTool(binding!!.butRubber)
            Views.enableTool(binding!!.butExport)
            Views.enableTool(binding!!.butAuto)
        } else {
            // Below API 23 the banner colour keeps its previous value in this branch. The auto
            // button shows only from API 24, the same level that OK needs in order to segment a
            // preview.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 23) {
                val themedActivity = mainActivity()
                activity.bannerColor = if (sdk >= 23) ContextCompat.getColor(themedActivity, R.color.mainBgColor)
                else themedActivity.resources.getColor(R.color.mainBgColor)
            }
            Views.hide(binding!!.renderView)
            // Pick-a-photo stays hidden while loadImage is working.
            Views.setShown(binding!!.butPickAPhoto, !loadingImage)
            Views.hide(binding!!.bottomButtons)
            Views.setShown(binding!!.butAuto, sdk >= 24)
        }
        if (mainActivity().autoSelectionRunning) {
            Views.disableTool(binding!!.butRubber)
            Views.disableTool(binding!!.butExport)
        }
        updateColorViewer()
        invalidateRenderView()
    }

    /**
     * Positions the pick-a-photo button by hand: its top margin is half the given height minus 104
     * dp. For 2000 px at density 2 that is 1000 − 208 = 792 px. Callers pass the screen width in
     * landscape and the screen height otherwise.
     */
    fun updatePickAPhotoMargin(displayHeight: Int) {
        val params =
            binding!!.butPickAPhoto.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = (displayHeight / 2f).toInt() - Views.dpToPx(104, mainActivity())
        binding!!.butPickAPhoto.layoutParams = params
    }

    /**
     * Every item is blocked with a toast while the please-wait overlay is visible, and the method
     * returns true on every path.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (mainActivity().isPleaseWaitVisible()) {
            val activity = mainActivity()
            val message = activity.getString(R.string.please_wait)
            ToastHelper.showToast(56, activity, Toast.makeText(activity, message, 0), 48, 0)
            return true
        }
        when (item.itemId) {
            android.R.id.home -> {
                try {
                    // The drawer is looked up through the activity; any failure in the lookup or
                    // the cast is printed and ignored.
                    val drawer = mainActivity().findViewById<View>(R.id.drawer_layout)
                    (drawer as DrawerLayout).openDrawer(Gravity.LEFT)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.action_cancel -> {
                cancelEditingOrDiscard()
            }
            R.id.action_choose_color -> {
                val color = MainActivity.penColor
                // Remembered so that addRecentColor can record in history the change away from
                // this colour.
                colorBeforePicking = color
                Views.show(binding!!.colorPickerContainer)
                binding!!.colorPicker.active = true
                // With no recent colours, both the strip and its toggle button are hidden;
                // otherwise the strip follows its own showIt flag.
                if (binding!!.recentColors.colors.isEmpty()) {
                    Views.hide(binding!!.recentColors)
                    Views.hide(binding!!.butRecentColors)
                } else {
                    val showRc = binding!!.recentColors.showIt
                    Views.setShown(binding!!.recentColors, showRc)
                    Views.show(binding!!.butRecentColors)
                    updateRecentColorsButton()
                }
                binding!!.colorPicker.gradientEnabled = false
                binding!!.colorPicker.purpose = 0
                val colorPicker = binding!!.colorPicker
                colorPicker.setColor(color, false)
                colorPicker.createGradient()
                // A further update with the same colour is posted to the picker's message queue,
                // so it runs after this handler returns, while the hex field is filled right away.
                binding!!.colorPicker.post(ColorPostRunnable(this, color, 5))
                binding!!.htmlColor.setText(Views.colorToHex(color))
                // The preview ball opens with the picker only when the stk_sbp preference is true;
                // it defaults to false.
                val showBall = Prefs.getBoolean(mainActivity(), "stk_sbp", false)
                setPreviewBallShown(showBall)
                updateMenuItems()
            }
            R.id.action_opacity -> {
                // Current pen alpha as a percentage: 128 gives 0.502 × 100 = 50.2, which rounds to
                // 50.
                val fraction = MainActivity.penAlpha / 255.0f
                val maxValue = 100f
                val opacityValue = (fraction * maxValue).roundToInt()
                // Kept for the history entry on OK and for the restore on cancel.
                previousOpacity = MainActivity.penAlpha
                val callback = MainFragmentCallback(this, 2)
                val ruler = binding!!.ruler
                // Configure the ruler for the range 0..100 with a step of 1
                val minValue = 0f
                // Each of the three loops multiplies a factor by ten until the value times the
                // factor is a whole number, and the largest factor becomes valueScale. With min 0,
                // max 100 and step 1 every loop stops at once, so valueScale stays 1.
                var minFactor = 1.0f
                var scaledMin = minValue * 1.0f
                while (scaledMin - scaledMin.toInt() != 0.0f) {
                    minFactor *= 10.0f
                    scaledMin = minValue * minFactor
                }
                ruler.valueScale = minFactor
                var maxFactor = 1.0f
                var scaledMax = maxValue * 1.0f
                while (scaledMax - scaledMax.toInt() != 0.0f) {
                    maxFactor *= 10.0f
                    scaledMax = maxValue * maxFactor
                }
                if (maxFactor > ruler.valueScale) {
                    ruler.valueScale = maxFactor
                }
                var stepFactor = 1.0f
                var scaledStep = 1.0f
                while (scaledStep - scaledStep.toInt() != 0.0f) {
                    stepFactor *= 10.0f
                    scaledStep = 1.0f * stepFactor
                }
                if (stepFactor > ruler.valueScale) {
                    ruler.valueScale = stepFactor
                }
                ruler.decimalPlaces = 0
                // Decimal places count how many powers of ten fit into valueScale. Here 1 / 10 is
                // below 1, so the loop stops with 0 places and multiplier 1, giving start 0, end
                // 100 and step 1. A step of 0.5 would have given valueScale 10, one decimal place,
                // end 1000 and step 5.
                var divisor = 10.0f
                var multiplier: Float
                while (true) {
                    multiplier = ruler.valueScale
                    if (!(multiplier / divisor >= 1.0f)) {
                        break
                    }
                    ruler.decimalPlaces++
                    divisor *= 10.0f
                }
                ruler.startValue = (minValue * multiplier).toInt()
                ruler.endValue = (maxValue * multiplier).toInt()
                ruler.step = (1.0f * multiplier).toInt()
                ruler.clampScroll()
                binding!!.ruler.setOnVisibleValueChanged(callback)
                binding!!.ruler.setCurrentValue(opacityValue.toFloat())
                Views.show(binding!!.ruler)
                // The enabled flag marks the ruler as open for updateMenuItems, updateTitle,
                // onPrimaryAction and the OK and Cancel handlers.
                binding!!.ruler.isEnabled = true
                updateMenuItems()
                return true
            }
            R.id.action_stroke_width -> {
                // The item toggles the panel based on its enabled flag.
                val enabled = binding!!.strokeWidthContainer.isEnabled
                setStrokeWidthPanel(!enabled)
            }
            R.id.action_undo -> {
                val activity = mainActivity()
                if (activity.viewModel.undoStack.isNotEmpty()) {
                    val undoStack = activity.viewModel.undoStack
                    // The newest action is taken from the end of the undo stack, reverted and
                    // pushed onto the redo stack; redo mirrors this. With an empty stack nothing
                    // changes, but the icons are still refreshed.
                    val task = undoStack.removeAt(undoStack.lastIndex)
                    task.undo()
                    activity.viewModel.redoStack.add(task)
                }
                updateUndoRedoIcons()
            }
            R.id.action_redo -> {
                val activity = mainActivity()
                if (activity.viewModel.redoStack.isNotEmpty()) {
                    val redoStack = activity.viewModel.redoStack
                    val task = redoStack.removeAt(redoStack.lastIndex)
                    task.redo()
                    activity.viewModel.undoStack.add(task)
                }
                updateUndoRedoIcons()
            }
            R.id.action_ok -> {
                val state = vm.state.value
                val selectingArea = state == 3
                // Choosing an area (state 3) or the afc preference skips the confirmation
                // question.
                val applyAtOnce = Prefs.getBoolean(mainActivity(), "afc", false) || selectingArea

                val commitSelection = MainFragmentLaunchAction(this, selectingArea)

                if (isInPreviewState) {
                    // In preview, the marked area in photo coordinates is cropped and sent to
                    // segmentation; an empty area or an API level below 24 leaves OK without
                    // effect.
                    val bounds = binding!!.renderView.subjectsAreaRespectToPhoto
                    if (!bounds.isEmpty && Build.VERSION.SDK_INT >= 24) {
                        // The previous preview bitmaps are recycled and cleared before the new
                        // crop replaces them, so only one crop is held at a time.
                        ProjectViewModel.previewBitmap?.recycle()
                        ProjectViewModel.previewBitmap = null
                        ProjectViewModel.previewHolder?.bitmap?.recycle()
                        ProjectViewModel.previewHolder = cropPhotoRegion(bounds)
                        MainActivity.showPleaseWait(mainActivity())
                        val mainActivity = mainActivity()
                        val bitmap = ProjectViewModel.previewHolder!!.bitmap
                        mainActivity.segmentSubject(bitmap, MainFragmentAction(this, 3))
                    }
                } else {
                    if (binding!!.ruler.isEnabled) {
                        // The opacity change is recorded with the new pen alpha and the value from
                        // when the ruler opened.
                        val colorChange = ColorChangeAction(mainActivity(), MainActivity.penAlpha, previousOpacity, 0)
                        mainActivity().addToHistory(colorChange)
                        hideRuler()
                        updateMenuItems()
                    } else {
                        if (applyAtOnce) {
                            commitSelection.invoke()
                        } else {
                            val activity = mainActivity()
                            val question = getString(R.string.set_color_quest)
                            val checkboxText = getString(R.string.do_not_ask_again)
                            val checkboxCallback = MainFragmentAction(this, 4)
                            // The yes answer runs the same commitSelection that the no-question
                            // path runs, and the checkbox has its own callback.
                            val yesCallback = ResetAndRunAction(0, commitSelection)
                            val dialog = ConfirmationDialog()
                            dialog.okText = activity.getString(R.string.yes)
                            dialog.cancelText = activity.getString(R.string.no)
                            dialog.messageText = question
                            dialog.confirmAction = yesCallback
                            dialog.checkboxText = checkboxText
                            dialog.clickCallback = checkboxCallback
                            dialog.show(activity.supportFragmentManager, "ConfirmationDialog")
                        }
                    }
                }
            }
            R.id.action_help -> {
                Dialogs.alert(mainActivity(), null, R.string.help_select_area, null, 5)
            }
        }

        return true
    }

    /**
     * The icon shows what a tap will do: hide while the strip is shown, show while it is hidden.
     */
    fun updateRecentColorsButton() {
        val showRc = binding!!.recentColors.showIt
        if (showRc) {
            binding!!.butRecentColors.setImageResource(R.drawable.ic_hide_recent_colors_24)
        } else {
            binding!!.butRecentColors.setImageResource(R.drawable.ic_show_recent_colors_24)
        }
    }

    override fun onResume() {
        super.onResume()

        // The branches are checked in order and only one runs: when isFirstLaunch is false the
        // fragment goes straight to the drawing destination; otherwise a pending share intent is
        // opened, and failing that a pending restore reloads the last image. Each flag is cleared
        // before its work starts, so a later resume does not repeat it.
        if (!mainActivity().isFirstLaunch) {
            navigateTo(R.id.destination_drawing)
        } else if (mainActivity().pendingShareIntent) {
            mainActivity().pendingShareIntent = false
            // A share intent takes precedence, so the restore request is dropped as well.
            mainActivity().restoreProject = false
            val pendingIntent = mainActivity().pendingIntent
            if (pendingIntent != null) {
                val openIntent = FragmentActionRunnable(this, 1, pendingIntent)
                val scope = lifecycleScope
                // The intent is handed to a coroutine and then cleared from the activity.
                Coroutines.launch(scope, null, UnsavedChangesCoroutine(this, openIntent, null), 3)
                mainActivity().pendingIntent = null
            }
        } else if (mainActivity().restoreProject) {
            mainActivity().restoreProject = false
            Views.hide(binding!!.butPickAPhoto)
            lifecycleScope.launch { loadLastImage() }
        }

        // The tutorial layout is inflated into the root only while no tutorial container exists
        // yet; navigation is disabled, the container fades in over 100 ms, and bringToFront keeps
        // it above the editor views.
        if (mainActivity().showTutorial) {
            if (binding!!.homeLayout.findViewById<View>(R.id.tutorial_container) == null) {
                val tutorialView = binding!!.homeLayout.findViewById<View>(R.id.tutorial_container)
                binding!!.homeLayout.removeView(tutorialView)
                setNavigationEnabled(false)
                val inflater = mainActivity().layoutInflater
                inflater.inflate(R.layout.tutorial, binding!!.homeLayout)
                val listener = MainFragmentClickListener(this, 0)
                val tutorialPlay = binding!!.homeLayout.findViewById<ImageView>(R.id.tutorial_play)
                val tutorialOk = binding!!.homeLayout.findViewById<Button>(R.id.tutorial_understood)
                val tutorialContainer = binding!!.homeLayout.findViewById<LinearLayout>(R.id.tutorial_container)
                tutorialPlay.setOnClickListener(listener)
                tutorialOk.setOnClickListener(listener)
                val anim: Animation = AlphaAnimation(0.0f, 1.0f)
                anim.interpolator = DecelerateInterpolator(1.5f)
                anim.duration = 100L
                tutorialContainer.startAnimation(anim)
                tutorialContainer.bringToFront()
            }
        }
        if (mainActivity().adHelper != null) {
            mainActivity().loadNativeAd()
        }

        // A dirty flag on the activity's view model is cleared here and moves this screen to state
        // 1.
        if (mainActivity().viewModel.hasDirtyState) {
            mainActivity().viewModel.hasDirtyState = false
            vm.setState(1)
        }
    }

    /**
     * The colour viewer shows the pen colour with alpha flattened.
     */
    fun updateColorViewer() {
        val colorViewer = binding!!.colorViewer
        colorViewer.color = ImageFiles.flattenAlpha(MainActivity.penColor)
        colorViewer.invalidate()
    }

    /**
     * This can run before onCreateView has assigned vm, so the view model is fetched here if
     * needed; if that fails, nothing is saved. state, colorState and resetState are stored under
     * fixed keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (!this::vm.isInitialized) {
            try {
                vm = ViewModelProvider(this).get(ColorViewModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (this::vm.isInitialized) {
            val colorViewModel = vm
            val state = colorViewModel.state.value
            val savedState = colorViewModel.savedState
            savedState.set("state", state)
            savedState.set("colorState", colorViewModel.colorState)
            savedState.set("resetState", colorViewModel.resetState)
        }
    }

    /** Once the first stroke is drawn the hint is no longer shown: the title tells the state again. */
    fun refreshHint() {
        updateTitle()
    }

    /**
     * Title per state. State 3 shows the stroke-width title or nothing. State 2 checks, in this
     * order, the colour picker, the stroke panel and the opacity ruler, and otherwise shows
     * nothing. State 4 shows the target-area title. Other states show the region-choice title
     * while the stains picker is enabled, else the project title, else the app name.
     */
    fun updateTitle() {
        val state = vm.state.value
        if (state == 3) {
            val isEnabled = binding!!.strokeWidthContainer.isEnabled
            if (isEnabled) {
                mainActivity().setTitle(getString(R.string.stroke_width))
            } else {
                mainActivity().setTitle("")
            }
        } else if (state == 2) {
            val isActive = binding!!.colorPicker.active
            if (isActive) {
                mainActivity().setTitle(getString(R.string.choose_color))
            } else {
                if (binding!!.strokeWidthContainer.isEnabled) {
                    mainActivity().setTitle(getString(R.string.stroke_width))
                } else {
                    val isEnabledRuler = binding!!.ruler.isEnabled
                    if (isEnabledRuler) {
                        mainActivity().setTitle(getString(R.string.opacity))
                    } else {
                        mainActivity().setTitle("")
                    }
                }
            }
        } else if (state == 4) {
            mainActivity().setTitle(getString(R.string.target_area))
        } else {
            val isEnabled2 = binding!!.rvStainsPicker.isEnabled
            if (isEnabled2) {
                mainActivity().setTitle(getString(R.string.choose_region))
            } else if (mainActivity().viewModel.currentProject != null) {
                val project = mainActivity().viewModel.currentProject!!
                mainActivity().setTitle(project.title)
            } else {
                mainActivity().setTitle(getString(R.string.app_name))
            }
        }
    }

    /**
     * Each item is enabled only when its stack is not empty; its icon alpha is 255 when enabled
     * and 64 when disabled.
     */
    fun updateUndoRedoIcons() {
        val menu = optionsMenu
        if (menu != null) {
            val hasUndo = mainActivity().viewModel.undoStack.size > 0
            val hasRedo = mainActivity().viewModel.redoStack.size > 0

            val undoItem = menu.findItem(R.id.action_undo)
            if (hasUndo) {
                undoItem.setEnabled(true)
                undoItem.icon?.alpha = 255
            } else {
                undoItem.setEnabled(false)
                undoItem.icon?.alpha = 64
            }

            val redoItem = menu.findItem(R.id.action_redo)
            if (hasRedo) {
                redoItem.setEnabled(true)
                redoItem.icon?.alpha = 255
            } else {
                redoItem.setEnabled(false)
                redoItem.icon?.alpha = 64
            }
        }
    }

    /**
     * Wires the listeners once the view exists. Several tool buttons share one
     * MainFragmentClickListener, and the colour picker buttons share one MainFragmentAction
     * wrapped in ClickListenerAdapter with the numbers 8 to 12.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val listener = MainFragmentClickListener(this, 1)

        binding!!.butPickAPhoto.setOnClickListener(listener)
        val orientation = mainActivity().resources.configuration.orientation
        updatePickAPhotoMargin(if (orientation == Configuration.ORIENTATION_LANDSCAPE) MainActivity.screenWidth else MainActivity.screenHeight)
        binding!!.butMove.setOnClickListener(listener)
        binding!!.butBrush.setOnClickListener(listener)
        binding!!.butAuto.setOnClickListener(listener)
        binding!!.butRubber.setOnClickListener(listener)
        binding!!.butExport.setOnClickListener(listener)
        val butColorViewer = binding!!.butColorViewer
        butColorViewer.color = MainActivity.penColor
        butColorViewer.invalidate()
        binding!!.colorPicker.colorPickerListener = ValueChangeListener(this)
        val swapTask = MainFragmentAction(this, 7)
        binding!!.butCancelColorPicker.setOnClickListener(ClickListenerAdapter(8, swapTask))
        binding!!.butOkColorPicker.setOnClickListener(ClickListenerAdapter(9, swapTask))
        binding!!.butSwapBars.setOnClickListener(ClickListenerAdapter(10, swapTask))
        binding!!.butRecentColors.setOnClickListener(ClickListenerAdapter(11, swapTask))
        binding!!.butColorViewer.setOnClickListener(ClickListenerAdapter(12, swapTask))
        val colorCallback = TextChangedListener(this, 3)
        binding!!.htmlColor.addTextChangedListener(colorCallback)

        // Recent colours are restored from the key_rc preference string, the same key that
        // addRecentColor writes.
        binding!!.recentColors.showIt = mainActivity().showRecentColors
        val keyRc = Prefs.getString(mainActivity(), "key_rc")
        binding!!.recentColors.setColorsFromString(keyRc)
        binding!!.recentColors.onColorTapped = MainFragmentAction(this, 6)
        // A maximum of 200 matches the square-root mapping in setStrokeWidthPanel, allowing widths
        // up to 4.
        binding!!.strokeWidthSlider.max = 200
        val widthRoot = sqrt(ProjectViewModel.maxZoom)
        val percent = 100f
        binding!!.strokeWidthSlider.progress = (widthRoot * percent).toInt()
        val blurProgress = (ProjectViewModel.minZoom * percent).toInt()
        binding!!.strokeBlurSlider.progress = blurProgress
        binding!!.strokeWidthCheckbox.isChecked = mainActivity().viewModel.isEnabled
        binding!!.strokeWidthCheckbox.setOnClickListener(MainFragmentClickListener(this, 2))
        val seekBarListener = SeekBarListener(this)
        binding!!.strokeWidthSlider.setOnSeekBarChangeListener(seekBarListener)
        binding!!.strokeBlurSlider.setOnSeekBarChangeListener(seekBarListener)
        val hideStrokePanel = MainFragmentClickListener(this, 3)
        binding!!.strokeWidthOk.setOnClickListener(hideStrokePanel)
        binding!!.strokeWidthCancel.setOnClickListener(hideStrokePanel)
        // The panels start closed; their enabled flags are what the menu, the title and the
        // primary action read.
        binding!!.strokeWidthContainer.isEnabled = false
        binding!!.renderView.onPhotoTapped = MainFragmentCallback(this, 0)
        binding!!.ruler.isEnabled = false
        binding!!.rvStainsPicker.isEnabled = false
        // A path handed over by the activity is used once: it is cleared before loadImage so it is
        // not loaded again, and alphaUntouched is reset for the new photo.
        val folder = mainActivity().viewModel.currentFolder
        if (folder != null) {
            mainActivity().viewModel.currentFolder = null
            mainActivity().viewModel.alphaUntouched = true
            loadImage(folder)
        }
        // Posted to run after five seconds; onDestroyView removes it if it has not run yet.
        this.view?.handler?.postDelayed(delayedRunnable, 5000L)
    }

    /**
     * Closes the topmost open thing in a fixed order: preview, colour picker (keeping the colour),
     * stains picker, opacity ruler, stroke panel. With nothing open, states 2 and 3 go to the
     * discard question, and other states show the tutorial hint, the save question, a return to
     * the empty screen or the exit dialog.
     */
    override fun onPrimaryAction() {
        if (isInPreviewState) {
            // Leaving preview resets isReady and returns to the state saved before preview.
            ProjectViewModel.isReady = false
            val previousState = vm.previousState
            vm.setState(previousState)
        } else if (binding!!.colorPicker.active) {
            // Closing the picker this way keeps the chosen colour and adds it to recent colours
            // and to history.
            addRecentColor()
        } else if (binding!!.rvStainsPicker.visibility == View.VISIBLE) {
            hideStainsPicker(true)
        } else if (binding!!.ruler.isEnabled) {
            // The ruler closes and keeps the current opacity.
            hideRuler()
            updateMenuItems()
        } else if (binding!!.strokeWidthContainer.isEnabled) {
            setStrokeWidthPanel(false)
        } else {
            if (vm.state.value != 2 && vm.state.value != 3) {
                if (mainActivity().showTutorial) {
                    Dialogs.alert(mainActivity(), null, R.string.you_can_see_tutorial, MainActions(this, 9), 1)
                    return
                }
                // While isSaving is true, the save-changes question is asked instead of leaving.
                if (ProjectViewModel.isSaving) {
                    Dialogs.ask(
                        mainActivity(), null, R.string.save_changes_quest, 0, 0,
                        MainActions(this, 4), MainActions(this, 5), 157
                    )
                    return
                }
                // With a photo loaded, this action returns to the empty screen instead of offering
                // to exit.
                if (ProjectViewModel.loadedBitmap != null) {
                    startNewProject()
                    return
                }
                val exitDialog = ExitDialog()
                exitDialog.message = getString(R.string.exit_confirmation)
                exitDialog.positiveText = getString(R.string.yes)
                exitDialog.negativeText = getString(R.string.no)
                val yesCallback = MainActions(this, 0)
                exitDialog.onConfirm = yesCallback
                exitDialog.show(mainActivity().supportFragmentManager, "ExitWithAdDialog")
                return
            }
            cancelEditingOrDiscard()
        }
    }

    /**
     * The secondary action only closes the stains picker, with animation.
     */
    override fun onSecondaryAction() {
        if (binding!!.rvStainsPicker.visibility == View.VISIBLE) {
            hideStainsPicker(true)
        }
    }

    override fun onMenuItemSelected(item: MenuItem) {
        // Navigation entries are also blocked while please-wait is visible.
        if (mainActivity().isPleaseWaitVisible()) {
            val activity = mainActivity()
            val message = activity.getString(R.string.please_wait)
            ToastHelper.showToast(56, activity, Toast.makeText(activity, message, 0), 48, 0)
            return
        }
        when (item.itemId) {
            R.id.destination_my_images -> {
                navigateTo(R.id.destination_my_images)
            }
            R.id.destination_my_projects -> {
                navigateTo(R.id.destination_my_projects)
            }
            R.id.nav_export -> {
                showExportDialog()
            }
            R.id.nav_new_project -> {
                // New project is ignored when no photo is loaded, and with isSaving set the user
                // is asked first.
                if (ProjectViewModel.loadedBitmap != null) {
                    if (ProjectViewModel.isSaving) {
                        Dialogs.ask(
                            mainActivity(), null, R.string.save_changes_quest, 0, 0,
                            MainActions(this, 12), MainActions(this, 13), 157
                        )
                    } else {
                        startNewProject()
                    }
                }
            }
            R.id.nav_help -> {
                navigateTo(R.id.destination_help)
            }
            R.id.nav_screen_rotation -> {
                // The option array holds two triples of id, label and icon. The selected entry
                // comes from ProjectViewModel.canUndo here and from canRedo in the swipe dialog.
                val screenOptionsDialog = ScreenOptionsDialog().apply {
                    options[0] = R.id.lock_rotation
                    options[1] = R.string.lock
                    options[2] = R.drawable.ic_lock_screen_rotation_24
                    options[3] = R.id.unlock_rotation
                    options[4] = R.string.unlock
                    options[5] = R.drawable.ic_unlock_screen_rotation_24
                    selectedId = if (!ProjectViewModel.canUndo) R.id.unlock_rotation else R.id.lock_rotation
                    onSelected = MainFragmentAction(this@MainFragment, 10)
                }
                screenOptionsDialog.show(mainActivity().supportFragmentManager, "ScreenRotationDialog")
            }
            R.id.nav_swipe_right -> {
                val screenOptionsDialog = ScreenOptionsDialog().apply {
                    options[0] = R.id.lock_swipe
                    options[1] = R.string.lock
                    options[2] = R.drawable.ic_lock_swipe_24
                    options[3] = R.id.unlock_swipe
                    options[4] = R.string.unlock
                    options[5] = R.drawable.ic_unlock_swipe_24
                    selectedId = if (!ProjectViewModel.canRedo) R.id.unlock_swipe else R.id.lock_swipe
                    onSelected = MainFragmentAction(this@MainFragment, 12)
                }
                screenOptionsDialog.show(mainActivity().supportFragmentManager, "SwipeDialog")
            }
            R.id.nav_save -> {
                mainActivity().saveProjectWithCallback(MainActions(this, 8))
            }
            R.id.nav_save_as -> {
                mainActivity().showSaveDialog(MainFragmentAction(this, 2))
            }
        }
    }

    override fun onPermissionDenied(requestCode: Int) {
        // API 33 and later ask for the media-images permission instead of external storage.
        val permission = if (Build.VERSION.SDK_INT >= 33)
            "android.permission.READ_MEDIA_IMAGES"
        else
            "android.permission.READ_EXTERNAL_STORAGE"
        // A rationale dialog with retry appears only when the system says one should be shown;
        // otherwise the denial ends here without a message.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity(), permission)) {
            Dialogs.ask(
                mainActivity(), R.string.permission_denied, R.string.image_permission_rationale,
                R.string.retry, R.string.cancel,
                RequestStoragePermission(this, requestCode, 1), null, 208
            )
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        // The request codes match the requests made in this fragment: 10 from
        // saveImageWithPermission retries the stored save, 20 from navigateTo opens My images, and
        // other codes do nothing.
        if (requestCode != 10) {
            if (requestCode == 20) {
                navigateTo(R.id.destination_my_images)
            }
        } else {
            saveImageWithPermission(pendingImagePath!!, pendingOutputName!!, pendingImageSpec)
        }
    }

    /**
     * When permission is already held, the export starts at once behind please-wait; otherwise the
     * arguments are stored and onPermissionGranted(10) calls this method again with them.
     */
    fun saveImageWithPermission(
        imagePath: String, outputName: String, imageSpec: ((Uri?) -> Unit)?
    ) {
        val permission = if (Build.VERSION.SDK_INT >= 33)
            "android.permission.READ_MEDIA_IMAGES"
        else
            "android.permission.WRITE_EXTERNAL_STORAGE"
        val granted = mainActivity().requestPermission(10, permission)

        if (granted) {
            MainActivity.showPleaseWait(mainActivity())
            lifecycleScope.launch { exportProject(imageSpec, outputName, imagePath) }
        } else {
            pendingImagePath = imagePath
            pendingOutputName = outputName
            pendingImageSpec = imageSpec
        }
    }

    fun navigateTo(destinationId: Int) {
        // Returns at once when there is no view. An open stains picker is first closed without
        // animation.
        val b = binding ?: return
        if (b.rvStainsPicker.isEnabled) {
            hideStainsPicker(false)
        }

        try {
            val router = NavHostFragment.findNavController(this)

            if (destinationId == R.id.destination_image_picker) {
                router.navigate(ActionOnlyNavDirections(R.id.action_home_to_image_picker))
            } else if (destinationId == R.id.destination_drawing) {
                router.navigate(ActionOnlyNavDirections(R.id.action_home_to_drawing))
            } else if (destinationId == R.id.destination_my_images) {
                // My images opens only when requestPermission reports the permission as held;
                // otherwise onPermissionGranted(20) navigates later.
                val hasPermission = mainActivity().requestPermission(
                    20,
                    if (Build.VERSION.SDK_INT >= 33)
                        "android.permission.READ_MEDIA_IMAGES"
                    else
                        "android.permission.READ_EXTERNAL_STORAGE"
                )

                if (hasPermission) {
                    router.navigate(ActionOnlyNavDirections(R.id.action_home_to_my_images))
                }
            } else if (destinationId == R.id.destination_my_projects) {
                router.navigate(ActionOnlyNavDirections(R.id.action_home_to_my_projects))
            } else if (destinationId == R.id.destination_help) {
                // Before help opens, both the undo and redo icons are set back to full alpha.
                optionsMenu?.let { menu ->
                    val undoIcon = menu.findItem(R.id.action_undo).icon
                    undoIcon?.alpha = 255
                    val redoIcon = menu.findItem(R.id.action_redo).icon
                    redoIcon?.alpha = 255
                }
                router.navigate(ActionOnlyNavDirections(R.id.action_home_to_help))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the colour picker if its container is visible and returns whether it did; the colour
     * viewer is refreshed in both cases.
     */
    fun cancelEditing(): Boolean {
        updateColorViewer()
        val visibility = binding!!.colorPickerContainer.visibility
        if (visibility == View.VISIBLE) {
            Views.hidePanel(binding!!.colorPickerContainer)
            binding!!.colorPicker.active = false
            setPreviewBallShown(false)
            return true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // After rotation the pick-a-photo margin is recomputed from the dimension that now runs
        // vertically.
        val displaySpace = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MainActivity.screenWidth
        } else {
            MainActivity.screenHeight
        }
        updatePickAPhotoMargin(displaySpace)

        // An open ruler drops its tick lines and is set back to the pen alpha percentage; for
        // example 128 gives 50.2.
        if (binding!!.ruler.isEnabled) {
            val ruler = binding!!.ruler
            ruler.tickLines = null
            ruler.invalidate()
            val opacityValue = MainActivity.penAlpha / 255.0f * 100
            binding!!.ruler.setCurrentValue(opacityValue)
        }
    }

    fun hideRuler() {
        Views.hidePanel(binding!!.ruler)
        binding!!.ruler.isEnabled = false
    }

    /**
     * Does nothing unless the picker is visible. The stain bitmaps of visible children are
     * detached first. With animation, the picker is disabled at once and its height collapses from
     * full to zero over 200 ms before MainActions(this, 1) runs. Without animation, it is hidden
     * and the adapter releases its bitmaps. The menu is refreshed in both cases.
     */
    fun hideStainsPicker(animate: Boolean) {
        val visibility = binding!!.rvStainsPicker.visibility
        if (visibility != View.VISIBLE) {
            return
        }

        val childCount = binding!!.rvStainsPicker.childCount
        for (i in 0 until childCount) {
            val viewAtPos = binding!!.rvStainsPicker.getChildAt(i)
            val stainView = viewAtPos.findViewById<View>(R.id.stain_view)
            (stainView as StainView).bitmap = null
        }

        if (animate) {
            val recyclerView = binding!!.rvStainsPicker
            val onComplete = MainActions(this, 1)
            val height = recyclerView.layoutParams.height
            recyclerView.isEnabled = false
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator.addUpdateListener(CollapseAnimator(recyclerView, height) { onComplete.invoke() })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 200L
            animator.start()
        } else {
            val recyclerView = binding!!.rvStainsPicker
            Views.hide(recyclerView)
            val currentAdapter = binding!!.rvStainsPicker.adapter
            val adapter = currentAdapter as? StainsPickerAdapter
            adapter?.releaseBitmaps()
        }
        updateMenuItems()
    }

    fun invalidateRenderView() {
        val renderView = binding!!.renderView
        renderView.invalidate()
    }

    /**
     * Marks loading, shows please-wait and finishes through MainFragmentAction(this, 0). If the
     * same path is already loaded, the callback gets true at once without reloading; otherwise the
     * activity's view model loads the image and passes on its result.
     */
    fun loadImage(path: String) {
        loadingImage = true
        MainActivity.showPleaseWait(mainActivity())
        val projectViewModel = mainActivity().viewModel
        val callback = MainFragmentAction(this, 0)

        val existingImage = ProjectViewModel.loadedBitmap
        if (existingImage != null && (existingImage.path as String) == path) {
            callback.invoke(true)
        } else {
            projectViewModel.loadImage(path) { callback.invoke(it) }
        }
    }

    fun updateRenderColor(opacity: Int) {
        // Acts only when the opacity changes. The new value is stored even while isAnimatingColor
        // is true, but in that case no colorChange coroutine starts, so this call does not apply
        // it.
        if (opacity != lastOpacity) {
            lastOpacity = opacity
            if (isAnimatingColor) {
                return
            }
            lifecycleScope.launch { colorChange() }
        }
    }

    /** The brush button: paints with the brush while colouring, else starts colouring the photo. */
    fun selectBrush() {
        // In state 2 the brush is chosen by setting colorState to 0; from other states the colour
        // target is prepared first.
        if (vm.state.value == 2) {
            vm.colorState = 0
            updateMenuItems()
        } else {
            prepareColorTarget()
        }
        updateButtonsForState()
    }

    /**
     * If the cached tint state was built for the current pen colour (its mode equals that colour),
     * MainActions(this, 6) runs at once; otherwise resetCanvas rebuilds it in a coroutine and then
     * runs the same callback.
     */
    fun prepareColorTarget() {
        val color = MainActivity.penColor
        val targetCallback = MainActions(this, 6)

        if (mainActivity().viewModel.tintState != null) {
            val cachedTarget = mainActivity().viewModel.tintState!!
            if (color == cachedTarget.mode) {
                targetCallback.invoke()
                return
            }
        }

        lifecycleScope.launch { resetCanvas(color) { targetCallback.invoke() } }
    }

    /**
     * Preview returns to previousState, an open ruler goes back to the opacity it had when it
     * opened, and anything else asks whether to discard changes.
     */
    fun cancelEditingOrDiscard() {
        if (isInPreviewState) {
            ProjectViewModel.isReady = false
            val previousState = vm.previousState
            vm.setState(previousState)
        } else {
            val rulerShown = binding!!.ruler.isEnabled
            if (rulerShown) {
                updateRenderColor(previousOpacity)
                hideRuler()
                updateMenuItems()
            } else {
                val cancelCallback = MainActions(this, 7)
                Dialogs.ask(mainActivity(), null, R.string.discard_changes_quest, 0, 0, cancelCallback, null, 221)
            }
        }
    }

    /**
     * Records the picker change in history, puts the new colour at the front of the recent list,
     * saves the list under key_rc and closes the picker.
     */
    fun addRecentColor() {
        val action = ColorChangeAction(mainActivity(), MainActivity.penColor, colorBeforePicking, 1)
        mainActivity().addToHistory(action)

        val recentColors = binding!!.recentColors
        val newColor = MainActivity.penColor

        val width = recentColors.width
        val height = recentColors.height
        // Capacity is how many slots of the strip's height plus 10 % fit across it: height 40
        // gives 44 px slots, so width 400 fits 9. A height of 0 gives 10, and any count above 32
        // is replaced by 10.
        val itemSize = height + (height * 0.1f).toInt()
        val fallback = 10
        val fitting = if (itemSize == 0) {
            10
        } else {
            width / itemSize
        }
        val maxColors = if (fitting <= 32) fitting else fallback

        // At capacity the last, oldest colour is removed before the insert at index 0; duplicates
        // are not filtered here.
        if (recentColors.colors.size >= maxColors) {
            val list = recentColors.colors
            list.removeAt(list.lastIndex)
        }
        recentColors.colors.add(0, newColor)

        val activity = mainActivity()
        Prefs.putString(activity, "key_rc", binding!!.recentColors.colorsAsString)
        cancelEditing()
        updateMenuItems()
    }

    fun onColorChanged(color: Int) {
        // alphaUntouched is cleared once the alpha moves more than 2 away from 128: alpha 130
        // keeps it, 131 clears it.
        if (mainActivity().viewModel.alphaUntouched && Math.abs(Color.alpha(color) - 128) > 2) {
            mainActivity().viewModel.alphaUntouched = false
        }

        // The viewers and the preview ball get the colour with alpha flattened, while the pen
        // keeps the full colour.
        val opaqueColor = ImageFiles.flattenAlpha(color)
        val butColorViewer = binding!!.butColorViewer
        butColorViewer.color = opaqueColor
        butColorViewer.invalidate()
        binding!!.previewBall.setColor(opaqueColor)

        // While recolor is pending, only pendingColor is updated. Otherwise a colour different
        // from the pen colour becomes the pen colour and starts recolor behind please-wait, and an
        // unchanged colour does nothing more.
        if (colorUpdatePending) {
            pendingColor = color
        } else if (color != MainActivity.penColor) {
            MainActivity.penColor = color
            colorUpdatePending = true
            MainActivity.showPleaseWait(mainActivity())
            lifecycleScope.launch { recolor() }
            updateColorViewer()
        }
    }

    fun startSelection(index: Int, append: Boolean, refresh: Boolean) {
        pendingSelectionCallback = LaunchMainCoroutine(this, index, refresh, append)
        // Marks automatic selection as stopped, so the next updateButtonsForState no longer
        // disables rubber and export.
        mainActivity().autoSelectionRunning = false

        // Outside state 2 the screen goes back to state 2 if that was the previous state, or else
        // prepares the colour target; the stored callback is not run here.
        if (vm.state.value != 2) {
            val colorViewModel = vm
            val previousState = colorViewModel.previousState
            if (previousState == 2) {
                colorViewModel.setState(previousState)
            } else {
                prepareColorTarget()
            }
        } else {
            // Already in state 2: the selection runs now and is cleared so it cannot run twice.
            pendingSelectionCallback?.invoke()
            pendingSelectionCallback = null
        }
    }

    /**
     * Runs RegionFillTask over the regions within rect on the activity's renderer. When redraw is
     * set, the renderer's layer bitmap is then drawn onto its source canvas at the origin with its
     * paint. The renderer must not be null.
     */
    suspend fun processRegions(list: ArrayList<*>, rect: Rect, redraw: Boolean) {
        val layer = mainActivity().viewModel.renderer!!
        RegionFillTask(layer, list, rect)()

        if (redraw) {
            val paintLayer = mainActivity().viewModel.renderer!!
            paintLayer.sourceCanvas.drawBitmap(paintLayer.layers.bitmap as Bitmap, 0.0f, 0.0f, paintLayer.paint)
        }
    }

    companion object {

        const val INITIAL_VALUE = 0

        @JvmStatic
        fun openSelectedImage(homeFragment: MainFragment, config: MaskConfig) {
            homeFragment.mainActivity().viewModel.currentTile = config
            val stainsPicker = homeFragment.binding!!.rvStainsPicker
            if (stainsPicker.visibility == View.VISIBLE) {
                homeFragment.hideStainsPicker(true)
            }
            if (File(config.maskPath).exists()) {
                homeFragment.lifecycleScope.launch { TransitionContinuation(config, homeFragment)() }
            }
        }

        @JvmStatic
        fun updatePaletteIcon(homeFragment: MainFragment) {
            val binding = homeFragment.binding!!
            if (binding.colorPicker.grayMode) {
                binding.butSwapBars.setImageResource(R.drawable.ic_color_palette_24)
            } else {
                binding.butSwapBars.setImageResource(R.drawable.ic_gray_palette_24dp)
            }
        }

        @JvmStatic
        fun cropPhotoRegion(rectangle: RectF): SubjectBitmap {
            var region = rectangle
            val nativeScale: Float
            var targetBitmap: Bitmap?

            // Small regions of a downsampled photo are decoded again from the original file
            if (Math.min(rectangle.width(), rectangle.height()) < 512f && ProjectViewModel.loadedBitmap!!.scale > 1) {
                val image = ProjectViewModel.loadedBitmap!!
                // Multiplying by the load scale maps the area into full-resolution pixels: with
                // scale 4, a 100 × 200 area at (10, 20) becomes (40, 80, 440, 880).
                val cropRect = Rect(
                    (rectangle.left * image.scale).toInt(),
                    (rectangle.top * image.scale).toInt(),
                    (rectangle.right * image.scale).toInt(),
                    (rectangle.bottom * image.scale).toInt()
                )
                region = RectF(cropRect)
                nativeScale = image.scale
                val imagePath = image.path as String
                val options = BitmapFactory.Options()
                // No subsampling and a mutable result; the quality and dither hints are set only
                // up to API 23.
                options.inSampleSize = 1
                val sdk = Build.VERSION.SDK_INT
                if (sdk <= 23) {
                    options.inPreferQualityOverSpeed = true
                }
                if (sdk <= 23) {
                    options.inDither = true
                }
                options.inMutable = true
                val imageInfo = ImageFiles.readImageInfo(imagePath)
                val decodeRect = Rect(cropRect)  // Use copy to transform coordinates

                // Map the crop rectangle onto the stored pixel grid according to the EXIF orientation
                try {
                    // Orientation values 2 to 8 mirror and/or swap the rectangle using the width
                    // and height read from the file. For 6, with width 1000 and crop (100, 200,
                    // 300, 400), the decode rectangle is (200, 700, 400, 900). If reading EXIF
                    // fails, the unchanged copy is used.
                    val orientation = ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                    val width = imageInfo.width
                    val height = imageInfo.height
                    when (orientation) {
                        1 -> decodeRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
                        2 -> decodeRect.set(width - cropRect.right, cropRect.top, width - cropRect.left, cropRect.bottom)
                        3 -> decodeRect.set(
                            width - cropRect.right, height - cropRect.bottom,
                            width - cropRect.left, height - cropRect.top
                        )
                        4 -> decodeRect.set(cropRect.left, height - cropRect.bottom, cropRect.right, height - cropRect.top)
                        5 -> decodeRect.set(cropRect.top, cropRect.left, cropRect.bottom, cropRect.right)
                        6 -> decodeRect.set(cropRect.top, width - cropRect.right, cropRect.bottom, width - cropRect.left)
                        7 -> decodeRect.set(
                            height - cropRect.bottom, width - cropRect.right,
                            height - cropRect.top, width - cropRect.left
                        )
                        8 -> decodeRect.set(height - cropRect.bottom, cropRect.left, height - cropRect.top, cropRect.right)
                        else -> decodeRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                targetBitmap = null
                var croppedBitmap: Bitmap?
                try {
                    // Region decoding reads only the needed pixels. If it throws, the whole file
                    // is decoded instead and the unmapped crop rectangle is copied onto a new
                    // ARGB_8888 bitmap.
                    val decoder = BitmapRegionDecoder.newInstance(imagePath, false)!!
                    croppedBitmap = decoder.decodeRegion(decodeRect, options)
                    decoder.recycle()
                } catch (e: Exception) {
                    val bitmap = BitmapFactory.decodeFile(imagePath, options)
                    val srcRect = Rect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
                    val copy = Bitmap.createBitmap(srcRect.width(), srcRect.height(), Bitmap.Config.ARGB_8888)
                    val photoCanvas = Canvas(copy)
                    val dstRect = Rect(0, 0, copy.width, copy.height)
                    val paint = Paint()
                    paint.isAntiAlias = true
                    paint.isFilterBitmap = true
                    photoCanvas.drawBitmap(bitmap, srcRect, dstRect, null)
                    croppedBitmap = copy
                }

                if (croppedBitmap != null) {
                    // The decoded pixels are still in stored orientation, so the EXIF rotation
                    // matrix is applied. The intermediate bitmap is recycled only when
                    // createBitmap returned a new object, since that call may return its source
                    // unchanged.
                    val rotationMatrix = ImageFiles.getExifRotationMatrix(imagePath)
                    if (rotationMatrix != null) {
                        val finalBitmap = Bitmap.createBitmap(
                            croppedBitmap, 0, 0,
                            croppedBitmap.width, croppedBitmap.height, rotationMatrix, true
                        )
                        targetBitmap = finalBitmap
                        if (croppedBitmap != finalBitmap) {
                            croppedBitmap.recycle()
                        }
                    } else {
                        targetBitmap = croppedBitmap
                    }
                }
            } else {
                val image = ProjectViewModel.loadedBitmap!!
                // Large areas, and photos loaded at scale 1 or below, are cut straight from the
                // loaded bitmap with the float edges truncated, and the scale stays 1.
                targetBitmap = Bitmap.createBitmap(
                    image.bitmap as Bitmap, rectangle.left.toInt(), rectangle.top.toInt(),
                    rectangle.width().toInt(), rectangle.height().toInt()
                )
                nativeScale = 1f
            }

            return SubjectBitmap(targetBitmap!!, region, nativeScale)
        }
    }
}
