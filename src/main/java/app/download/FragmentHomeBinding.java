/*
 * Holds two unrelated sets of state, filled by two constructors. The AppComponent constructor
 * builds a graph of ValueProviders, each wrapped by CachedProvider.of, starting from a
 * ContextProvider and wiring later providers from earlier ones. Two DelegateProviders stand in for
 * providers that are built only later, which lets the graph contain a cycle. The other constructor
 * stores the layout's views in the typed view fields and also in the Object fields. Which fields
 * are filled depends entirely on the constructor used; the provider constructor leaves every view
 * field null.
 */
package app.download;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.assetpacks.CachedProvider;
import app.assetpacks.DelegateProvider;
import app.assetpacks.ValueProvider;
import app.common.ConfigFactory;
import app.compat.KindedFactory;
import app.inject.QuadFactory;
import app.support.IndexedFactory;

import com.google.android.gms.internal.ads.kr;
import com.pellania.changecolor.vac.RenderView;
import com.pellania.changecolor.views.ColorPicker;
import com.pellania.changecolor.views.ColorViewer;
import com.pellania.changecolor.views.PreviewBall;
import com.pellania.changecolor.views.RecentColors;
import com.pellania.changecolor.views.RulerDecimal;

public final class FragmentHomeBinding {
    /**
     * Neither constructor assigns lazyRoot or lazyState, so both start null.
     */
    public Object lazyRoot;
    public Object lazyState;
    /**
     * Declared as Object, so each final field can hold a provider from the first constructor or a
     * view from the second; readers must cast, as the provider constructor does when it reads its
     * own fields.
     */
    public final Object checkProvider;
    public final Object pickerFactory;
    public final Object contextHolder;
    public final Object buttonProvider;
    public final Object barProvider;
    public final Object colorProvider;
    public final Object delegate;
    public final Object drawProvider;
    public final Object listProvider;
    public final Object mainPresenter;
    public final Object mapperProvider;
    public final Object pageProvider;
    public final Object pickerProvider;
    public final Object prefsProvider;
    public final Object previewProvider;
    public final Object recentProvider;
    public final Object renderProvider;
    public final Object rulerProvider;
    public final Object presenterProvider;
    public final Object screenProvider;
    public final Object viewerProvider;
    public final Object settingsProvider;
    public final Object seekProvider;
    public final Object bindingProvider;
    public final Object storeProvider;
    public final Object callbackHolder;
    public final Object layoutRoot;
    public final Object resultProvider;

    // The view binding of fragment_home: its views, named as their ids.
    public ConstraintLayout root;
    public ConstraintLayout bottomButtons;
    public ImageButton butAuto;
    public ImageButton butBrush;
    public ImageButton butCancelColorPicker;
    public ColorViewer butColorViewer;
    public ImageButton butExport;
    public ImageButton butMove;
    public ImageButton butOkColorPicker;
    public ImageButton butPickAPhoto;
    public ImageButton butRecentColors;
    public ImageButton butRubber;
    public ImageButton butSwapBars;
    public ColorPicker colorPicker;
    public LinearLayout colorPickerContainer;
    public ColorViewer colorViewer;
    public TextView hashTag;
    public EditText htmlColor;
    public ConstraintLayout homeLayout;
    public PreviewBall previewBall;
    public RecentColors recentColors;
    public RenderView renderView;
    public RulerDecimal ruler;
    public RecyclerView rvStainsPicker;
    public SeekBar strokeBlurSlider;
    public ImageButton strokeWidthCancel;
    public CheckBox strokeWidthCheckbox;
    public ConstraintLayout strokeWidthContainer;
    public ImageButton strokeWidthOk;
    public SeekBar strokeWidthSlider;

    public FragmentHomeBinding(AppComponent component) {
        // The component is used only here; every other provider derives from this context.
        ContextProvider context = new ContextProvider(component);
        this.contextHolder = context;
        // A second AppComponent, built from the context with the argument 16, becomes the first
        // cached provider; storage, viewer and listProvider build on it.
        ValueProvider app = CachedProvider.of(new AppComponent(context, 16));
        this.pageProvider = app;
        ValueProvider storage = CachedProvider.of(new PairFactory(context, app, 0));
        this.screenProvider = storage;
        // executor, config, settings, mainPresenter and storeProvider wrap shared static objects
        // that take no other provider as input.
        ValueProvider executor = CachedProvider.of(VersionUtils.EXECUTOR);
        this.colorProvider = executor;
        ValueProvider config = CachedProvider.of(ConfigFactory.INSTANCE);
        this.pickerProvider = config;
        ValueProvider viewer = CachedProvider.of(new TripleFactory(storage, app, config, 1));
        this.viewerProvider = viewer;
        ValueProvider preview = CachedProvider.of(new TripleFactory(context, executor, viewer, 0));
        this.previewProvider = preview;
        ValueProvider recent = CachedProvider.of(new SingleFactory(context, 1));
        this.recentProvider = recent;
        // mainDelegate is passed into the ruler, presenter, entries, bar, render, draw, binding
        // and callback-target providers while still unbound; its target is set only after
        // listProvider exists.
        DelegateProvider mainDelegate = new DelegateProvider();
        this.delegate = mainDelegate;
        ValueProvider settings = CachedProvider.of(VersionUtils.STATE_CACHE);
        this.settingsProvider = settings;
        // ruler is shared by the entries, render, mapper, binding, callback-target and kr
        // providers.
        ValueProvider ruler = CachedProvider.of(new QuadFactory(storage, mainDelegate, executor, settings));
        this.rulerProvider = ruler;
        // Created empty; presenterProvider receives it unbound, while listProvider and the kr
        // object receive it after it has been bound to callbackTarget.
        DelegateProvider callbackDelegate = new DelegateProvider();
        this.callbackHolder = callbackDelegate;
        this.presenterProvider = CachedProvider.of(new QuintFactory(storage, mainDelegate, callbackDelegate, executor, viewer, 0));
        this.prefsProvider = CachedProvider.of(new IndexedFactory(storage, 19));
        this.resultProvider = CachedProvider.of(new KindedFactory(storage, 14));
        ValueProvider entries = CachedProvider.of(new SeptetFactory(storage, mainDelegate, ruler, settings, executor, config, viewer, 1));
        this.barProvider = CachedProvider.of(new PairFactory(storage, mainDelegate, 1));
        this.renderProvider = CachedProvider.of(new QuintFactory(storage, mainDelegate, ruler, settings, executor, 1));
        this.drawProvider = CachedProvider.of(new SingleFactory(mainDelegate, 0));
        // ProviderFactory kind 1 builds a BitmapIo from ruler, storage, drawProvider and config,
        // cast in that order to PreviewHolder, PackStorage, ProtoMessage and Config.
        this.mapperProvider = CachedProvider.of(new ProviderFactory(ruler, storage, (ValueProvider) this.drawProvider, config, 1));
        this.bindingProvider = CachedProvider.of(new NonetFactory(ruler, mainDelegate, (ValueProvider) this.presenterProvider,
                (ValueProvider) this.prefsProvider, (ValueProvider) this.resultProvider, entries, (ValueProvider) this.barProvider,
                (ValueProvider) this.renderProvider, (ValueProvider) this.mapperProvider, 1));
        this.mainPresenter = CachedProvider.of(VersionUtils.SESSION_STORE);
        this.storeProvider = CachedProvider.of(VersionUtils.SCHEDULER);
        // The delegates break a cycle. callbackTarget takes mainDelegate, whose target mainTarget
        // takes listProvider, which takes callbackDelegate, whose target is callbackTarget.
        // Neither end can be built first without a placeholder, so the delegates are passed in and
        // their targets are filled in afterwards.
        ValueProvider callbackTarget = CachedProvider.of(new NonetFactory(context, ruler, (ValueProvider) this.bindingProvider,
                mainDelegate, executor, (ValueProvider) this.mainPresenter, settings, (ValueProvider) this.storeProvider, viewer, 0));
        // Each delegate may only be bound once.
        if (callbackDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // Set only once callbackTarget exists, which itself needed bindingProvider and the other
        // providers above.
        callbackDelegate.delegate = callbackTarget;
        this.listProvider = CachedProvider.of(new SeptetFactory(recent, callbackDelegate, executor, context, app, settings, viewer, 0));
        ValueProvider mainTarget = CachedProvider.of(new TripleFactory(context, preview, (ValueProvider) this.listProvider, 2));
        // mainTarget needs listProvider, so mainDelegate can only be bound here, after both exist;
        // a second binding throws, as for callbackDelegate.
        if (mainDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        mainDelegate.delegate = mainTarget;
        this.seekProvider = CachedProvider.of(new ContextFactory(context, 1));
        // Filled field by field with ten providers, then wrapped like the others; checkProvider in
        // turn feeds pickerFactory and buttonProvider.
        kr krVar = new kr();
        krVar.a = storage;
        krVar.b = mainDelegate;
        krVar.c = callbackDelegate;
        krVar.d = this.seekProvider;
        krVar.e = ruler;
        krVar.f = executor;
        krVar.g = this.mainPresenter;
        krVar.h = settings;
        krVar.i = config;
        krVar.j = viewer;
        this.checkProvider = CachedProvider.of(krVar);
        this.pickerFactory = CachedProvider.of(new PairFactory((ValueProvider) this.checkProvider, context, 2));
        this.layoutRoot = CachedProvider.of(new ContextFactory(context, 0));
        // ProviderFactory kind 0 builds a PackManager from context, storage, checkProvider and
        // layoutRoot, read as Context, PackStorage, PackCoordinator and PackLoader. The first
        // argument must be the ContextProvider because kind 0 casts it to one.
        this.buttonProvider = CachedProvider.of(new ProviderFactory(context, storage, (ValueProvider) this.checkProvider, (ValueProvider) this.layoutRoot, 0));
    }

    /**
     * Stores every view in its typed field, and every view except root and hashTag also in one of
     * the final Object fields, which Java requires every constructor to assign. The pairing
     * follows argument order, for example bottomButtons into contextHolder and strokeWidthSlider
     * into buttonProvider, so under this constructor those fields hold views, not providers.
     */
    public FragmentHomeBinding(ConstraintLayout root, ConstraintLayout bottomButtons, ImageButton butAuto, ImageButton butBrush, ImageButton butCancelColorPicker, ColorViewer butColorViewer, ImageButton butExport, ImageButton butMove, ImageButton butOkColorPicker, ImageButton butPickAPhoto, ImageButton butRecentColors, ImageButton butRubber, ImageButton butSwapBars, ColorPicker colorPicker, LinearLayout colorPickerContainer, ColorViewer colorViewer, TextView hashTag, EditText htmlColor, ConstraintLayout homeLayout, PreviewBall previewBall, RecentColors recentColors, RenderView renderView, RulerDecimal ruler, RecyclerView rvStainsPicker, SeekBar strokeBlurSlider, ImageButton strokeWidthCancel, CheckBox strokeWidthCheckbox, ConstraintLayout strokeWidthContainer, ImageButton strokeWidthOk, SeekBar strokeWidthSlider) {
        this.contextHolder = bottomButtons;
        this.pageProvider = butAuto;
        this.screenProvider = butBrush;
        this.colorProvider = butCancelColorPicker;
        this.pickerProvider = butColorViewer;
        this.viewerProvider = butExport;
        this.previewProvider = butMove;
        this.recentProvider = butOkColorPicker;
        this.delegate = butPickAPhoto;
        this.settingsProvider = butRecentColors;
        this.rulerProvider = butRubber;
        this.callbackHolder = butSwapBars;
        this.presenterProvider = colorPicker;
        this.prefsProvider = colorPickerContainer;
        this.resultProvider = colorViewer;
        this.barProvider = htmlColor;
        this.renderProvider = homeLayout;
        this.drawProvider = previewBall;
        this.mapperProvider = recentColors;
        this.bindingProvider = renderView;
        this.mainPresenter = ruler;
        this.storeProvider = rvStainsPicker;
        this.listProvider = strokeBlurSlider;
        this.seekProvider = strokeWidthCancel;
        this.checkProvider = strokeWidthCheckbox;
        this.pickerFactory = strokeWidthContainer;
        this.layoutRoot = strokeWidthOk;
        this.buttonProvider = strokeWidthSlider;
        this.root = root;
        this.bottomButtons = bottomButtons;
        this.butAuto = butAuto;
        this.butBrush = butBrush;
        this.butCancelColorPicker = butCancelColorPicker;
        this.butColorViewer = butColorViewer;
        this.butExport = butExport;
        this.butMove = butMove;
        this.butOkColorPicker = butOkColorPicker;
        this.butPickAPhoto = butPickAPhoto;
        this.butRecentColors = butRecentColors;
        this.butRubber = butRubber;
        this.butSwapBars = butSwapBars;
        this.colorPicker = colorPicker;
        this.colorPickerContainer = colorPickerContainer;
        this.colorViewer = colorViewer;
        this.hashTag = hashTag;
        this.htmlColor = htmlColor;
        this.homeLayout = homeLayout;
        this.previewBall = previewBall;
        this.recentColors = recentColors;
        this.renderView = renderView;
        this.ruler = ruler;
        this.rvStainsPicker = rvStainsPicker;
        this.strokeBlurSlider = strokeBlurSlider;
        this.strokeWidthCancel = strokeWidthCancel;
        this.strokeWidthCheckbox = strokeWidthCheckbox;
        this.strokeWidthContainer = strokeWidthContainer;
        this.strokeWidthOk = strokeWidthOk;
        this.strokeWidthSlider = strokeWidthSlider;
    }
}
