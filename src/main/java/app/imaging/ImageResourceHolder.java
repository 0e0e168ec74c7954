/*
 * Bundles many unrelated helpers into one class. The constructor sets the kind field, which
 * decides what primary and secondary hold and which methods can be used. Each method casts those
 * two fields to the types its role needs, so calling it on an instance built for another kind
 * fails with ClassCastException. The largest role is a bitmap pool: a kind-14 holder turns width,
 * height and config into recycled SizeKeys and stores bitmaps in a kind-15 holder, which is a
 * circular doubly linked list of per-key buckets with a map for lookup. Other roles cache hex
 * digest keys (17), count lock holders per key (16), index data and resource types by bucket name
 * (24), route fetch callbacks, and hold gradient colors with stop positions (2).
 */
package app.imaging;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.view.animation.Animation;

import androidx.fragment.app.p0_2;
import androidx.lifecycle.MutableLiveData;

import ads.AdHolder;

import bitmap.ArrayPool;
import bitmap.BitmapPool;
import bitmap.BitmapStore;
import bitmap.KeyPool;
import bitmap.LinkedEntry;
import bitmap.PoolKey;
import bitmap.SizeKey;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.qh0;
import com.google.android.gms.internal.ads.vx;
import com.google.android.gms.internal.ads.zs;

import com.bumptech.glide.util.Preconditions;

import app.core.CallbackAdapter;
import core.Registry;

import decode.SizeListener;

import disk.DigestHolder;
import disk.LockEntry;

import draw.TransitionInfoHolder;

import engine.DecodeJob;
import engine.DecodeOptions;
import engine.DiskStrategy;
import engine.JobCallback;
import engine.JobKey;
import com.bumptech.glide.load.engine.Resource;

import entries.TypeEntry;

import events.EventListener;
import events.RequestEvent;
import events.ResponseEvent;

import factories.Factory;

import futures.Tracker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import listeners.ResourceListener;

import load.DataCallback;
import com.bumptech.glide.load.DataSource;
import load.ImageReader;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import load.ResourceEncoder;

import model.EncoderRegistry;
import model.FetchRequest;

import proto.ProtoBuilder;
import proto.ProtoMessage;

import resource.AnimatedDrawableResource;
import resource.ArrayState;
import resource.BitmapDrawableResource;
import resource.ImageTypeEncoder;

import result.LoadResult;
import result.ResultRunnable;

import reward.Pool;

import app.support.MlKitContext;
import app.support.TypedWrapper;

import threads.ThreadPools;

import util.ByteBufferUtil;
import util.DecodePathKey;
import util.ErrorHolder;
import util.ImageUtil;
import com.bumptech.glide.util.LruCache;

/**
 * Implements every interface of every role at once, but each interface method only works when
 * primary and secondary hold the types that method casts to, so the constructor picked for an
 * instance limits which of these methods may be called on it.
 */
public final class ImageResourceHolder implements ResourceListener, EventListener, DataCallback, d_2, BitmapPool, ResourceEncoder, ImageTypeEncoder, BiddingTokenCallback, Pool {

    /**
     * Role-dependent first object, for example the KeyPool for kind 14, the head sentinel
     * LinkedEntry for kind 15, the int[] colors for kind 2, the LruCache for kind 17 and the lock
     * map for kind 16.
     */
    public Object primary;
    /**
     * Role-dependent second object, for example the kind-15 holder for kind 14, the key-to-entry
     * map for kind 15, the float[] stop positions for kind 2, the digest holder pool for kind 17
     * and the lock-entry pool for kind 16.
     */
    public Object secondary;

    // Selects the role this instance plays; set by the constructors.
    public int kind;

    /**
     * The first argument is stored in secondary and the second in primary, the reverse of the
     * (Object, int, Object) constructor, so callers must pass them in this order.
     */
    public ImageResourceHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Copies two parallel lists into arrays: colors into primary and positions into secondary. The
     * second list must be at least as long as the first, or get throws IndexOutOfBoundsException,
     * and a null element throws NullPointerException on unboxing. For example, colors [A, B] with
     * positions [0.0, 1.0] give primary {A, B} and secondary {0f, 1f}.
     */
    public ImageResourceHolder(ArrayList<Integer> arrayList, ArrayList<Float> arrayList2) {
        this.kind = 2;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Kind 0 keeps the context in primary and a fresh builder from ProtoMessage.newBuilder in
     * secondary.
     */
    public ImageResourceHolder(MlKitContext context) {
        kind = 0;
        ProtoBuilder newBuilder = ProtoMessage.newBuilder();
        primary = context;
        secondary = newBuilder;
    }

    /**
     * Builds the shared state for a role chosen only by its number. Kinds 27 to 29 leave both
     * fields null, so callers must assign them before use. Any number not listed, 0 included,
     * falls to the innermost default and gets the LiveData/Tracker pair.
     */
    public ImageResourceHolder(int i) {
        kind = i;
        switch (i) {
            case 12:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                return;
            case 14:
                // Kind 14 pairs a KeyPool, which hands out reusable SizeKeys, with a kind-15
                // grouped map that owns the buckets.
                primary = new KeyPool(0);
                secondary = new ImageResourceHolder(15);
                return;
            case 15:
                // The head has a null key. The traversals in toString and removeLruTail stop when
                // they reach this head again, so it acts as the sentinel of a circular list, and
                // the map goes from key to bucket entry.
                primary = new LinkedEntry(null);
                secondary = new HashMap<>();
                return;
            case 16:
                // Kind 16 maps each key string to a LockEntry, and releaseLock gives entries whose
                // count drops to zero back to the TypedWrapper.
                primary = new HashMap<>();
                secondary = new TypedWrapper(7);
                return;
            case 17:
                // Kind 17 caches key strings in a Glide LruCache of size 1000. The secondary is
                // the pool that computeSha256Key borrows digest holders from, built with 10 and a
                // Factory bound to this instance.
                primary = new LruCache(1000L);
                secondary = ThreadPools.create(10, new Factory(this, 8));
                return;
            default:
                switch (i) {
                    case 23:
                        // Kind 23 keeps an AtomicReference and the ArrayMap that cacheDecodePath
                        // fills.
                        primary = new AtomicReference<>();
                        secondary = new ArrayMap();
                        return;
                    case 24:
                        // Kind 24 keeps bucket names in registration order next to a map from name
                        // to that bucket's entry list. getOrCreateKeyList and findDataTypes depend
                        // on this pair.
                        primary = new ArrayList<>();
                        secondary = new HashMap<>();
                        return;
                    case 27:
                    case 28:
                    case 29:
                        return;
                    default:
                        primary = new MutableLiveData();
                        secondary = new Tracker();
                        // Both fields are assigned above first, because handleLifecycleEvent casts
                        // primary and secondary. Every such instance therefore starts with DEFAULT
                        // already posted and given to the tracker.
                        handleLifecycleEvent(EventListener.DEFAULT);
                        return;
                }
        }
    }

    public ImageResourceHolder(p0_2 fragmentManager) {
        // The copy-on-write list lets the notifyFragment methods iterate while listeners are added
        // or removed elsewhere, without ConcurrentModificationException.
        this.kind = 5;
        this.primary = new CopyOnWriteArrayList();
        this.secondary = fragmentManager;
    }

    public ImageResourceHolder(CardView cardView) {
        // Only the card view is stored, and primary stays null. setCardPaddingRect is the method
        // that uses this role.
        this.kind = 1;
        this.secondary = cardView;
    }

    public ImageResourceHolder(Animator animator) {
        // Kind 4 holds either an Animator in secondary (this constructor) or an Animation in
        // primary (the Animation constructor). The other field is always null.
        this.kind = 4;
        this.primary = null;
        this.secondary = animator;
    }

    public ImageResourceHolder(Registry registry) {
        // Wraps the registry in an EncoderRegistry and continues in the kind-18 constructor.
        this(new EncoderRegistry(registry));
    }

    public ImageResourceHolder(EncoderRegistry encoderRegistry) {
        // Kind 18 holds the registry that getRegisteredEncoders searches, plus an ObjectPool built
        // with 2.
        this.kind = 18;
        this.secondary = new pooling.ObjectPool(2);
        this.primary = encoderRegistry;
    }

    /**
     * Two stops spaced evenly: start at 0.0 and end at 1.0.
     */
    public ImageResourceHolder(int start, int end) {
        // Uses the same kind 2 layout as the list constructor: colors in primary, positions in
        // secondary.
        this.kind = 2;
        this.primary = new int[]{start, end};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops spaced evenly: start at 0.0, center at 0.5 and end at 1.0.
     */
    public ImageResourceHolder(int start, int center, int end) {
        this.kind = 2;
        this.primary = new int[]{start, center, end};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ImageResourceHolder(Object obj, int i, Object obj2) {
        // Unlike the (Object, Object, int) constructor, the first argument goes to primary and the
        // second to secondary.
        kind = i;
        primary = obj;
        secondary = obj2;
    }

    public ImageResourceHolder(Animation animation) {
        this.kind = 4;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Builds the text form shared by describeSizeKey and getBitmapKey. For example, 100, 50 and
     * ARGB_8888 give "[100x50], ARGB_8888". A null config prints as "null" through string
     * concatenation.
     */
    public static String sizeKeyString(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * Decodes through ImageDecoder with a SizeListener that carries the target size and options.
     * Only an AnimatedImageDrawable is accepted. Any other drawable, such as a still image, raises
     * IOException with the drawable's text in the message.
     */
    public static AnimatedDrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new SizeListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource(((AnimatedImageDrawable) decodeDrawable), 2);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: ".concat(String.valueOf(decodeDrawable)));
    }

    @Override
    public final String toString() {
        // Only kinds 14 and 15 have a custom text. Every other kind uses Object.toString.
        switch (kind) {
            case 14:
                // Nests the kind-15 holder's own text, so the output lists every bucket.
                return "AttributeStrategy:\n  " + secondary;
            case 15:
                // Walks from the entry after the head round to the head, printing each bucket as
                // {key:count}. A bucket with a null values list counts as 0.
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry entry = ((LinkedEntry) primary).next;
                boolean z = false;
                while (!entry.equals(((LinkedEntry) primary))) {
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                    z = true;
                }
                // z is true only if at least one bucket was printed, and then the trailing ", " is
                // cut. Two buckets give "GroupedLinkedMap( {k1:2}, {k2:0} )". An empty map gives
                // "GroupedLinkedMap(  )" with two spaces.
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public final void cacheDecodePath(Class cls, Class cls2, Class cls3, List list) {
        // ArrayMap is not thread-safe, so every put locks on the map itself. A second call with
        // the same three classes replaces the earlier list.
        synchronized (secondary) {
            ((ArrayMap) secondary).put(new DecodePathKey(cls, cls2, cls3), list);
        }
    }

    /**
     * Because of type erasure, the cast to T is unchecked, so a checked Throwable escapes without
     * a throws clause. The RuntimeException return type lets callers write "throw
     * rethrowUnchecked(th)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void recycleBitmap(Bitmap bitmap) {
        // Kind 14 only: files the bitmap under a key made of its width, height and config, in the
        // kind-15 holder's bucket for that key.
        KeyPool keyPool = (KeyPool) primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        PoolKey pooled = (PoolKey) ((Queue) keyPool.queue).poll();
        // poll gives null when the queue is empty, and a new key is created in that case. A reused
        // key keeps old values until the three assignments below overwrite them.
        SizeKey sizeKey = (SizeKey) (pooled == null ? keyPool.create() : pooled);
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        ((ImageResourceHolder) secondary).putLruEntry(sizeKey, bitmap);
    }

    @Override
    public final Bitmap getBitmap2(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) primary;
        PoolKey pooled = (PoolKey) ((Queue) keyPool.queue).poll();
        SizeKey sizeKey = (SizeKey) (pooled == null ? keyPool.create() : pooled);
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        return (Bitmap) ((ImageResourceHolder) secondary).getAndRemoveBucketItem(sizeKey);
    }

    @Override
    public final int decodeFromStream(ImageReader imageReader) throws IOException {
        // Kind 9 parses from a ByteBuffer and every other kind from an InputStream, with the
        // ArrayPool in secondary. The finally block rewinds the source whether parsing returns or
        // throws, so the next reader starts at the same place. InputStream.reset needs a mark set
        // by the caller.
        switch (kind) {
            case 9:
                try {
                    return imageReader.parseBuffer((ByteBuffer) primary, (ArrayPool) secondary);
                } finally {
                    ByteBufferUtil.resetPosition((ByteBuffer) primary);
                }
            default:
                try {
                    return imageReader.parseStream((InputStream) primary, (ArrayPool) secondary);
                } finally {
                    ((InputStream) primary).reset();
                }
        }
    }

    @Override
    public final void d(Exception exc) {
        DecodeJob decodeJob = (DecodeJob) secondary;
        FetchRequest fetchRequest = (FetchRequest) primary;
        FetchRequest currentRequest = decodeJob.currentRequest;
        // Drops the callback unless the job is still working on this exact request (reference
        // comparison), so a late failure from a replaced or cleared request is ignored.
        if (currentRequest == null || currentRequest != fetchRequest) {
            return;
        }
        DecodeJob decodeJob2 = (DecodeJob) secondary;
        FetchRequest fetchRequest3 = (FetchRequest) primary;
        JobCallback jobCallback = decodeJob2.callback;
        JobKey jobKey = decodeJob2.jobKey;
        e_2 fetcher = fetchRequest3.fetcher;
        // Reports the failure with the job's key and the DataSource that the fetcher reports.
        jobCallback.onFetchFailed(jobKey, exc, fetcher, fetcher.e());
    }

    @Override
    public final void flushPending() {
        ((queue.PendingQueue) primary).flush();
    }

    @Override
    public final String describeSizeKey(int width, int height, Bitmap.Config config) {
        // Gives the same text as getBitmapKey for a bitmap of this width, height and config.
        return sizeKeyString(width, height, config);
    }

    @Override
    public final void verifyBitmapCallback(Bitmap bitmap, BitmapStore bitmapStore) {
        // When an IOException was recorded, a non-null bitmap is first put back into the store so
        // it is not lost, and then the error is thrown. rethrowUnchecked lets the checked
        // IOException leave this method, which declares no throws clause.
        try {
            IOException error = ((ErrorHolder) secondary).error;
            if (error != null) {
                if (bitmap != null) {
                    bitmapStore.put(bitmap);
                }
                throw error;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final int getAmount() {
        // Passes on the amount of the reward item held in primary. Only valid for instances built
        // with such an item.
        PAGRewardItem rewardItem = (PAGRewardItem) primary;
        return rewardItem.getRewardAmount();
    }

    @Override
    public final String getType() {
        // Passes on the reward item's name as the type.
        PAGRewardItem rewardItem = (PAGRewardItem) primary;
        return rewardItem.getRewardName();
    }

    @Override
    public final void h(Object obj) {
        DecodeJob decodeJob = (DecodeJob) secondary;
        FetchRequest fetchRequest = (FetchRequest) primary;
        FetchRequest currentRequest = decodeJob.currentRequest;
        // Same stale-request guard as d: only the request the job is currently running may deliver
        // data.
        if (currentRequest == null || currentRequest != fetchRequest) {
            return;
        }
        DecodeJob decodeJob2 = (DecodeJob) secondary;
        FetchRequest fetchRequest3 = (FetchRequest) primary;
        DiskStrategy diskStrategy = decodeJob2.helper.diskStrategy;
        if (obj != null) {
            DataSource source = fetchRequest3.fetcher.e();
            // The disk strategy's mode decides whether fetched data is first sent back for
            // caching. Mode 1 never reschedules. Mode 2 reschedules unless the data came from the
            // disk data cache or memory cache. Any other mode reschedules only for REMOTE data.
            // For example, mode 2 with LOCAL data reschedules, while mode 2 with MEMORY_CACHE
            // falls through to onFetchReady.
            switch (((DecodeOptions) diskStrategy).mode) {
                case 1:
                    break;
                case 2:
                    if (source != DataSource.DATA_DISK_CACHE && source != DataSource.MEMORY_CACHE) {
                        // The data is stored on the job before reschedule, and on this path
                        // onFetchReady is not called.
                        decodeJob2.data = obj;
                        decodeJob2.callback.reschedule();
                        return;
                    }
                    break;
                default:
                    if (source == DataSource.REMOTE) {
                        decodeJob2.data = obj;
                        decodeJob2.callback.reschedule();
                        return;
                    }
                    break;
            }
        }
        // Reached for null data, or when the mode does not call for rescheduling. It hands the
        // source key, data, fetcher, data source and job key to the callback.
        JobCallback jobCallback = decodeJob2.callback;
        Key key = fetchRequest3.sourceKey;
        e_2 fetcher = fetchRequest3.fetcher;
        jobCallback.onFetchReady(key, obj, fetcher, fetcher.e(), decodeJob2.jobKey);
    }

    @Override
    public final int getBitmapSize(Bitmap bitmap) {
        // The byte count comes from ImageUtil.getSize.
        return ImageUtil.getSize(bitmap);
    }

    @Override
    public final boolean encodeResource(Object obj, File file, Options options) {
        // Takes the bitmap out of a BitmapDrawable resource, wraps it with the BitmapStore from
        // primary, and lets the encoder in secondary write it. A drawable that is not a
        // BitmapDrawable causes ClassCastException.
        Resource res = (Resource) obj;
        return ((ResourceEncoder) secondary).encodeResource(new BitmapDrawableResource(((BitmapDrawable) res.get()).getBitmap(), (BitmapStore) primary), file, options);
    }

    @Override
    public final void resetLength() {
        // Under the ArrayState lock, widens the mark limit to the whole buffer length.
        ArrayState arrayState = (ArrayState) primary;
        synchronized (arrayState) {
            arrayState.markLimit = arrayState.buffer.length;
        }
    }

    @Override
    public final void onBiddingTokenCollected(String str) {
        // Forwards the collected token to the object held in adHolder.b. A RemoteException is
        // logged with an empty message instead of being thrown.
        vx adHolder = (vx) ((AdHolder) primary);
        adHolder.getClass();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((jn) adHolder.b).a(str);
        } catch (RemoteException e) {
            zs.e("", e);
        }
    }

    public final void putLruEntry(PoolKey key, Object obj) {
        // Appends a value to the bucket for the key. A new key gets a new entry linked in just
        // before the head, at the tail end that removeLruTail reaches first. If an equal key
        // already has an entry, the incoming key is recycled, because the map keeps the earlier
        // one.
        LinkedEntry entry;
        LinkedEntry existing = (LinkedEntry) ((Map) secondary).get(key);
        if (existing == null) {
            entry = new LinkedEntry(key);
            entry.next = entry;
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) secondary).put(key, entry);
        } else {
            key.recycle();
            entry = existing;
        }
        // The value list is created on first use. Putting a then b under one key gives [a, b], and
        // a later getAndRemoveBucketItem returns b first.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    @Override
    public final int getImageType(Options options) {
        // Asks the encoder in secondary for the image type.
        return ((ResourceEncoder) secondary).getImageType(options);
    }

    @Override
    public final Bitmap removeLast() {
        // Kind 14 only: evicts through the kind-15 holder, which drops empty buckets from the tail
        // until one yields a bitmap. Returns null when nothing is left.
        return (Bitmap) ((ImageResourceHolder) secondary).removeLruTail();
    }

    @Override
    public final String getBitmapKey(Bitmap bitmap) {
        // Builds the key text from the bitmap's own width, height and config.
        return sizeKeyString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public final void deliverLoadResult(LoadResult loadResult) {
        // Reason 0 means success, and the value is posted to the adapter through a ResultRunnable.
        // Any other reason is posted through a different runnable that carries the reason code.
        // Both run on the Handler's thread, not the caller's.
        int reason = loadResult.reason;
        CallbackAdapter adaptCallback = (CallbackAdapter) primary;
        if (reason == 0) {
            ((Handler) secondary).post(new ResultRunnable(this, adaptCallback, loadResult.value, 0));
            return;
        }
        ((Handler) secondary).post(new androidx.activity.h_2(this, adaptCallback, reason, 4, 0));
    }

    public final synchronized ArrayList getRegisteredEncoders(Class<?> cls) {
        // Synchronized so lookups do not overlap with other synchronized calls on this holder.
        return ((EncoderRegistry) primary).findAll(cls);
    }

    public final synchronized List getOrCreateKeyList(String str) {
        // A name is added to the ordered list only once, so repeated calls keep its first
        // position. The returned list is the stored one, so entries a caller adds to it become
        // part of the bucket.
        List arrayList;
        if (!((List) primary).contains(str)) {
            ((List) primary).add(str);
        }
        arrayList = (List) ((Map) secondary).get(str);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            ((Map) secondary).put(str, arrayList);
        }
        return arrayList;
    }

    public final synchronized ArrayList findDataTypes(Class<?> cls, Class<?> cls2) {
        // Goes through buckets in registration order and collects each entry's resource class when
        // the entry accepts the given data class (dataClass is a supertype of cls) and produces
        // something assignable to cls2. Duplicates are skipped. An entry for Object to
        // BitmapDrawable matches a query of InputStream and Drawable.
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (List<String>) primary) {
            List list = (List) ((Map) secondary).get(str);
            if (list == null) {
                continue;
            } else {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    TypeEntry entry = (TypeEntry) it.next();
                    if (entry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resourceClass) && !arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    public final String getCachedKey(Key key) {
        String str;
        // The lookup and the store take the cache lock separately, and the digest is computed
        // outside it, so two threads that miss at the same time may both compute the same string.
        // Hits are written back too.
        synchronized ((LruCache) primary) {
            str = (String) ((LruCache) primary).get(key);
        }
        if (str == null) {
            str = computeSha256Key(key);
        }
        synchronized ((LruCache) primary) {
            ((LruCache) primary).put(key, str);
        }
        return str;
    }

    /**
     * The digest holder is borrowed from a pool and returned in finally, even if updateDiskCacheKey
     * throws.
     */
    public final String computeSha256Key(Key key) {
        Object obj = ((androidx.core.util.Pools.Pool) secondary).acquire();
        // The pool must hand out a holder, or checkNotNull throws NullPointerException.
        Preconditions.checkNotNull(obj);
        DigestHolder holder = (DigestHolder) obj;
        try {
            key.updateDiskCacheKey(holder.digest);
            byte[] digest = holder.digest.digest();
            // The hex buffer is a static array shared by all callers, so it is filled and copied
            // under its own lock. Its length must be twice the digest length, because new String
            // copies the whole array.
            char[] buffer = ImageUtil.hexBuffer;
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    byte b = digest[i];
                    int i2 = i * 2;
                    char[] digits = ImageUtil.hexDigits;
                    // Masking with 255 stops sign extension: for byte -1 the high index is (255
                    // >>> 4) = 15 and the low index is (-1 & 15) = 15. Without the mask, -1 >>> 4
                    // would be far outside the digit table.
                    buffer[i2] = digits[(b & 255) >>> 4];
                    buffer[i2 + 1] = digits[b & 15];
                }
                return new String(buffer);
            }
        } finally {
            ((androidx.core.util.Pools.Pool) secondary).release(holder);
        }
    }

    public final byte[] acquireByteArray(int i) {
        // With no ArrayPool in secondary, a new array of exactly i bytes is allocated. Otherwise
        // the request goes to the pool's get for byte[].
        Object obj = secondary;
        if (((ArrayPool) obj) == null) {
            return new byte[i];
        }
        return (byte[]) ((ArrayPool) obj).get(i, byte[].class);
    }

    // Moves the entry for the key to the front and pops its most recently added value.
    public final Object getAndRemoveBucketItem(PoolKey key) {
        LinkedEntry entry = (LinkedEntry) ((Map) secondary).get(key);
        // A miss still creates and maps an entry for the key, so the lookup returns null but
        // leaves the bucket registered. On a hit the passed key is recycled, because the map keeps
        // its own key.
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) secondary).put(key, entry);
        } else {
            key.recycle();
        }
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        // Linking the entry just after the head marks it as most recently requested, so
        // removeLruTail reaches it last.
        LinkedEntry head = (LinkedEntry) primary;
        entry.prev = head;
        previous = head.next;
        entry.next = previous;
        previous.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        return size > 0 ? entry.values.remove(size - 1) : null;
    }

    // Walks from the tail, dropping empty entries, and returns the first value found.
    public final Object removeLruTail() {
        Object obj;
        // Buckets that only received puts sit near the tail and are checked before buckets that
        // were recently requested.
        for (LinkedEntry entry = ((LinkedEntry) primary).prev; !entry.equals(((LinkedEntry) primary)); entry = entry.prev) {
            ArrayList values = entry.values;
            int size = values != null ? values.size() : 0;
            obj = size > 0 ? entry.values.remove(size - 1) : null;
            if (obj != null) {
                return obj;
            }
            // An empty bucket is unlinked, removed from the map and its key recycled. A bucket
            // that still yields a value stays in place.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((Map) secondary).remove(entry.key);
            ((PoolKey) entry.key).recycle();
        }
        return null;
    }

    public final void releaseLock(String str) {
        // The entry must exist, or checkNotNull throws, and its count must be at least 1. Each
        // call decrements the count under this holder's monitor. At zero the entry is removed and
        // given back to the pool.
        LockEntry lockEntry;
        synchronized (this) {
            Object obj = ((Map) primary).get(str);
            Preconditions.checkNotNull(obj);
            lockEntry = (LockEntry) obj;
            int i = lockEntry.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lockEntry.interestedThreads);
            }
            int i2 = i - 1;
            lockEntry.interestedThreads = i2;
            if (i2 == 0) {
                LockEntry removed = (LockEntry) ((Map) primary).remove(str);
                // Checks that the map gave back the same LockEntry whose count reached zero, and
                // throws IllegalStateException if not.
                if (!removed.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                ((TypedWrapper) secondary).release(removed);
            }
        }
        // The unlock happens after the monitor is released and after any removal from the map.
        lockEntry.lock.unlock();
    }

    public final void setCardPaddingRect(int left, int top, int right, int bottom) {
        ((CardView) secondary).d.set(left, top, right, bottom);
        CardView.a((CardView) secondary, left + ((CardView) secondary).c.left, top + ((CardView) secondary).c.top, right + ((CardView) secondary).c.right, bottom + ((CardView) secondary).c.bottom);
    }

    public final void handleLifecycleEvent(TransitionInfoHolder event) {
        ((MutableLiveData) primary).postValue(event);
        if (event instanceof ResponseEvent) {
            ((Tracker) secondary).set((ResponseEvent) event);
        } else if (event instanceof RequestEvent) {
            RequestEvent requestEvent = (RequestEvent) event;
            ((Tracker) secondary).setError(requestEvent.error);
        }
    }

    public final void notifyFragmentA(boolean z) {
        // The parent fragment manager is notified first, always with true whatever z is, and then
        // this holder's own listener list is checked.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentA(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentB(boolean z) {
        // Same order as notifyFragmentA: the parent's n gets true first, then the local list.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentB(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentC(boolean z) {
        // Same order as notifyFragmentA: the parent's n gets true first, then the local list.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentC(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentO(boolean z) {
        // The parent's n gets true before the local list, whatever z is.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentO(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentQ(boolean z) {
        // Reads the host's context through v.b before the parent is notified with true and the
        // local list is checked.
        Context context = ((p0_2) secondary).v.b;
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentQ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentR(boolean z) {
        // The parent's n gets true before the local list, whatever z is.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentR(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentS(boolean z) {
        // Same order as notifyFragmentA: parent first with true, then the local list.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentS(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentT(boolean z) {
        // The parent's n gets true before the local list, whatever z is.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentT(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentU(boolean z) {
        // Same order as notifyFragmentA: parent first with true, then the local list.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentU(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentV(boolean z) {
        // Reads the host's context through v.b, then notifies the parent with true before checking
        // the local list.
        Context context = ((p0_2) secondary).v.b;
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentV(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentW(boolean z) {
        // The parent's n gets true before the local list, whatever z is.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentW(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentX(boolean z) {
        // Same order as notifyFragmentA: parent first with true, then the local list.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentX(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentY(boolean z) {
        // The parent's n gets true before the local list, whatever z is.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentY(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public final void notifyFragmentZ(boolean z) {
        // Same order as notifyFragmentA: parent first with true, then the local list.
        androidx.fragment.app.z_2 parent = ((p0_2) secondary).x;
        if (parent != null) {
            parent.p().n.notifyFragmentZ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            qh0.x(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }
}
