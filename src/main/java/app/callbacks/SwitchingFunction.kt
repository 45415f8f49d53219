/*
 * Packs many unrelated zero-argument callbacks into one Function0 and picks the body by caseIndex
 * when invoke runs: indexes 0 to 28 each have their own branch, and every other value falls to the
 * else branch. Each branch casts target to the type it expects, so target and caseIndex must be
 * paired correctly at construction or invoke throws ClassCastException. Branches share no state
 * with each other. Many return target, forward to another invoke or set a flag, while a few do
 * real work: walking a view's parents, scanning class-loader roots and zip central directories,
 * grouping keyed entries, or resuming an awaiter under a lock.
 */
package app.callbacks

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import androidx.lifecycle.l1_2
import androidx.lifecycle.y0_2
import app.ads.BitmapLoader
import app.cache.sync.ChunkedMediaHelper
import app.cache.sync.SwipeListenerAdapter
import app.calendar.input.InputEventFragmentProvider
import app.calendar.month.ViewModelOwnerLookup
import app.calendar.ui.ActivityStoreSupplier
import app.dispatch3.SessionWorker
import app.media.PlatformAdapter
import app.theme.settings.ThemeSettingOwnerProvider
import app.wallpaper.WallpaperOwnerProvider
import calendar.color.DayColorFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatFragment
import com.fenbevik.my.calendar.views.month.search.SearchFragment
import com.fenbevik.my.calendar.views.setting.backup.BackupRestoreFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Lambda
import m0.g1_2
import m0.j1_2
import m0.z0_2

/**
 * Neither field is checked when the object is built; a target of the wrong type for caseIndex
 * fails only when invoke runs.
 */
class SwitchingFunction(val target: Any?, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                var parent: ViewParent? = (target as View).getParent();
                // Climbs ancestors only while they are ViewGroups, so a null or non-ViewGroup
                // parent ends the walk with false. The first ancestor whose
                // shouldDelayChildPressedState() returns true ends it with true.
                while (parent is ViewGroup) {
                    if (parent.shouldDelayChildPressedState()) {
                        return true
                    } else {
                        parent = parent.getParent();
                    }
                }
                return false
            }
            1 -> {
                // Forwards to the provider's invoke and casts the result to l1_2. Cases 5, 7, 11,
                // 13, 17, 20, 24 and 28 follow the same pattern with other target types.
                return (target as InputEventFragmentProvider).invoke() as l1_2
            }
            2 -> {
                return y0_2.h(target as l1_2)
            }
            3 -> {
                target as b1.d_2;
                // The callback in a receives b1.r_2.Inactive only when d.k() returns true;
                // otherwise the branch just returns Unit.
                if ((target as b1.d_2).d.k()) ((target as b1.d_2).a as Function1<Any?, Any?>).invoke(b1.r_2.Inactive);
                return Unit;
            }
            4 -> {
                // Returns target unchanged, with the cast acting only as a type check. Cases 10,
                // 16, 18 and 19 do the same with other types.
                return target as DayColorFragment
            }
            5 -> {
                // Chains to another SwitchingFunction, so that instance's own caseIndex decides
                // what is produced. The cast fails if that case does not return an l1_2.
                return (target as SwitchingFunction).invoke() as l1_2
            }
            6 -> {
                target as SwipeListenerAdapter;
                // The string returned by h() gets a fixed suffix appended; no separator is added
                // beyond the suffix's own leading dot.
                return ((target as SwipeListenerAdapter).b as ln.f_2).h() + ".amazon.tokens"
            }
            7 -> {
                return (target as ViewModelOwnerLookup).invoke() as l1_2
            }
            8 -> {
                (target as e.b_2).setEnabled(true);
                return Unit;
            }
            9 -> {
                // The false argument is BaseInputConnection's fullEditor flag, marking the wrapped
                // view as not a full text editor.
                return BaseInputConnection((target as ChunkedMediaHelper).first as t1.p_2, false)
            }
            10 -> {
                return target as RepeatFragment
            }
            11 -> {
                return (target as SwitchingFunction).invoke() as l1_2
            }
            12 -> {
                target as g2.a_2;
                // The locale is reached through target.c.g, and each step is cast, so a different
                // type anywhere in that chain throws ClassCastException.
                val locale: Locale =
                    (((target as g2.a_2).c as g2.c_2).g as g2.d_2).textLocale;
                val text: CharSequence = ((target as g2.a_2).d as z1.l).d();
                val phraseCallback = PlatformAdapter(1);
                val length: Int = text.length;
                require(Integer.valueOf(text.length) as Int >= 0) {
                    "input start index is outside the CharSequence"
                };
                require((Integer.valueOf(length) as Int >= 0) && (Integer.valueOf(length) as Int <= text.length)) {
                    "input end index is outside the CharSequence"
                };
                val wordInstance: BreakIterator = BreakIterator.getWordInstance(locale);
                val wordStart: Int = Math.max(0, -50);
                val wordEnd: Int = Math.min(text.length, length + 50);
                wordInstance.setText(z1.a_2(text, length));
                // Returns the PlatformAdapter that was built with argument 1 before the text was
                // read.
                return phraseCallback
            }
            13 -> {
                return (target as ActivityStoreSupplier).invoke() as l1_2
            }
            14 -> {
                (target as h1.e0_2).c = true;
                ((target as h1.e0_2).e as Function0<*>).invoke();
                return Unit;
            }
            15 -> {
                (target as h1.o0_2).j.setValue(true);
                return Unit;
            }
            16 -> {
                return target as SearchFragment
            }
            17 -> {
                return (target as SwitchingFunction).invoke() as l1_2
            }
            18 -> {
                return target as j2.g_2
            }
            19 -> {
                return target as BackupRestoreFragment
            }
            20 -> {
                return (target as SwitchingFunction).invoke() as l1_2
            }
            21 -> {
                target as l0.a_2;
                val state = (target as l0.a_2).k;
                // Toggles the stored Boolean. A null or non-Boolean value in the state makes the
                // cast throw instead of toggling.
                state.setValue(!(state.getValue() as Boolean));
                return Unit;
            }
            22 -> {
                // Unlike the other forwarding cases, this result is returned without a cast.
                return (target as l2.h_2).invoke()
            }
            23 -> {
                val container: SparseArray<Parcelable> = SparseArray<Parcelable>();
                val stateSaver: l2.m_2 = (target as s1.n0_2).a as l2.m_2;
                val view: View? = stateSaver.`getTypedView$ui_release`();
                // When no view is attached, the fresh SparseArray is returned empty rather than
                // null.
                if (view != null) {
                    view.saveHierarchyState(container);
                }
                return container
            }
            24 -> {
                return (target as ThemeSettingOwnerProvider).invoke() as l1_2
            }
            25 -> {
                target as lt.e_2;
                val classLoader: ClassLoader = (target as lt.e_2).b;
                val fileSystem: kt.o_2 = (target as lt.e_2).c;
                // Collects (file system, root) pairs. Directory roots from getResources("") come
                // first, then one zip-backed file system per jar found through its manifest.
                val jobs: MutableList<Any> = ArrayList<Any>();

                for (u: URL in Collections.list(classLoader.getResources(""))) {
                    // Only file: URLs become entries. Other protocols yield null and are dropped,
                    // and toURI throws URISyntaxException for a URL that is not a valid URI.
                    val fileRoot: Pair<*, *>? = if (u.protocol == "file") {
                        val f: kt.z_2 = kt.b_2.g(File(u.toURI()));
                        val job: Pair<*, *> = Pair(fileSystem, f);
                        job
                    } else {
                        null
                    };
                    if (fileRoot != null) {
                        jobs.add(fileRoot);
                    }
                }
                val flatMap: MutableList<Any> = ArrayList<Any>();

                // Each jar on the class path that has a manifest is located through its
                // META-INF/MANIFEST.MF resource.
                for (manifestUrl: URL in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val url: String = manifestUrl.toString();
                    val jarRoot: Pair<*, *>? = if (url.startsWith("jar:file:")) {
                        // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, the last ! follows the jar
                        // path, and substring(4, index) drops the leading jar: to leave
                        // file:/a/b.jar. A URL with no ! gives null.
                        val bangSlashIndex: Int = url.lastIndexOf("!");
                        if (bangSlashIndex == -1) {
                            null
                        } else {
                            val zipPath: kt.z_2 = kt.b_2.g(File(
                                URI.create(url.substring(4, bangSlashIndex))));
                            // use closes the file handle even when parsing throws.
                            val zipFileSystem: kt.l0_2 = fileSystem.j(zipPath).use { fileHandle: kt.u_2 ->
                                var scanOffset: Long = fileHandle.size() - 22;
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size());
                                }
                                // The scan goes back at most 65536 bytes past its start and never
                                // below offset 0. For example, a 100-byte file checks offsets 78
                                // down to 0.
                                val stopOffset: Long = Math.max(scanOffset - 65536L, 0L);
                                lateinit var record: g5.k;
                                var commentByteCount: Int = 0;
                                // Scans backwards from the end of the file for the end of central directory record
                                while (true) {
                                    val source: kt.c0_2 = BitmapLoader.j(fileHandle.b(scanOffset));
                                    try {
                                        // At each offset a little-endian int is compared with the
                                        // end of central directory signature. A match parses the
                                        // record and breaks; any other value moves one byte back.
                                        if (source.readIntLe() == 101010256) {
                                            // Masking with 0xffff keeps unsigned shorts positive:
                                            // a raw short of -1 becomes 65535 instead of
                                            // sign-extending.
                                            val diskNumber: Int = source.readShortLe().toInt() and 0xffff;
                                            val diskWithCentralDirectory: Int = source.readShortLe().toInt() and 0xffff;
                                            val entryCount: Long = (source.readShortLe().toInt() and 0xffff).toLong();
                                            val totalEntryCount: Int = source.readShortLe().toInt() and 0xffff;
                                            // A non-zero disk number, or a per-disk entry count
                                            // that differs from the total, is treated as a
                                            // multi-disk archive and rejected.
                                            if (entryCount != totalEntryCount.toLong() || diskNumber != 0 ||
                                                diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned");
                                            }
                                            source.skip(4L);
                                            // The mask makes offsets at or above 2^31 read as
                                            // positive longs instead of negative ones.
                                            val centralDirectoryOffset: Long = source.readIntLe().toLong() and
                                                0xffffffffL;
                                            commentByteCount = source.readShortLe().toInt() and 0xffff;
                                            record = g5.k(entryCount, centralDirectoryOffset, commentByteCount);
                                            source.readUtf8(commentByteCount.toLong());
                                            break;
                                        }
                                    } finally {
                                        // The finally block closes each per-offset source,
                                        // including the matching one before break leaves the loop.
                                        source.close();
                                    }
                                    scanOffset += -1L;
                                    if (scanOffset < stopOffset) {
                                        throw IOException(
                                            "not a zip: end of central directory signature not found");
                                    }
                                }

                                // A zip64 locator may precede the end of central directory record
                                val locatorOffset: Long = scanOffset - 20;
                                // If locatorOffset is 0 or negative, the locator check is skipped
                                // and the 32-bit record is kept.
                                if (locatorOffset > 0L) {
                                    BitmapLoader.j(fileHandle.b(locatorOffset)).use { locator: kt.c0_2 ->
                                        if (locator.readIntLe() == 117853008) {
                                            val zip64Disk: Int = locator.readIntLe();
                                            val zip64RecordOffset: Long = locator.readLongLe();
                                            // Any disk count other than 1, or a non-zero disk, is
                                            // rejected as spanned.
                                            if (locator.readIntLe() != 1 || zip64Disk != 0) {
                                                throw IOException("unsupported zip: spanned");
                                            }
                                            BitmapLoader.j(fileHandle.b(zip64RecordOffset)).use { zip64Source: kt.c0_2 ->
                                                val signature: Int = zip64Source.readIntLe();
                                                // A mismatched signature throws with the expected
                                                // and actual values, both formatted by lt.b_2.c.
                                                if (signature != 101075792) {
                                                    throw IOException("bad zip: expected " + lt.b_2.c(101075792) +
                                                        " but was " + lt.b_2.c(signature));
                                                }
                                                zip64Source.skip(12L);
                                                val diskNumber: Int = zip64Source.readIntLe();
                                                val diskWithCentralDirectory: Int = zip64Source.readIntLe();
                                                val entryCount: Long = zip64Source.readLongLe();
                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 ||
                                                    diskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned");
                                                }
                                                zip64Source.skip(8L);
                                                val centralDirectoryOffset: Long = zip64Source.readLongLe();
                                                // Overwriting record makes the central directory
                                                // read below use the 64-bit entry count and offset.
                                                record = g5.k(entryCount, centralDirectoryOffset, commentByteCount);
                                            }
                                        }
                                    }
                                }

                                val centralDirectoryOffset: Long = record.b;
                                val contents: MutableList<lt.f_2> = ArrayList<lt.f_2>();
                                BitmapLoader.j(fileHandle.b(centralDirectoryOffset)).use { source: kt.c0_2 ->
                                    val entryCount: Long = record.a;
                                    var entryIndex: Long = 0L;
                                    // Entries are read one after another from the central
                                    // directory offset, exactly entryCount times.
                                    while (entryIndex < entryCount) {
                                        val metadata: lt.f_2 = lt.b_2.d(source);
                                        // An entry that points at or past the central directory
                                        // rejects the whole archive.
                                        if (metadata.g >= centralDirectoryOffset) {
                                            throw IOException(
                                                "bad zip: local file header offset >= central directory offset");
                                        }
                                        // Entries whose a value fails the kt.b_2.d check are
                                        // skipped, but they are still read from the stream, so
                                        // later entries stay aligned.
                                        if (kt.b_2.d(metadata.a)) {
                                            contents.add(metadata);
                                        }
                                        entryIndex += 1L;
                                    }
                                }
                                kt.l0_2(zipPath, fileSystem, lt.b_2.b(contents))
                            };
                            Pair(zipFileSystem, lt.e_2.e)
                        }
                    } else {
                        null
                    };
                    if (jarRoot != null) {
                        flatMap.add(jarRoot);
                    }
                }
                // The returned list puts directory roots before jar roots.
                return jobs + flatMap
            }
            26 -> {
                target as z0_2;
                val inputs: ArrayList<*> = (target as z0_2).a;
                val result = w.n_2(inputs.size);

                for (i in 0 until inputs.size) {
                    val keyInfo: m0.k0 = inputs[i] as m0.k0;
                    var value: Any? = keyInfo;
                    // A non-null b makes the key the pair of a and b, so entries with equal a but
                    // different b land in separate groups. Otherwise a alone is the key.
                    val key: Any = if (keyInfo.b != null) m0.j0_2(keyInfo.a,
                        keyInfo.b) else keyInfo.a;
                    // A negative index means the key is absent, and its bitwise inverse is the
                    // slot to fill; for example, -3 inverts to 2.
                    val index: Int = result.d(key);
                    val inserting: Boolean = index < 0;
                    val existing: Any? = if (inserting) null else result.c[index];
                    // A second entry for a key is merged with the first through wo.a_2.m. Later
                    // entries are appended in place when the stored value is already a
                    // MutableList.
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            (existing as MutableList<Any?>).add(value);
                            value = existing
                        } else value = wo.a_2.m(existing, value)
                    }
                    if (inserting) {
                        val inputIndex: Int = index.inv();
                        // When inserting, the key and value go to the same slot of b and c.
                        result.b[inputIndex] = key;
                        result.c[inputIndex] = value;
                    }
                    else result.c[index] = value;

                }
                return m0.s0_2(result)
            }
            27 -> {
                target as j1_2;
                // The continuation is taken and the state is checked while holding the lock on b.
                val awaiter = synchronized((target as j1_2).b) {
                    val continuation = (target as j1_2).t();
                    // Any state ordered at or below ShuttingDown throws instead of handing out the
                    // continuation.
                    if (((target as j1_2).q.getValue() as g1_2).compareTo(g1_2.ShuttingDown) <= 0) {
                        throw zr.d0_2.a("Recomposer shutdown; frame clock awaiter will never resume",
                            (target as j1_2).d);
                    }
                    continuation
                };
                // Resuming happens after the lock is released, so code resumed by it does not run
                // while b is locked. A null awaiter resumes nothing, and the branch still returns
                // Unit.
                if (awaiter != null) {
                    (awaiter as zr.l).resumeWith(Unit);
                }
                return Unit;
            }
            28 -> {
                return (target as WallpaperOwnerProvider).invoke() as l1_2
            }
            else -> {
                // Any caseIndex outside 0 to 28, including negative ones, reads b from a
                // SessionWorker target.
                return (target as SessionWorker).b
            }
        }
    }
}
