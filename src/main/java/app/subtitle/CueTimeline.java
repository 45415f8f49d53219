/*
 * Holds timed subtitle cues and answers which cues are showing at a given time and at which times
 * cues start or end. The constructor copies the entries into an unmodifiable list and records each
 * entry's start and end in cueBounds. The same times, sorted, form the event list used by the
 * count, time and index methods. Cues whose lineOffset is -Float.MAX_VALUE are returned rebuilt
 * with stacked offsets -1, -2 and so on, after the other cues.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.text.Layout;

import captioncues.CueHolder;

import captions.CaptionTimeline;
import captions.SubtitleCue;
import captions.SubtitleCueBuilder;

import app.network.BinarySearch;
import app.network.Preconditions2;

import app.ui.CueComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import subtitle.Subtitle;

import text.Cue;

import util.Assertions;
import util.RangeSearch;

/** Subtitle over timed cue entries; {@code type} selects which cue model the entries hold. */
public final class CueTimeline implements Subtitle, CaptionTimeline {

  /**
   * Holds the start and end times of every entry together, sorted: cues [0,5) and [2,3) give [0,
   * 2, 3, 5].
   */
  public final long[] sortedStartTimes;
  public final List cues;
  public final int type;
  /**
   * One pair per entry in list order: index 2i is entry i's start and 2i+1 its end, so the example
   * above gives [0, 5, 2, 3].
   */
  public final long[] cueBounds;

  public CueTimeline(final int type, final ArrayList list) {
    this.type = type;
    // Type 1 reads entries as CueHolder and every other type reads them as CueEntry; getCuesAt
    // reads CueEntry for type 0 and CueHolder for any other type.
    switch (type) {
      case 1:
        this.cues = Collections.unmodifiableList(new ArrayList(list));
        this.cueBounds = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
          CueHolder cueHolder = (CueHolder) list.get(i);
          cueBounds[i * 2] = cueHolder.startTimeUs;
          cueBounds[i * 2 + 1] = cueHolder.endTimeUs;
        }
        // The copy is sorted, so cueBounds keeps the per-entry pairing that getCuesAt indexes by
        // 2i.
        this.sortedStartTimes = Arrays.copyOf(this.cueBounds, this.cueBounds.length);
        Arrays.sort(this.sortedStartTimes);
        break;

      default:
        this.cues = Collections.unmodifiableList(new ArrayList(list));
        this.cueBounds = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
          CueEntry cueEntry = (CueEntry) list.get(i);
          cueBounds[i * 2] = cueEntry.startTimeUs;
          cueBounds[i * 2 + 1] = cueEntry.endTimeUs;
        }
        this.sortedStartTimes = Arrays.copyOf(this.cueBounds, this.cueBounds.length);
        Arrays.sort(this.sortedStartTimes);
        break;
    }
  }

  @Override
  public int getEventTimeCount() {
    switch (this.type) {
      case 0:
        // Two event times per entry, duplicates included, so the two example cues give 4.
        return this.sortedStartTimes.length;

      default:
        return this.sortedStartTimes.length;
    }
  }

  @Override
  public long getCueTime(int index) {
    switch (this.type) {
      case 0:
        // index must lie in 0..count-1, or the check fails.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.sortedStartTimes.length);
        return this.sortedStartTimes[index];

      default:
        Preconditions2.checkArgument(index >= 0);
        Preconditions2.checkArgument(index < this.sortedStartTimes.length);
        return this.sortedStartTimes[index];
    }
  }

  @Override
  public List getCuesAt(long timeUs) {
    switch (this.type) {
      case 0:
        ArrayList<Cue> standardCues = new ArrayList<>();
        ArrayList<CueEntry> decodeOnlyCues = new ArrayList<>();
        for (int i = 0; i < cues.size(); i++) {
          // Start is inclusive and end is exclusive: in the example, time 2 matches both cues and
          // time 5 matches neither.
          if (cueBounds[2 * i] <= timeUs
              && timeUs < cueBounds[2 * i + 1]) {
            CueEntry cueEntry = (CueEntry) this.cues.get(i);
            // An entry whose lineOffset equals -Float.MAX_VALUE goes to the separate group that is
            // sorted and rebuilt below; the other cues are returned as stored, in list order.
            if (cueEntry.cue.lineOffset == -3.4028235E38F) {
              decodeOnlyCues.add(cueEntry);
            } else {
              standardCues.add(cueEntry.cue);
            }
          }
        }
        Collections.sort(decodeOnlyCues, new CueComparator(23));
        for (int i = 0; i < decodeOnlyCues.size(); i++) {
          CharSequence text = decodeOnlyCues.get(i).cue.text;
          Bitmap bitmap = decodeOnlyCues.get(i).cue.bitmap;
          Layout.Alignment textAlignment = decodeOnlyCues.get(i).cue.textAlignment;
          Layout.Alignment multiRowAlignment = decodeOnlyCues.get(i).cue.multiRowAlignment;
          int lineType = decodeOnlyCues.get(i).cue.lineType;
          float line = decodeOnlyCues.get(i).cue.line;
          int lineAnchor = decodeOnlyCues.get(i).cue.lineAnchor;
          int textSizeType = decodeOnlyCues.get(i).cue.textSizeType;
          float textSize = decodeOnlyCues.get(i).cue.textSize;
          float position = decodeOnlyCues.get(i).cue.position;
          float size = decodeOnlyCues.get(i).cue.size;
          boolean windowColorSet = decodeOnlyCues.get(i).cue.windowColorSet;
          int windowColor = decodeOnlyCues.get(i).cue.windowColor;
          int backgroundColor = decodeOnlyCues.get(i).cue.backgroundColor;
          float shearDegrees = decodeOnlyCues.get(i).cue.shearDegrees;
          // After sorting with CueComparator, the first such cue gets -1, the next -2 and so on;
          // this value and 1 go into the new Cue, and every other field is copied.
          int decodeOnlyLine = -1 - i;
          Cue cue = new Cue(
              text, textAlignment, multiRowAlignment, bitmap, decodeOnlyLine, 1, lineType, line, lineAnchor,
              textSizeType, textSize, position, size, windowColorSet, windowColor, backgroundColor, shearDegrees);
          standardCues.add(cue);
        }
        return standardCues;

      default:
        ArrayList<SubtitleCue> standardCues2 = new ArrayList<>();
        ArrayList<CueHolder> decodeOnlyCues2 = new ArrayList<>();
        for (int i = 0; i < cues.size(); i++) {
          if (cueBounds[2 * i] > timeUs
              || timeUs >= cueBounds[2 * i + 1]) {
            continue;
          }
          CueHolder cueHolder = (CueHolder) cues.get(i);
          if (cueHolder.cue.lineOffset == -3.4028235E38F) {
            decodeOnlyCues2.add(cueHolder);
          } else {
            standardCues2.add(cueHolder.cue);
          }
        }
        Collections.sort(decodeOnlyCues2, new CueComparator(29));
        for (int i = 0; i < decodeOnlyCues2.size(); i++) {
          SubtitleCueBuilder builder = decodeOnlyCues2.get(i).cue.buildUpon();
          // Same stacking as type 0: the i-th sorted entry gets lineOffset -1 - i with
          // lineOffsetType 1.
          builder.lineOffset = -1 - i;
          builder.lineOffsetType = 1;
          standardCues2.add(builder.build());
        }
        return standardCues2;
    }
  }

  @Override
  public int indexOfCueAt(long timeUs) {
    switch (this.type) {
      case 0:
        final int searchIndex = RangeSearch.ceilIndex(this.sortedStartTimes, timeUs, false);
        // An index at or past the end of the event array becomes -1; with four event times, a
        // search result of 4 gives -1.
        return (searchIndex >= sortedStartTimes.length) ? -1 : searchIndex;

      default:
        final int searchIndex2 = BinarySearch.ceilIndex(this.sortedStartTimes, timeUs, false);
        return (searchIndex2 >= sortedStartTimes.length) ? -1 : searchIndex2;
    }
  }
}
