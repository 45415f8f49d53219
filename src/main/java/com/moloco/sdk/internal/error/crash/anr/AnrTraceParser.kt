package com.moloco.sdk.internal.error.crash.anr

/**
 * Parses the plain-text thread dump read from an ANR exit's trace stream into
 * [ThreadSnapshot]s with their `at ...` frames.
 */
internal class AnrTraceParser {

  private companion object {
    // AOSP: "main" prio=5 tid=1 Native (id=…)  /  Legacy: "main" prio=5 tid=1 Native
    val THREAD_HEADER = Regex("""^"(.+)"(?: daemon)? prio=\d+ tid=(\d+) (\S+)""")

    // `at` frame with a source location in parentheses. Locations may be `(SourceFile:42)`,
    // `(Native Method)`, `(Unknown Source)` or empty.
    val FRAME_LINE = Regex("""^\s+at\s+([\w.$]+)\.([\w$<>-]+)\((.*)\)\s*$""")
    val SRC_LOCATION = Regex("""^(.+):(-?\d+)$""")
  }

  fun parse(traceText: String): List<ThreadSnapshot> {
    val threads = mutableListOf<ThreadSnapshot>()
    var current: MatchResult? = null
    var frames = mutableListOf<StackFrame>()

    // Emits the pending thread, if any, then starts a new list so later frames never reach an
    // emitted snapshot.
    fun flush() {
      val header = current
      if (header != null) {
        // tid is all digits, so toLongOrNull fails only on overflow, giving -1.
        val (name, tid, state) = header.destructured
        threads.add(
          ThreadSnapshot(
            threadName = name,
            threadId = tid.toLongOrNull() ?: -1L,
            state = state,
            frames = frames,
          )
        )
      }
      current = null
      frames = mutableListOf()
    }

    for (line in traceText.lines()) {
      val header = THREAD_HEADER.find(line)
      if (header != null) {
        flush()
        current = header
        continue
      }
      // Frame lines before the first thread header are dropped.
      if (current == null) continue

      val m = FRAME_LINE.find(line) ?: continue
      val (cls, method, location) = m.destructured
      val locMatch = SRC_LOCATION.find(location)
      val file = when {
        locMatch != null -> locMatch.groupValues[1]
        location.isBlank() || location == "Native Method" || location == "Unknown Source" -> null
        else -> location
      }
      // A negative line number keeps the file name but yields a null line.
      val lineNo = locMatch?.groupValues?.get(2)?.toIntOrNull()?.takeIf { it >= 0 }
      frames.add(StackFrame(cls, method, file, lineNo))
    }
    // The last thread has no following header, so it is emitted here.
    flush()
    return threads
  }
}
