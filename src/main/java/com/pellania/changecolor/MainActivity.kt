package com.pellania.changecolor

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.ActivityTask
import app.ads.ActivityValueAction
import app.ads.ConsentManager
import app.ads.FileCopier
import app.ads.GalleryImage
import app.ads.HeightAnimator
import app.ads.HeightResetListener
import app.ads.ImageFiles
import app.ads.MediationInitializer
import app.ads.NewProjectSaver
import app.ads.ProjectViewModel
import app.ads.SearchCollapseListener
import app.ads.SearchMenuClickListener
import app.ads.SearchQueryListener
import app.ads.SubjectKey
import app.ads.reload
import app.ads.saveCurrentProject
import app.blur.MaskConfig
import app.data.ProjectEntity
import app.export.ProjectNameDialog
import app.ui.actions.BaseFragment
import app.util.ToastHelper
import com.applovin.mediation.ads.MaxInterstitialAd
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.Prefs
import com.google.android.gms.internal.ads.Dialogs
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.pellania.changecolor.ui.fragments.MainFragment
import com.pellania.changecolor.views.ProgressCircle
import history.HistoryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import render.exportFrameStep
import x7.SubjectSegmenter
import java.io.File

class MainActivity : AppCompatActivity() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var pleaseWaitProgress: ProgressCircle
    private lateinit var pleaseWait: View
    private lateinit var adContainer: ViewGroup
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var navController: NavController

    val viewModel: ProjectViewModel by lazy { ViewModelProvider(this).get(ProjectViewModel::class.java) }

    // Session state read and written by the fragments.
    @JvmField var isFirstLaunch = true
    @JvmField var restoreProject = false
    @JvmField var pendingShareIntent = false
    @JvmField var pendingIntent: Intent? = null
    @JvmField var showTutorial = true
    @JvmField var showRecentColors = true
    @JvmField var shouldDisableRubber = false
    @JvmField var autoSelectionRunning = false
    @JvmField var hintShown = false
    @JvmField var bannerColor = 0
    @JvmField var skipQueryCallback = false
    @JvmField var searchExpanded = false

    // Ads (stand-ins: nothing ever loads).
    @JvmField var adHelper: p4.c_2? = null
    @JvmField var nativeAd: app.nativead.NativeAdHandle? = null
    @JvmField var nativeAdLoaded = false
    @JvmField var nativeAdRequested = false
    @JvmField var lastNativeAdTime = 0L
    @JvmField var maxInterstitial: MaxInterstitialAd? = null
    @JvmField var interstitialAd: app.interstitial.InterstitialHandle? = null
    @JvmField var interstitialLoading = false

    private var permissionRequestCode = 0
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // Kind 4 hands a denial to the current fragment, any other kind a grant.
        ActivityValueAction(this, if (granted) 5 else 4).invoke(permissionRequestCode)
    }

    /** Brush diameter in photo pixels: a share of the photo's shorter side times the width factor. */
    val strokeWidth: Float
        get() {
            val image = ProjectViewModel.loadedBitmap
            val side = if (image != null) minOf(image.getWidth(), image.getHeight()) else minOf(screenWidth, screenHeight)
            return side / 30f * ProjectViewModel.maxZoom
        }

    /** The stroke width the brush draws with, in photo pixels. */
    fun computeScale(): Float = strokeWidth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val metrics = resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        minStrokeStep = 3 * metrics.density
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        pleaseWait = findViewById(R.id.please_wait)
        pleaseWaitProgress = findViewById(R.id.please_wait_progress)
        adContainer = findViewById(R.id.ad_container)
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open_drawer, R.string.close_drawer)
        drawerLayout.addDrawerListener(drawerToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        drawerToggle.syncState()

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            drawerToggle.isDrawerIndicatorEnabled = destination.id == R.id.destination_home
        }
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawers()
            getCurrentFragment(false)?.onMenuItemSelected(item)
            true
        }
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                getCurrentFragment(false)?.onSecondaryAction()
            }
        })

        val progressAction = ActivityValueAction(this, 0)
        viewModel.progress.observe(this) { progressAction.invoke(it) }

        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
        showTutorial = prefs.getBoolean("kst", true)
        ProjectViewModel.canUndo = prefs.getBoolean("stk_los", false)
        ProjectViewModel.canRedo = prefs.getBoolean("stk_lsw", false)
        // The brush's width and blur as the stroke panel's OK kept them
        ProjectViewModel.maxZoom = prefs.getFloat("stk_w", ProjectViewModel.maxZoom)
        ProjectViewModel.minZoom = prefs.getFloat("stk_blu", ProjectViewModel.minZoom)
        if (ProjectViewModel.canUndo) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        setDrawerLocked(ProjectViewModel.canRedo)

        if (savedInstanceState == null) {
            // The last session comes back when its photo is still in the work folder.
            if (!handleShareIntent(intent)) restoreProject = ImageFiles.findPhotoFile(this) != null
        } else {
            // Back in a new process after the old one was ended in the background: the work comes back
            // from currProj, into the editor's state as the home screen saved it.
            restoreProject = ProjectViewModel.loadedBitmap == null && ImageFiles.findPhotoFile(this) != null
        }
        ConsentManager(this, ActivityTask(this, 1))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // From another screen back home, which opens the photo on resume (going back from home would leave the app).
        if (handleShareIntent(intent) && getCurrentFragment(false) !is MainFragment) goBack()
    }

    /** An image shared to the app is kept for the home screen, which opens it on resume. */
    private fun handleShareIntent(intent: Intent?): Boolean {
        if (intent?.action != Intent.ACTION_SEND || intent.type?.startsWith("image/") != true) return false
        pendingShareIntent = true
        pendingIntent = intent
        return true
    }

    /** Going to the background: the frame and the session are written, for the next start to restore them. */
    override fun onStop() {
        super.onStop()
        if (viewModel.renderer != null) reload(false) { saveSession(this) }
    }

    override fun onDestroy() {
        ActivityTask(this, 0).invoke()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers()
            return
        }
        val fragment = getCurrentFragment(false)
        if (fragment != null) fragment.onPrimaryAction() else goBack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && getCurrentFragment(false) !is MainFragment) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The fragment the navigation host shows. */
    fun getCurrentFragment(any: Boolean): BaseFragment? {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
        return navHost.childFragmentManager.primaryNavigationFragment as? BaseFragment
            ?: navHost.childFragmentManager.fragments.lastOrNull() as? BaseFragment
    }

    /** Goes back one screen (home is the first), releasing Glide's memory cache; leaves the app from home. */
    fun goBack() {
        Glide.get(this).clearMemory()
        if (!navController.popBackStack()) finish()
    }

    // Permissions

    /** True when granted already; else asks, and hands the answer with [requestCode] to the current fragment. */
    fun requestPermission(requestCode: Int, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return true
        permissionRequestCode = requestCode
        permissionLauncher.launch(permission)
        return false
    }

    // Drawer

    fun lockDrawerIfClosed() {
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    fun lockDrawerSwipe() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /** While editing, the drawer stays shut. */
    fun resetDrawerLock() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /** The swipe lock: a locked drawer opens from the toolbar only. */
    fun setDrawerLocked(locked: Boolean) {
        drawerLayout.setDrawerLockMode(if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun cancelSelection() {
        drawerLayout.closeDrawers()
    }

    // Toolbar search

    fun setupSearchView(item: MenuItem) {
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(SearchQueryListener(this, getCurrentFragment(false)))
        item.setOnActionExpandListener(SearchCollapseListener(searchView))
        item.setOnMenuItemClickListener(SearchMenuClickListener(searchView))
    }

    // Please wait

    fun showPleaseWait() {
        pleaseWaitProgress.setIndeterminate(true)
        pleaseWait.visibility = View.VISIBLE
    }

    fun hidePleaseWait() {
        pleaseWait.visibility = View.GONE
        viewModel.progress.value = 0
    }

    fun isPleaseWaitVisible(): Boolean = pleaseWait.visibility == View.VISIBLE

    fun showErrorToast() {
        ToastHelper.showToast(56, this, Toast.makeText(this, getString(R.string.operation_could_not_be_completed), Toast.LENGTH_SHORT), Gravity.TOP, 0)
    }

    fun onNoImageToSave() {
        hidePleaseWait()
        ToastHelper.showToast(56, this, Toast.makeText(this, getString(R.string.nothing_to_export), Toast.LENGTH_SHORT), Gravity.TOP, 0)
    }

    /** Collapses [view] to nothing, then hides it and gives its height back. */
    fun hideViewCollapsing(view: View) {
        val height = view.layoutParams.height
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener(HeightAnimator(view, height, 2))
        animator.addListener(HeightResetListener(view, height))
        animator.duration = 200L
        animator.start()
    }

    // Editor

    /** Records an undoable step: it goes on the undo stack, and what could be redone is dropped. */
    fun addToHistory(entry: HistoryEntry): HistoryEntry {
        viewModel.undoStack.add(entry)
        ProjectViewModel.cancelAll(viewModel.redoStack)
        (getCurrentFragment(false) as? MainFragment)?.updateUndoRedoIcons()
        return entry
    }

    /** Saves the open project again, or asks for a name when it has never been saved. */
    fun saveProjectWithCallback(done: () -> Unit) {
        if (viewModel.currentProject == null) showSaveDialog { done() } else saveCurrentProject(done)
    }

    /** Asks for a project name, then saves the work as a new project under it. */
    fun showSaveDialog(done: (String) -> Unit) {
        val dialog = ProjectNameDialog()
        val number = Prefs.getInt(this, "knp", 1)
        dialog.initialName = getString(R.string.project) + " " + number
        dialog.submitCallback = { name: String ->
            lifecycleScope.launch { NewProjectSaver(this@MainActivity, done, name).save() }
            Unit
        }
        Dialogs.show(this, dialog, "ProjectNameDialog")
    }

    /** Finds the subjects in [bitmap] and hands them on; null when none could be told apart. */
    fun segmentSubject(bitmap: Bitmap, done: (List<SubjectKey>?) -> Unit) {
        lifecycleScope.launch {
            val subjects = withContext(Dispatchers.Default) {
                SubjectSegmenter.segment(bitmap).map { SubjectKey(it, bitmap.width, bitmap.height) }
            }
            hidePleaseWait()
            done(subjects.ifEmpty { null })
        }
    }

    /** Runs a while after a photo is shown: gets the ads ready for the result screen. */
    fun processLoadedImage() {
        loadInterstitialAd()
    }

    fun shareImage(image: GalleryImage) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "image/*"
        send.putExtra(Intent.EXTRA_STREAM, image.getUriFor(this))
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, image.title))
    }

    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showErrorToast()
        }
    }

    // Ads (the SDKs are stand-ins that never deliver an ad)

    fun initBannerAd() {
        MobileAds.initialize(this) { status -> MediationInitializer(this).initAds(status) }
        hideAdBanner()
    }

    fun hideAdBanner() {
        adContainer.visibility = View.GONE
    }

    fun loadNativeAd() {
        if (nativeAdRequested) return
        nativeAdRequested = true
    }

    fun loadInterstitialAd() {
        val ad = maxInterstitial ?: return
        if (interstitialLoading || ad.isReady) return
        interstitialLoading = true
        ad.loadAd()
    }

    fun showInterstitialIfDue() {
        val ad = maxInterstitial
        if (ad != null && ad.isReady) ad.showAd() else loadInterstitialAd()
    }

    companion object {
        const val displayNameColumn = "_display_name"

        @JvmField var screenWidth = 0
        @JvmField var screenHeight = 0

        /** The colour being applied; its alpha is lightness: 128 is the colour itself, more goes to white, less to black. */
        @JvmField var penColor = 0x80E53935.toInt()
        /** Opacity of the colour, 0..255. */
        @JvmField var penAlpha = 255
        /** The colour that shows the marked area while it is drawn. */
        @JvmField var maskColor = 0x60FF4081
        /** The least finger travel, in screen pixels, that adds a point to a stroke. */
        @JvmField var minStrokeStep = 6f

        @JvmStatic
        fun showPleaseWait(activity: MainActivity) = activity.showPleaseWait()

        /** An interstitial request has ended. */
        @JvmStatic
        fun clearInterstitial(activity: MainActivity) {
            activity.interstitialLoading = false
        }

        /**
         * Writes the work into [dir]: the photo, the composed frame, the masks and the session; returns the
         * project row for it. [onProgress] hears the percentage done.
         */
        @JvmStatic
        suspend fun saveProject(activity: MainActivity, name: String?, dir: File?, onProgress: ((Int) -> Any?)?): ProjectEntity {
            val target = dir!!
            activity.viewModel.renderer?.exportFrameStep(activity)
            saveSession(activity)
            FileCopier().copyWithProgress(ImageFiles.getProjectDir(activity), target, onProgress)
            val project = ProjectEntity()
            project.title = name
            project.projFolderName = target.name
            project.thumbName = "framebuffer.png"
            project.date = System.currentTimeMillis()
            project.ranking = (project.date / 1000).toInt()
            project.size = target.walkTopDown().filter { it.isFile }.sumOf { it.length() }
            return project
        }

        /** Writes the editing session to currProj/session.txt, in the keys the restore reads back. */
        @JvmStatic
        fun saveSession(activity: MainActivity) {
            val viewModel = activity.viewModel
            val json = JSONObject()
            json.put("shouldDisableRubber", activity.shouldDisableRubber)
            json.put("penColor", penColor)
            json.put("penAlpha", penAlpha)
            val r = viewModel.dirtyRect
            json.put("dstRectF", "${r.left};${r.top};${r.right};${r.bottom}")
            json.put("saveChanges", ProjectViewModel.isExporting)
            json.put("stains", Gson().toJson(viewModel.tiles))
            json.put("currentStainIdx", viewModel.tiles.indexOf(viewModel.currentTile))
            viewModel.currentProject?.let {
                json.put("projectInfo", listOf(it.id, it.bgColor, it.title, it.thumbName, it.projFolderName).joinToString("@%#"))
            }
            val dir = File(activity.filesDir, "currProj")
            if (!dir.exists()) dir.mkdir()
            File(dir, "session.txt").writeText(json.toString())
        }

        /** Deletes the masks in [dir] that no stain of the session uses. */
        @JvmStatic
        fun deleteUnmatchedFiles(activity: MainActivity, dir: File) {
            val inUse = ActivityValueAction(activity, 1)
            dir.listFiles()?.forEach { if (it.isFile && inUse.invoke(it.absolutePath) != true) it.delete() }
        }

        @JvmStatic
        fun jsonToBundle(json: JSONObject): Bundle {
            val bundle = Bundle()
            for (key in json.keys()) {
                when (val value = json.get(key)) {
                    is Boolean -> bundle.putBoolean(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
            return bundle
        }
    }
}
