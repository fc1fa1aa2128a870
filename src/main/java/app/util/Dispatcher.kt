/*
 * Dispatcher implements several unrelated callback interfaces, and the type given at construction
 * decides how three of its methods behave. With 11, createAdapter returns a CallbackLoader. With
 * 23, both dex patching calls go straight to DexPathPatcher. Any other value, including the 0 that
 * initInstance uses, takes the fallback branches, and the remaining methods ignore type. The
 * companion object holds a lazily created shared instance and three static helpers that need no
 * instance: a main-thread check, deletion of emoji spans around a collapsed cursor, and rebuilding
 * a SavedStateHandle from a saved Bundle.
 */
package app.util

import actions.IndexedAction
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.SavedStateHandle
import app.codec.ObjectPoolAlt
import app.navigation.AppBridge
import callbacks.ValueConsumer
import dexloader.DexPathPatcher
import dexpatch.DexElementsFactory
import dexpatch.DexInstaller
import handlers.IndexedHandler
import loaders.CallbackLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.WrappingLoader
import modules.ModulePolicy
import modules.ModuleVersions
import providers.ErrorConsumer
import selection.ModuleSelection
import shared.SharedInstance
import videodecode.ByteBufferDataSource
import videodecode.RetrieverInitializer
import java.io.File
import java.nio.ByteBuffer

class Dispatcher(val type: Int) : LoaderFactory, RetrieverInitializer, ValueConsumer, ModulePolicy, DexInstaller, DexElementsFactory, ErrorConsumer {
    /**
     * source must be a ByteBuffer; anything else fails the cast with ClassCastException before the
     * retriever is given a data source.
     */
    override fun initialize(retriever: MediaMetadataRetriever, source: Any) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun throwUnsupported(value: Any?) {
        com.google.android.gms.internal.measurement.o1_2.s(value)
        // Whatever the call above does, the method always ends by throwing, so it never returns
        // normally.
        throw  NullPointerException()
    }

    override fun get(): Any {
        val value = SharedInstance.INSTANCE
        // Fails fast with a NullPointerException instead of returning null from a method declared
        // non-null.
        value ?: throw  NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return value
    }

    override fun resolveModule(context: Context, moduleName: String, loader: ModuleVersions): ModuleSelection {
        val result = ModuleSelection()

        result.localVersion = loader.getLocalVersion(context, moduleName)

        // A nonzero local version wins: selection becomes -1 and the remote version is never asked
        // for, so remoteVersion keeps its constructed value.
        if (result.localVersion != 0) {
            result.selection = -1

        } else {

            result.remoteVersion = loader.getRemoteVersion(context, moduleName, true)
            // A nonzero remote version sets selection to 1. Local 0 and remote 5 give 1, while
            // local 0 and remote 0 leave selection as ModuleSelection was constructed.
            if (result.remoteVersion != 0) {
                result.selection = 1
            }

        }


        return result
    }

    override fun createAdapter(registry: LoaderRegistry): Loader {


        // Type 11 returns a CallbackLoader around an IndexedHandler bound back to this dispatcher;
        // every other type wraps the registry's Uri to AssetFileDescriptor loader in a
        // WrappingLoader.
        return when (type) {
            11 -> {
                CallbackLoader(
                    IndexedHandler(
                        this@Dispatcher,
                        15
                    ), 0
                )
            }
            else -> {
                WrappingLoader(
                    registry.build(Uri::class.java, AssetFileDescriptor::class.java), 0
                )
            }


        }
    }



    override fun makeDexElements(target: Any?, list: ArrayList<*>?, file: File?, secondList: ArrayList<*>?): Array<Any?> {
        // Invokes a method named makeDexElements on target through ReflectUtils; the unchecked
        // cast throws if the call yields null or anything other than an object array.
        return ReflectUtils.invokeMethodWithArgs(target, "makeDexElements", ArrayList::class.java, list, file, ArrayList::class.java, secondList) as Array<Any?>
    }

    override fun replaceDexPath(classLoader: ClassLoader, file: File, secondFile: File, flag: Boolean): Boolean {
        // Type 23 patches directly. Other types hand ObjectPoolAlt.patchPathList the field name
        // path and a DexPathPatcher built with 23. Either way the boolean result is returned
        // unchanged.
        return when (type) {
            23 ->{
                DexPathPatcher.replacePath(classLoader, file, secondFile, flag)
            }
            else ->{
                ObjectPoolAlt.patchPathList(classLoader, file, secondFile, flag, AppBridge(), "path", DexPathPatcher(23))
            }
        }

    }

    override fun installDexPatches(classLoader: ClassLoader, files: HashSet<*>) {
        // Both branches call DexPathPatcher.installPatches with the same loader and file set and
        // differ only in the third argument.
        when(type){
            23 ->{
                DexPathPatcher.installPatches(
                    classLoader,
                    files,
                    IndexedAction(22, 0)
                )
            }
            else ->{
                DexPathPatcher.installPatches(
                    classLoader,
                    files,
                    ObjectPoolAlt(
                        23
                    )
                )
            }
        }
    }

    /**
     * Both secondary constructors keep only type and discard their second argument.
     */
    constructor(type: Int, measurement: com.google.android.gms.internal.measurement.o1_2) : this(type)

    constructor(type: Int, extra: Any?) : this(type)

    companion object{
        @JvmField
        var fallbackInstance : Dispatcher? = null
        @JvmField
        var instance : Dispatcher? = null

        @JvmStatic
        @Synchronized
        fun initInstance(){
            // Synchronized, so concurrent first calls still create a single instance, and later
            // calls keep it; type 0 selects the fallback branch of every type switch.
            if (instance == null){
                instance = Dispatcher(0, null as Any?)
            }
        }

        @JvmStatic
         fun isMainThread() : Boolean{
            // Threads that never prepared a Looper get null from myLooper and so report false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        // Deletes whole emoji spans that touch the range around a collapsed cursor, widening the
        // deletion so no emoji is left half removed. Returns true only when text was deleted. A
        // null argument, a negative length, a missing or non-empty selection, a broken surrogate
        // pair or no overlapping EmojiSpan each return false with no edit.
        @JvmStatic
        fun deleteEmojiSpans(inputConnection: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean): Boolean {
            androidx.emoji2.text.l_2.j
            if (editable == null) {
                return false
            }
            if (inputConnection == null) {
                return false
            }
            if (beforeLength < 0 || afterLength < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            val end: Int
            if (inCodePoints) {
                // Step back over beforeLength code points; an unpaired surrogate makes the range invalid
                var remainingBefore = Math.max(beforeLength, 0)
                var startFound = false
                if (selectionStart >= 0 && editable.length >= selectionStart && remainingBefore >= 0) {
                    var pendingLowSurrogate = false
                    while (true) {
                        if (remainingBefore == 0) {
                            startFound = true
                            break
                        }
                        selectionStart--
                        if (selectionStart < 0) {
                            // Running past index 0 with code points left clamps start to 0, unless
                            // a low surrogate is still waiting for its high half, which makes the
                            // range invalid.
                            if (!pendingLowSurrogate) {
                                selectionStart = 0
                                startFound = true
                            }
                            break
                        }
                        val charAt = editable[selectionStart]
                        // Going backward, a low surrogate must be preceded by a high one, and the
                        // pair counts as one code point. With a at 0, an emoji at 1..2 and b at 3,
                        // a cursor at 3 with beforeLength 1 visits index 2 then index 1 and gives
                        // start 1.
                        if (pendingLowSurrogate) {
                            if (!Character.isHighSurrogate(charAt)) {
                                break
                            }
                            remainingBefore--
                            pendingLowSurrogate = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(charAt)) {
                            break
                        } else {
                            pendingLowSurrogate = true
                        }
                    }
                }
                if (!startFound) {
                    selectionStart = -1
                }
                // Step forward over afterLength code points in the same way
                var remainingAfter = Math.max(afterLength, 0)
                // forwardEnd stays the text length when the walk reaches the end with code points
                // left over. It becomes the stopping index only when the count reaches zero.
                var forwardEnd = editable.length
                var endFound = false
                if (selectionEnd >= 0 && forwardEnd >= selectionEnd && remainingAfter >= 0) {
                    var pendingHighSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) {
                            forwardEnd = selectionEnd
                            endFound = true
                            break
                        }
                        if (selectionEnd >= forwardEnd) {
                            if (!pendingHighSurrogate) {
                                endFound = true
                            }
                            break
                        }
                        val charAt = editable[selectionEnd]
                        if (pendingHighSurrogate) {
                            if (!Character.isLowSurrogate(charAt)) {
                                break
                            }
                            remainingAfter--
                            selectionEnd++
                            pendingHighSurrogate = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingAfter--
                            selectionEnd++
                        } else if (Character.isLowSurrogate(charAt)) {
                            break
                        } else {
                            selectionEnd++
                            pendingHighSurrogate = true
                        }
                    }
                }
                end = if (endFound) forwardEnd else -1
                if (selectionStart == -1 || end == -1) {
                    return false
                }
            } else {
                // Here lengths count UTF-16 units and are only clamped to the text: cursor 3,
                // beforeLength 5 and afterLength 2 in a 4-character text give the range 0..4.
                selectionStart = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            val spans = editable.getSpans(selectionStart, end, EmojiSpan::class.java)
            if (spans != null && spans.size > 0) {
                var deleteEnd = end
                for (span in spans) {
                    val spanStart: Int = editable.getSpanStart(span)
                    val spanEnd: Int = editable.getSpanEnd(span)
                    // getSpans also returns spans reaching past the range, so each span widens the
                    // bounds to cover it fully before the clamps below.
                    selectionStart = Math.min(spanStart, selectionStart)
                    deleteEnd = Math.max(spanEnd, deleteEnd)
                }
                val max = Math.max(selectionStart, 0)
                val min = Math.min(deleteEnd, editable.length)
                inputConnection.beginBatchEdit()
                editable.delete(max, min)
                inputConnection.endBatchEdit()
                return true
            }
            // When no emoji span overlaps, nothing is deleted even though the range was valid.
            return false
        }

        @JvmStatic
        fun  createSavedStateHandle(bundle: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Without a saved bundle, the handle starts from a copy of defaultState's entries, or
            // empty if that is null too; defaultState is ignored whenever a saved bundle exists.
            if (bundle == null) {
                return if (defaultState == null) SavedStateHandle() else {
                    val map = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                    SavedStateHandle(map)
                }
            }

            val keys: ArrayList<*>? =
                bundle.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            // keys and values must both exist with equal length, or check throws
            // IllegalStateException. Entry i of keys pairs with entry i of values, each key must
            // be a String, and a repeated key keeps its last value.
            check(
                keys != null && values != null && keys.size == values.size
            ) { "Invalid bundle passed as restored state" }
            val map = mutableMapOf<String, Any?>()
            for (i in 0 until keys.size) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }
    }



}
