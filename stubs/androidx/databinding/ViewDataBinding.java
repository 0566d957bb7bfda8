// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served on Maven
// Central; only databinding-common is). The shrunk binding classes also know this class as
// androidx.databinding.k_2 and call or override its members under short names; those names are
// kept here as aliases of the real members: j = mapBindings, g = inflateInternal, n = safeUnbox,
// a = notifyPropertyChanged, d = executeBindings, f = hasPendingBindings, h = invalidateAll,
// m = requestRebind, k = onFieldChange, p = updateLiveDataRegistration of local field 0,
// e (property) = getRoot, e() = executePendingBindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public abstract class ViewDataBinding implements Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mLiveDataObservers;
    private boolean mInLiveDataRegisterObserver;
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;
    private CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> mCallbacks;
    public boolean mIsExecutingPendingBindings;
    public ViewDataBinding mContainingBinding;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // bind once the view is attached, as the runtime does
                mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        executePendingBindings();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                return;
            }
            executePendingBindings();
        }
    };

    /**
     * bindingComponent is ignored here. The library keeps it and passes it on when it binds
     * included layouts.
     */
    @SuppressWarnings("unchecked")
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mLiveDataObservers = new Observer[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (int i = 0; i < mLiveData.length; i++) {
            LiveData<?> data = mLiveData[i];
            if (data != null) {
                data.removeObserver(mLiveDataObservers[i]);
                observe(i, data);
            }
        }
    }

    // --- bindings ---

    public void executeBindings() {
        d();
    }

    public void d() {
    }

    public boolean hasPendingBindings() {
        return f();
    }

    /**
     * Fixed to false unless a subclass overrides it, so executePendingBindings then does nothing.
     * In the library, hasPendingBindings, executeBindings and invalidateAll are abstract.
     */
    public boolean f() {
        return false;
    }

    public void invalidateAll() {
        h();
    }

    public void h() {
    }

    protected abstract boolean k(int localFieldId, int fieldId, Object object);

    public void m() {
        requestRebind();
    }

    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // bound on ON_START
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted to a main-looper Handler. On API 16 and up the library posts a Choreographer
        // frame callback instead, so a rebind here runs as a queued message rather than at the
        // next frame.
        UI_HANDLER.post(mRebindRunnable);
    }

    public View getE() {
        return mRoot;
    }

    public void e() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No OnRebindCallback runs around executeBindings here, so a rebind can never be halted,
        // unlike in the library.
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    // --- LiveData fields ---

    protected boolean p(LiveData<?> liveData) {
        return updateLiveDataRegistration(0, liveData);
    }

    /**
     * Only LiveData fields can be registered. The library also registers Observable,
     * ObservableList and ObservableMap fields through updateRegistration.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveData<?> old = mLiveData[localFieldId];
        if (old == liveData) {
            return false;
        }
        if (old != null) {
            old.removeObserver(mLiveDataObservers[localFieldId]);
        }
        mLiveData[localFieldId] = liveData;
        if (liveData != null) {
            observe(localFieldId, liveData);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId, LiveData<?> liveData) {
        if (mLifecycleOwner == null) {
            return; // LiveData is only observed with a lifecycle owner
        }
        if (mLiveDataObservers[localFieldId] == null) {
            // The observer captures this binding strongly. The library's LiveData listeners hold
            // the binding through a weak reference.
            mLiveDataObservers[localFieldId] = value -> handleFieldChange(localFieldId, mLiveData[localFieldId], 0);
        }
        mInLiveDataRegisterObserver = true;
        try {
            ((LiveData<Object>) liveData).observe(mLifecycleOwner, mLiveDataObservers[localFieldId]);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (k(localFieldId, fieldId, object)) {
            requestRebind();
        }
    }

    // --- Observable (the binding's own bindable properties) ---

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback cb, Observable sender, int arg, Void unused) {
                    cb.onPropertyChanged(sender, arg);
                }
            });
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }

    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    // --- statics ---

    public static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    /** The binding of an inflated layout root, through the mapper (checks the root tag). */
    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        // bindingComponent is ignored, unlike in the library, which hands it to the mapper.
        return DataBindingUtil.bind(root, layoutId);
    }

    public static ViewDataBinding g(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Never attaches to the parent and passes no component. The library's inflateInternal
        // takes both as arguments.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    public static long n(Long value) {
        return value == null ? 0L : value;
    }

    public static int n(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Maps a single root only. The library also has a form that takes the several root views of a
     * layout whose root spans more than one view.
     */
    public static Object[] j(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /**
     * Fills bindings[index] with the views of a layout: the root by its "layout/<name>_<index>"
     * tag, views tagged "binding_<index>", views whose id is in viewsWithIds, and the bindings of
     * data-binding includes listed in includes.
     */
    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            int index = id > 0 ? viewsWithIds.get(id, -1) : -1;
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int minInclude = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        int includeIndex = findIncludeIndex(childTag, minInclude, includes, indexInIncludes);
                        if (includeIndex >= 0) {
                            isInclude = true;
                            minInclude = includeIndex + 1;
                            int index = includes.indexes[indexInIncludes][includeIndex];
                            int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            if (bindings[index] == null) {
                                // An include whose root spans several sibling views (tags ending
                                // _0, _1 and on) is bound here from its first view alone. The
                                // library gathers all those views and binds them as one array.
                                bindings[index] = DataBindingUtil.bind(child, layoutId);
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts includes, int indexInIncludes) {
        String layoutName = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        String[] layouts = includes.layouts[indexInIncludes];
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The data-binding includes of a layout, per binding index of the including view. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
