/*
 * Orders many unrelated types, such as files, byte arrays, boxed ints, lists and records, by
 * choosing one cast and one comparison rule for each kind value. If an argument is not the type
 * its kind expects, the cast throws ClassCastException. Some kinds sort in descending order by
 * swapping the operands. Kind 12 creates CueComparator instances of kinds 14 and 15 to find each
 * list's best Interval, so those two kinds must keep their meaning for kind 12 to work.
 */
package app.ui

import app.holder.ComparatorBuilder
import app.holder.ComparisonOptions
import app.holder.FieldComparator
import com.applovin.impl.i8_2
import com.applovin.impl.j8_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2
import cues.CueHolder
import cues.Metric
import frames.FrameInfo
import hits.HitCount
import java.io.File
import java.util.Collections
import java.util.Objects
import layout.Dimensions
import playback.Sample
import priorities.Priority
import reports.KeyedAttribute
import scoring.ScoreEntry
import storage.FileNames
import tags.Tagged
import timeline.PriorityHolder
import timeline.TimeHolder
import tracks.Interval
import tracks.IntervalDefaults
import tracks.Range
import tracks.SegmentInfo
import tracks.Span

// The kind selects which of the comparisons below is used.
class CueComparator(@JvmField val kind: Int) : Comparator<Any> {
    /**
     * Any kind with no branch below, including negative values, falls through to the CueHolder
     * branch at the end.
     */
    override fun compare(obj1: Any, obj2: Any): Int {
        when (kind) {
            0 -> {
                val first = obj1 as RankedEntry
                val second = obj2 as RankedEntry
                // Kind 0 sorts by secondaryRank from high to low, then by primaryKey and then
                // secondaryKey from low to high.
                val result = second.secondaryRank.compareTo(first.secondaryRank)
                if (result != 0) return result
                val keyOrder = first.primaryKey.compareTo(second.primaryKey)
                if (keyOrder != 0) return keyOrder
                return first.secondaryKey.compareTo(second.secondaryKey)
            }
            1 -> {
                val first = obj1 as RankedEntry
                val second = obj2 as RankedEntry
                // Kind 1 reverses all three keys: primaryRank, then primaryKey, then secondaryKey,
                // each from high to low.
                val result = second.primaryRank.compareTo(first.primaryRank)
                if (result != 0) return result
                val keyOrder = second.primaryKey.compareTo(first.primaryKey)
                if (keyOrder != 0) return keyOrder
                return second.secondaryKey.compareTo(first.secondaryKey)
            }
            2 -> {
                val first = obj1 as Sample
                val second = obj2 as Sample
                // Kinds 2 and 3 sort Samples in ascending order, by index and by value
                // respectively.
                return first.index - second.index
            }
            3 -> {
                val first = obj1 as Sample
                val second = obj2 as Sample
                return first.value.compareTo(second.value)
            }
            4 -> return i8_2.b(obj1 as j8_2, obj2 as j8_2)
            5 -> {
                val first = obj1 as i0_2
                val second = obj2 as i0_2
                // The operands are swapped, so larger w_2.i results sort first; kind 6 applies the
                // same rule to each argument's h field.
                val secondOrder = w_2.i(second)
                return secondOrder.compareTo(w_2.i(first))
            }
            6 -> {
                val first = obj1 as q_2
                val second = obj2 as q_2
                val firstMedia = first.h
                val secondMedia = second.h
                // The !! operators throw NullPointerException if either argument's h is null.
                val secondOrder = w_2.i(secondMedia!!)
                return secondOrder.compareTo(w_2.i(firstMedia!!))
            }
            7 -> {
                val first = obj1 as ByteArray
                val second = obj2 as ByteArray
                // Shorter arrays sort first. Arrays of equal length are ordered by their first
                // differing byte, using signed byte values: for [1, 2] and [1, 5] the result is 2
                // - 5 = -3, and a byte of -128 sorts before 1.
                if (first.size != second.size) return first.size - second.size
                for (i in first.indices) {
                    val left = first[i]
                    val right = second[i]
                    if (left != right) return left - right
                }
                return 0
            }
            8 -> {
                val first = obj1 as FrameInfo
                val second = obj2 as FrameInfo
                // Operands are swapped, so higher importance sorts first.
                return second.importance - first.importance
            }
            9 -> {
                val first = obj1 as Int
                val second = obj2 as Int
                // -1 sorts before every other value
                return when {
                    first == -1 && second == -1 -> 0
                    first == -1 -> -1
                    second == -1 -> 1
                    else -> first - second
                }
            }
            10 -> {
                val firstList = obj1 as List<*>
                val secondList = obj2 as List<*>
                // Only the first element of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                val first = firstList[0] as SegmentInfo
                val second = secondList[0] as SegmentInfo
                return first.rank.compareTo(second.rank)
            }
            11 -> {
                val firstList = obj1 as List<Range>
                val secondList = obj2 as List<Range>
                // Each list is reduced to its largest Range by natural ordering, and only those
                // two maxima are compared; an empty list makes Collections.max throw
                // NoSuchElementException.
                return Collections.max(firstList).compareWith(Collections.max(secondList))
            }
            12 -> {
                val first = obj1 as List<Any>
                val second = obj2 as List<Any>
                // The chain runs three steps in order: the lists' best Intervals under kind 14
                // preferences, then the list sizes, then the lists' best Intervals under the kind
                // 15 ordering. result() returns the final value.
                return ComparatorBuilder.classify(
                    Interval.comparePreferences(
                        Collections.max(first, CueComparator(14)) as Interval,
                        Collections.max(second, CueComparator(14)) as Interval
                    )
                )
                    .compareInts(first.size, second.size)
                    .compareWith(
                        Collections.max(first, CueComparator(15)) as Interval,
                        Collections.max(second, CueComparator(15)) as Interval,
                        CueComparator(15)
                    ).result()
            }
            // Only each list's first Span is compared, so both lists must be non-empty.
            13 -> return ((obj1 as List<*>)[0] as Span).compareWith((obj2 as List<*>)[0] as Span)
            14 -> return Interval.comparePreferences(obj1 as Interval, obj2 as Interval)
            15 -> {
                val first = obj1 as Interval
                val second = obj2 as Interval
                val flagged = first.enabled
                val ordering: ComparisonOptions
                val rank = first.rank

                // Only the first argument's enabled and matched flags choose the direction. When
                // both are set, the natural valueOrder is used; otherwise its reverse is applied
                // to both score and rank.
                ordering = if (flagged && first.matched) {
                    IntervalDefaults.valueOrder
                } else {
                    IntervalDefaults.valueOrder.reverse()
                }
                // This throws NullPointerException when the first Interval has no format, even
                // though format is not otherwise used in the comparison.
                Objects.requireNonNull(first.format)
                val score = first.score
                val otherScore = second.score
                return FieldComparator.active.compareWith(score, otherScore, ordering).compareWith(rank, second.rank, ordering).result()
            }
            16 -> {
                val first = obj1 as ScoreEntry
                val second = obj2 as ScoreEntry
                return first.index - second.index
            }
            17 -> {
                val first = obj1 as ScoreEntry
                val second = obj2 as ScoreEntry
                return first.value.compareTo(second.value)
            }
            18 -> {
                val first = obj1 as HitCount
                val second = obj2 as HitCount
                // Operands are swapped, so the highest count sorts first.
                return second.count.compareTo(first.count)
            }
            19 -> {
                val file1 = obj1 as File
                val file2 = obj2 as File
                // Most recently modified files sort first.
                return file2.lastModified().compareTo(file1.lastModified())
            }
            20 -> {
                val first = obj1 as KeyedAttribute
                val second = obj2 as KeyedAttribute
                return first.key.compareTo(second.key)
            }
            21 -> {
                val first = obj1 as Tagged
                val second = obj2 as Tagged
                val a = first.order
                val b = second.order
                return a.compareTo(b)
            }
            22 -> {
                val first = obj1 as PriorityHolder
                val second = obj2 as PriorityHolder
                val priority1 = first.source.priority
                val priority2 = second.source.priority
                return priority1.compareTo(priority2)
            }
            23 -> {
                val first = obj1 as TimeHolder
                val second = obj2 as TimeHolder
                val a = first.timestamp
                val b = second.timestamp
                return a.compareTo(b)
            }
            24 -> {
                val first = obj1 as Priority
                val second = obj2 as Priority
                // Higher levels sort first; kind 22 and kind 28 compare priorities in ascending
                // order instead.
                return second.level.compareTo(first.level)
            }
            25 -> {
                val file1 = obj1 as File
                val file2 = obj2 as File
                // File names sort in reverse lexicographic order.
                return file2.name.compareTo(file1.name)
            }
            26 -> {
                val file1 = obj1 as File
                val file2 = obj2 as File
                val name = file1.name
                val length = FileNames.prefixLength
                // Only the first FileNames.prefixLength characters of each name are compared. A
                // name shorter than that throws StringIndexOutOfBoundsException.
                val parts1 = name.substring(0, length)
                val parts2 = file2.name.substring(0, length)
                return parts1.compareTo(parts2)
            }
            27 -> {
                val first = obj1 as Dimensions
                val second = obj2 as Dimensions
                val firstZ = first.zIndex
                val secondZ = second.zIndex
                // Sorts by zIndex in ascending order, and elements with the same zIndex keep their
                // relative order by their order field.
                return if (firstZ == secondZ)
                    first.order.compareTo(second.order)
                else
                    firstZ.compareTo(secondZ)
            }
            28 -> {
                val first = obj1 as Metric
                val second = obj2 as Metric
                val priority1 = first.source.priority
                val priority2 = second.source.priority
                return priority1.compareTo(priority2)
            }
            else -> {
                val first = obj1 as CueHolder
                val second = obj2 as CueHolder
                val y = first.timestamp
                val x = second.timestamp
                // Despite the variable names, this sorts by timestamp in ascending order, the same
                // as kind 23.
                return y.compareTo(x)
            }
        }
    }
}
